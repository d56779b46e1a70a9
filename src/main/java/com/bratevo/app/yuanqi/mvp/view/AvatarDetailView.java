package com.bratevo.app.yuanqi.mvp.view;

/**
 * View for the avatar detail screen.
 */
public interface AvatarDetailView {

    /**
     * show tells if the ad dialog opens; platform names the ad platform.
     */
    void splashAdDialogShow(boolean show, String platform);
}
