/*
 * Receives a GuessLikeBean or an error message, an ad dialog flag with its platform name, and
 * model file download results keyed by type.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.GuessLikeBean;

import java.io.File;

public interface SetSuccessfulView {

    void loadDataSuccess(GuessLikeBean beans);

    void loadDataFail(String message);


    void splashAdDialogShow(boolean show, String platform);
    /**
     * type tells which model file was downloaded.
     */
    void showDownloadSuccess(int type, File file);

    void showDownloadFailed(int type,String msg);




}
