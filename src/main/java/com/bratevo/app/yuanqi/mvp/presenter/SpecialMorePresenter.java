/*
 * Fetches the whole topic list in one request and hands it to SpecialMoreView, either as parsed
 * beans or as a failure message.
 */
package com.bratevo.app.yuanqi.mvp.presenter;

import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.common.net.RetrofitManager;
import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;
import com.bratevo.app.common.net.calllback.RequestCallBack;
import com.bratevo.app.common.net.util.TransformUtils;
import com.bratevo.app.yuanqi.mvp.view.SpecialMoreView;
import com.bratevo.app.yuanqi.ui.bean.SpecialBean;
import com.bratevo.app.yuanqi.ui.service.ApisInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

/**
 * Presenter for the list of topics, reported to SpecialMoreView.
 */
public class SpecialMorePresenter extends BasePresenter<SpecialMoreView> {

    /**
     * The topic list; the endpoint takes no paging, so page and size are not sent.
     */
    public void loadData(int page, int size) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApisInterface.class).loadSpecialList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<HttpResponseModel>() {
                    @Override
                    public void onSuccess(HttpResponseModel model) throws IOException {
                        // The raw data goes through a JSON tree; the TypeToken keeps the element
                        // type, without which Gson would not know to build SpecialBean elements.
                        // Null data yields a null list and the no-data failure, while an empty
                        // list still counts as success.
                        Gson gson = new Gson();
                        List<SpecialBean> beans = gson.fromJson(gson.toJsonTree(model.getData()),
                                new TypeToken<List<SpecialBean>>() {
                                }.getType());
                        if (beans != null) {
                            mvpView.loadDataSuccess(beans);
                        } else {
                            mvpView.loadDataFail("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Network and server errors reach the view through the same loadDataFail
                        // as the no-data case.
                        mvpView.loadDataFail(errorMsg);
                    }
                })));
    }
}
