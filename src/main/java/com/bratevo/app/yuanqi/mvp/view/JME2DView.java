/*
 * Receives preview lists, an unlock success or a coded failure, and an ad flag. Download results
 * are keyed by item position, not by type.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;

import java.io.File;
import java.util.List;

public interface JME2DView {

    void iconPaperShow(List<WallPaperPreviewBean> list);

    void iconPaperLockSuccess();

    void iconPaperFailed(int code, String message);

    void jme2DIconShowAd(boolean show);

    void showDownloadSuccess(int position, File file);

    void showDownloadFailed(int position, String msg);
}
