/*
 * Base fragment that pairs a screen with a presenter, a ButterKnife binding and a reusable loading
 * dialog. The presenter is attached in onCreate, the layout is inflated and bound in onCreateView,
 * and then onViewCreated calls initView followed by initListener. The dialog is dismissed when the
 * view goes, while detachView and unbind wait until onDestroy.
 */
package com.bratevo.app.common.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvalio.library.view.CustomProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment with a presenter: the layout of getLayoutResId with ButterKnife bound, then
 * initView and initListener; the presenter is attached on create and detached on destroy.
 */
public abstract class MVPBaseFragment<V, P extends BasePresenter<V>> extends Fragment {

    protected P mPresenter;
    private Unbinder unbinder;
    private CustomProgressDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null; attach and detach both skip a null presenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Replaced each time the view is recreated; only the latest binding is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the bound views can be used here, and initView always runs before
        // initListener.
        initView(savedInstanceState);
        initListener();
    }

    protected abstract P createPresenter();

    public abstract int getLayoutResId();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Empty by default; subclasses override it only when they need listeners.
     */
    protected void initListener() {
    }

    public void showLoadingDialog() {
        // Skips the call when the fragment is detached or its activity is finishing, because the
        // dialog needs a live activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog while its activity window still exists.
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
