package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.BeanEntityBean;
import com.bratevo.app.yuanqi.ui.bean.HomeBannerBean;
import com.bratevo.app.yuanqi.ui.bean.VersionBean;

import java.io.File;
import java.util.List;

/**
 * View for the bean screen: banners, paged beans, ads, version updates and downloads.
 */
public interface BeanFragView {

    void loadBannerListSuccess(List<HomeBannerBean> beans);

    void loadBannerListFail(String errorMsg);

    /**
     * isRefresh tells a refresh from a first load.
     */
    void loadBeanListSuccess(BeanEntityBean beanEntity, boolean isRefresh);

    void loadBeanListFail(String errorMsg);

    void homeAdDialogShow();

    void homeAdDialogFail(int code, String msg);

    void versionUpdate(VersionBean versionBean);

    void versionUpdateFail(int code, String msg);

    void versionUpdatePush(boolean isPush);

    void onGetBannerSuccess(List<HomeBannerBean> beans);

    void onGetBannerFail(String message);

    /**
     * Overloads with a type are for model file downloads; the others are for a single file.
     */
    void showDownloadSuccess(File file);

    void showDownloadError(String message);

    void showDownloadLoading(long progress);


    void showDownloadSuccess(int type, File file);

    void showDownloadFailed(int type,String msg);
}
