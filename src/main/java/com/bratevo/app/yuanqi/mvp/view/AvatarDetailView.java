package com.bratevo.app.yuanqi.mvp.view;

/**
 * View for the avatar detail screen.
 */
public interface AvatarDetailView {

    /**
     * show tells if the ad dialog opens; from names the caller.
     */
    void splashAdDialogShow(boolean show,String from);
}
