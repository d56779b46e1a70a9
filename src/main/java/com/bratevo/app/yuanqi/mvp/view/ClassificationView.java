package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.ui.bean.LeftBean;

import java.io.File;
import java.util.List;

/**
 * View for the classification screen with left categories and 3D models.
 */
public interface ClassificationView {

    void splashAdDialogShow(boolean show, String platform);

    void loadDataClassificationSuccess(int columnId, List<LeftBean> data);

    void loadDataClassificationFail(String message);

    /**
     * listType tells a first load, refresh or load more; totalPages is the page count.
     */
    void loadDataM3dSuccess(int subColumnId, List<Model3dBean> data, Integer listType, int totalPages);

    void loadDataM3dFail(String message);
    /**
     * type tells which model file was downloaded.
     */
    void showDownloadSuccess(int type, File file);

    void showDownloadFailed(int type,String msg);
}
