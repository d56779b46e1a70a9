package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.ModelDetailBean;
import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;

import java.io.File;
import java.util.List;

/**
 * View for the roll icon screen.
 */
public interface RollIconView {

    void loadRollSuccess(ModelDetailBean data);

    void loadRollFail(String msg);

    void rollIconShowAd(boolean show);

    void splashAdDialogShow(boolean show, String platform);

    /**
     * position points at the item the downloaded file belongs to.
     */
    void showDownloadSuccess(int type,File file,int position);

    void showDownloadFailed(int type,String msg,int position);

    /**
     * The older form of this view (RollIconActivity: background list, unlock, downloads by type);
     * defaults, so NewRollIconActivity need not answer them.
     */
    default void iconPaperShow(List<WallPaperPreviewBean> list) {
    }

    default void iconPaperFailed(int code, String msg) {
    }

    default void iconPaperLockSuccess() {
    }

    default void showDownloadSuccess(int type, File file) {
    }

    default void showDownloadFailed(int type, String msg) {
    }
}
