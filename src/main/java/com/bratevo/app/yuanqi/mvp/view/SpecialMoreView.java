/*
 * Receives a list of SpecialBean on success, or an error message.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.ui.bean.SpecialBean;

import java.util.List;

public interface SpecialMoreView {

    void loadDataSuccess(List<SpecialBean> specialBeans);

    void loadDataFail(String message);

}
