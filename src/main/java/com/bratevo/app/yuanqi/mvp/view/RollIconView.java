package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.ModelDetailBean;

import java.io.File;

/**
 * View for the roll icon screen.
 */
public interface RollIconView {

    void loadRollSuccess(ModelDetailBean data);

    void loadRollFail(String msg);

    void rollIconShowAd(boolean show);

    void splashAdDialogShow(boolean show,String from);

    /**
     * position points at the item the downloaded file belongs to.
     */
    void showDownloadSuccess(int code,File file,int position);

    void showDownloadFailed(int code,String msg,int position);
}
