package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.ui.bean.LeftBean;

import java.io.File;
import java.util.List;

/**
 * View for the classification screen with left categories and 3D models.
 */
public interface ClassificationView {

    void splashAdDialogShow(boolean show,String from);

    void loadDataClassificationSuccess(int page, List<LeftBean> data);

    void loadDataClassificationFail(String message);

    /**
     * totalElements and totalPages let the view tell whether more pages exist.
     */
    void loadDataM3dSuccess(int page, List<Model3dBean> data, Integer totalElements, int totalPages);

    void loadDataM3dFail(String message);
    /**
     * position points at the list item the file belongs to.
     */
    void showDownloadSuccess(int position, File file);

    void showDownloadFailed(int position,String msg);
}
