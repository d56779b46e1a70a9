package com.bratevo.app.yuanqi.mvp.view;

import java.io.File;

/**
 * View for the wallpaper detail screen.
 */
public interface WallpaperDetailView {

    void splashAdDialogShow(boolean show, String from);

    /**
     * The last value is a tag the view uses to tell downloads apart.
     */
    void showDownloadSuccess(Integer status, File file, Integer msg);

    void showDownloadFail(Integer code, String msg, Integer failTag);
}
