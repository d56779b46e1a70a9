package com.bratevo.app.yuanqi.ui.bean;

import com.bratevo.app.common.model.Model3dSubBean;

/**
 * 分类右侧列表：一页模型，与 Model3dSubBean 同形
 */
public class ClassRightBean extends Model3dSubBean {
}
