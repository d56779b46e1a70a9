/*
 * Callbacks that WeightPresenter drives: the particle type list, the lock result, an ad flag
 * returned with the list kept by adSwitch, and downloads keyed by the caller's position.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.common.model.FingerClassBean;

import java.io.File;
import java.util.List;

public interface WeightView {

    void weightShow(List<FingerClassBean> records);

    //失败type:0:获取列表,1:设置
    void weightFailed(int type, String msg);

    void weightLockSuccess();

    void weightShowAd(boolean show,List<FingerClassBean> records);

    /**
     * position is the one passed to WeightPresenter.downloadImage.
     */
    void showDownloadSuccess(int position, File file);
    void showDownloadFailed(int position,String msg);

}
