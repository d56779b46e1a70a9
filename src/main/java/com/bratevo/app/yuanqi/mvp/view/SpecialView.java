/*
 * Receives two separate load results, a BeanEntityBean list and a SpecialDetailBean detail, each
 * with its own failure message. It also gets model file download results keyed by type.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.BeanEntityBean;
import com.bratevo.app.yuanqi.ui.bean.SpecialDetailBean;

import java.io.File;

public interface SpecialView {

    void  loadBeanListSuccess(BeanEntityBean bean);

    void loadBeanListFail(String message);

    void obtainDetailSuccess(SpecialDetailBean bean);

    void obtainDetailFail(String message);

    /**
     * type tells which model file was downloaded.
     */
    void showDownloadSuccess(int type, File file);

    void showDownloadFailed(int type,String msg);
}
