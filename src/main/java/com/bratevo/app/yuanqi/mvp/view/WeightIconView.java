package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.ui.bean.PageResponseBean;

import java.io.File;

/**
 * View for a paged icon list.
 */
public interface WeightIconView {

    /**
     * The whole page comes back so the view can read its paging.
     */
    void iconPaperShow(PageResponseBean<Model3dBean> model3dBeanList);

    void iconPaperLockSuccess();

    void iconPaperFailed(int code, String message);

    void rollIconShowAd(boolean show);

    /**
     * position points at the list item the file belongs to.
     */
    void showDownloadSuccess(int position, File file);

    void showDownloadFailed(int position, String msg);
}
