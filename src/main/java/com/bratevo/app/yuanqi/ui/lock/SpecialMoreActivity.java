/*
 * Shows a list of specials in a RecyclerView. initView attaches the adapter, shows the loading
 * dialog and asks the presenter for data. The presenter answers through loadDataSuccess, which
 * fills the adapter, or loadDataFail, which shows a toast; both close the dialog. Tapping an item
 * opens SpecialActivity with that item's id.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.mvp.MVPBaseActivity;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.presenter.SpecialMorePresenter;
import com.bratevo.app.yuanqi.mvp.view.SpecialMoreView;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.ui.adapter.SpecialListAdapter;
import com.bratevo.app.yuanqi.ui.bean.SpecialBean;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.List;

/**
 * 专题列表
 */

public class SpecialMoreActivity extends MVPBaseActivity<SpecialMoreView, SpecialMorePresenter>
		implements SpecialMoreView {
	
	@BindView(R.id.special_more)
	RecyclerView specialMore;
	
	/**
	 * Created in initView. initListener dereferences it, so it must exist before that method runs.
	 */
	SpecialListAdapter specialListAdapter;
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_special_more;
	}
	
	@Override
	protected void initView() {
		specialMore.setLayoutManager(new LinearLayoutManager(this));
		specialListAdapter = new SpecialListAdapter();
		specialMore.setAdapter(specialListAdapter);
		showLoadingDialog();
		onLoadData();
	}
	
	@OnClick({ R.id.return_top })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.return_top:
			finish();
			break;
		}
	}
	
	@Override
	protected void initListener() {
		super.initListener();
		// The position comes from the adapter. It indexes the adapter's current data, which is the
		// list from the latest loadDataSuccess.
		specialListAdapter.setSpecialOnItemClickListener((adapter, view, position) -> {
			Intent intent = new Intent();
			intent.setClass(context, SpecialActivity.class);
			// SpecialActivity receives the chosen special's id under the "special_choose" key.
			intent.putExtra("special_choose", specialListAdapter.getData().get(position).getId());
			ActivityUtil.openActivity(this, intent);
		});
	}
	
	@Override
	protected void gotoAdv() {
		Intent intent = new Intent();
		intent.setClass(this, SplashActivity.class);
		intent.putExtra("back", false);
		ActivityUtil.openActivity(this, intent);
	}
	
	@Override
	protected SpecialMorePresenter createPresenter() {
		return new SpecialMorePresenter();
	}
	
	public void onLoadData() {
		// Always passes the same arguments (0, 20), so each call repeats the same request.
		mPresenter.loadData(0,20);
	}
	
	@Override
	public void loadDataSuccess(List<SpecialBean> specialBeans) {
		// Replaces whatever the adapter held with this list instead of appending to it.
		specialListAdapter.setNewInstance(specialBeans);
		dismissLoadingDialog();
	}
	
	@Override
	public void loadDataFail(String message) {
		// The toast text is fixed, whatever message is passed. The dialog is dismissed on failure
		// too, so it never stays open.
		ToastUtils.s(this, "网络错误，请检测网络后再试");
		dismissLoadingDialog();
	}
}
