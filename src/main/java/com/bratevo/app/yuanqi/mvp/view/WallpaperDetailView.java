package com.bratevo.app.yuanqi.mvp.view;

import java.io.File;

/**
 * View for the wallpaper detail screen.
 */
public interface WallpaperDetailView {

    void splashAdDialogShow(boolean show, String platform);

    /**
     * tag tells what the file is for and position which item it belongs to.
     */
    void showDownloadSuccess(Integer tag, File file, Integer position);

    void showDownloadFail(Integer tag, String msg, Integer position);
}
