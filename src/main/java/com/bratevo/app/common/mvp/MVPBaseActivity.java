/*
 * Base activity that pairs each screen with a presenter and a reusable loading dialog. The
 * presenter is attached before super.onCreate and detached after super.onDestroy, so it exists for
 * the activity's whole life.
 */
package com.bratevo.app.common.mvp;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import com.lanvalio.library.activity.XYActivity;
import com.lanvalio.library.view.CustomProgressDialog;

import java.util.List;

/**
 * Activity with a presenter: created by createPresenter before the views are set up, attached
 * to this activity as its view, detached on destroy.
 */
public abstract class MVPBaseActivity<V, P extends BasePresenter<V>> extends XYActivity {

    protected P mPresenter;
    private CustomProgressDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // May return null; every later presenter call is guarded for that case.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked and erased, so a subclass that does not implement V fails only
            // when the presenter uses the view.
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    /**
     * One dialog is made lazily and reused; calls made while the activity is finishing are ignored
     * so no window is shown on a closing activity.
     */
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(this);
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

    /**
     * Whether an activity of this class is at the top of the task.
     */
    public boolean isActivityTop(Class<?> cls, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the top task; on recent Android versions this lists the caller's own
        // tasks, so the check is reliable only for this app's activities.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && cls.getName().equals(top.getClassName());
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window is torn down so it is not left attached to a
        // destroyed activity.
        dismissLoadingDialog();
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
