/*
 * Receives a ModelDetailBean load result, an ad dialog flag with its platform name, and download
 * results: success carries a type and a position, failure only a message.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.ModelDetailBean;

import java.io.File;

public interface FingerDetailView {

    void loadFingerSuccess(ModelDetailBean model);

    void loadFingerFail(String msg);

    void splashAdDialogShow(boolean show, String platform);

    void showDownloadSuccess(int type,File file,int position);
    void showDownloadFailed(String msg);
}
