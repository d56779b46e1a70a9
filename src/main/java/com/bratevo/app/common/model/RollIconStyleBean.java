/*
 * Response bean that adds a content list of RollStyleItem to PageCommonResponse. TYPE_AD (0) and
 * TYPE_MENU (1) are type codes defined alongside it.
 */
package com.bratevo.app.common.model;

import java.util.List;

public class RollIconStyleBean extends PageCommonResponse{

    public static final int TYPE_AD = 0;
    public static final int TYPE_MENU = 1;

    private List<RollStyleItem> content;

    public List<RollStyleItem> getContent() {
        return content;
    }

    public void setContent(List<RollStyleItem> content) {
        this.content = content;
    }
}
