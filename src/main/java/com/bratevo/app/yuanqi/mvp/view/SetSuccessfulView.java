package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.GuessLikeBean;

import java.io.File;

/**
 * View for the screen shown after a successful set.
 */
public interface SetSuccessfulView {

    void loadDataSuccess(GuessLikeBean beans);

    void loadDataFail(String message);


    void splashAdDialogShow(boolean show,String from);
    /**
     * code tells the view which download finished.
     */
    void showDownloadSuccess(int code, File file);

    void showDownloadFailed(int code,String msg);




}
