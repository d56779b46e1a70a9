/*
 * Response bean that adds a content list of Model3dBean items to what it inherits from
 * PageCommonResponse.
 */
package com.bratevo.app.common.model;

import java.util.List;

public class Model3dSubBean extends PageCommonResponse{

    private List<Model3dBean> content;

    public List<Model3dBean> getContent() {
        return content;
    }

    public void setContent(List<Model3dBean> content) {
        this.content = content;
    }
}
