/*
 * Base for models that can render themselves as a JSON string or a HashMap, each by passing this
 * to DataVOUtils.
 */
package com.bratevo.app.common.model.base;

import com.bratevo.app.common.utils.DataVOUtils;

import java.util.HashMap;

public class BaseModel {

    public String hqf_jsonValue() {
        return DataVOUtils.jsonValue(this);
    }

    public HashMap<String, Object> hqf_mapValue() {
        return DataVOUtils.mapValue(this);
    }

}
