/*
 * Receives a list of Model3dBean items or a failure code, an ad flag paired with the records to
 * show, and version update results. Lock results come through fingerPaperFailed and
 * fingerPaperLockSuccess. File downloads report error, progress and success, in untyped and typed
 * forms.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.ui.bean.VersionBean;

import java.io.File;
import java.util.List;

/**
 * 首页、精选
 */
public interface HomeFragView {

    //成功获取数据
    void model3DBeanPaperShow(List<Model3dBean> model3dBean);

    /**
     * 获取数据失败
     */
    void onFailed(int code,String msg);


    void fingerShowAd(boolean show, List<Model3dBean> records);

    void showDownloadError(String message);

    void showDownloadLoading(long progress);

    void showDownloadSuccess(File file);

    void versionUpdate(VersionBean version);

    void versionUpdatePush(boolean isPush);


    void homeAdDialogShow();

    /**
     * Type overloads report model file downloads; the others report a single file.
     */
    void showDownloadFailed(int type,String msg);
    void showDownloadSuccess(int type, File file);

    void fingerPaperFailed(int code,String toastMsg);

    void fingerPaperLockSuccess();
}
