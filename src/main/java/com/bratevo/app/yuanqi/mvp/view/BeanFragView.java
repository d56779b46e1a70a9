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
     * isLoadMore tells an appended page from a first load.
     */
    void loadBeanListSuccess(BeanEntityBean beanEntity, boolean isLoadMore);

    void loadBeanListFail(String errorMsg);

    void homeAdDialogShow();

    void homeAdDialogFail(int code, String msg);

    void versionUpdate(VersionBean versionBean);

    void versionUpdateFail(int code, String msg);

    void versionUpdatePush(boolean isPush);

    void onGetBannerSuccess(List<HomeBannerBean> beans);

    void onGetBannerFail(String message);

    /**
     * Overloads with a position are for list item downloads; the others are for a single file.
     */
    void showDownloadSuccess(File file);

    void showDownloadError(String message);

    void showDownloadLoading(long progress);


    void showDownloadSuccess(int position, File file);

    void showDownloadFailed(int position,String msg);
}
