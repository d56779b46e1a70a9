/*
 * Three paths report to DiscoverView: paged loading of roll icon styles, unlocking one item, and
 * an ad switch. The ad switch runs through the base presenter's adSwitch and comes back through
 * the two overridden hooks. The item list given to adSwitch is held in a field until a hook fires,
 * then handed back with the yes/no, so the view gets the list it asked about.
 */
package com.bratevo.app.yuanqi.mvp.presenter;

import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.RollIconStyleBean;
import com.bratevo.app.common.model.RollStyleItem;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.yuanqi.mvp.view.DiscoverView;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;

import java.io.IOException;
import java.util.List;

/**
 * Presenter for the roll icon list: its pages, unlocking an item and the banner ad switch, all
 * reported to DiscoverView.
 */
public class DiscoverPresenter extends BasePresenter<DiscoverView> {

    /**
     * List handed in by adSwitch and passed back with the ad result.
     */
    private List<RollStyleItem> itemList;

    @Override
    protected void onAdRequestSuccess() {
        // Calls the base hook first, then shows the banner with the stored list.
        super.onAdRequestSuccess();
        mvpView.discoverAdBannerShow(true, itemList);
    }

    @Override
    protected void onAdRequestFailed(int code, String message) {
        // The code and message go only to the base hook; the view gets false and the list.
        super.onAdRequestFailed(code, message);
        mvpView.discoverAdBannerShow(false, itemList);
    }

    public void adSwitch(List<RollStyleItem> itemList) {
        // The list is stored before the request starts so the hooks can find it; a second call
        // before the answer replaces the list that both answers return.
        this.itemList = itemList;
        super.adSwitch("fangunbatubiao");
    }

    public void rollImageList(int page) {
        // The page number is sent as given, with HttpConfig.PAGE_SIZE as the page size.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).rollImageList(page, HttpConfig.PAGE_SIZE)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel<RollIconStyleBean>>() {
                    @Override
                    public void onSuccess(HttpResponseModel<RollIconStyleBean> model) throws IOException {
                        if (model.getData() != null) {
                            mvpView.onLoadSuccess(model.getData());
                        } else {
                            mvpView.onLoadFailed(1001, "暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onLoadFailed(code, errorMsg);
                    }
                })));
    }

    /**
     * Unlocks the item; the view gets code 0 when it went through.
     */
    public void lockRollParticle(Integer id) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).lockRollParticle(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        // The body is not read; any answer that reaches onSuccess counts as
                        // unlocked.
                        mvpView.rollLock(0);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Unlock failures use the same onLoadFailed callback as list loading.
                        mvpView.onLoadFailed(code, errorMsg);
                    }
                })));
    }
}
