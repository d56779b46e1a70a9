package com.bratevo.app.yuanqi.mvp.presenter;

import com.bratevo.app.common.mvp.BasePresenter;
import com.bratevo.app.yuanqi.mvp.view.AvatarDetailView;


/**
 * Presenter for the avatar detail: its ad config, reported to AvatarDetailView.
 */
public class AvatarDetailPresenter extends BasePresenter<AvatarDetailView> {

    /**
     * Sign of the avatar ad slot on the ad rate endpoint.
     */
    private static final String SIGN_AVATAR = "touxiang";

    public void loadAdConfig() {
        // Uses the shared ad config load on this slot's sign; the subscription joins the
        // presenter's composite with its other requests.
        mCompositeSubscription.add(AdConfigs.load(SIGN_AVATAR, (show, platform) -> mvpView.splashAdDialogShow(show, platform)));
    }
}
