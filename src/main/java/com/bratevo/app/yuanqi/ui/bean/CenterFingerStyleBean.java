/*
 * Page of finger style entries: paging data is inherited from PageCommonResponse, and content
 * holds this page's items as FingerClassBean.ObjectsDTO, null until set.
 */
package com.bratevo.app.yuanqi.ui.bean;

import com.bratevo.app.common.model.FingerClassBean;
import com.bratevo.app.common.model.PageCommonResponse;

import java.util.List;

/**
 * 指间魔法样式分页
 */
public class CenterFingerStyleBean extends PageCommonResponse {

    private List<FingerClassBean.ObjectsDTO> content;

    public List<FingerClassBean.ObjectsDTO> getContent() {
        return content;
    }

    public void setContent(List<FingerClassBean.ObjectsDTO> content) {
        this.content = content;
    }
}
