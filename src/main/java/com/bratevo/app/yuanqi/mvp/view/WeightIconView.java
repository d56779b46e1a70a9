/*
 * Receives a PageResponseBean page of Model3dBean items, an unlock success or a coded failure, an
 * ad flag, and model file download results keyed by type.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.ui.bean.PageResponseBean;

import java.io.File;

public interface WeightIconView {

    void iconPaperShow(PageResponseBean<Model3dBean> page);

    void iconPaperLockSuccess();

    void iconPaperFailed(int code, String message);

    void rollIconShowAd(boolean show);

    /**
     * type tells which model file was downloaded.
     */
    void showDownloadSuccess(int type, File file);

    void showDownloadFailed(int type, String msg);
}
