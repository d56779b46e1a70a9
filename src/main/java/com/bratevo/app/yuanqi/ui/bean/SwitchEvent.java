/*
 * Wraps one int magicType, set at construction, in a small event object.
 */
package com.bratevo.app.yuanqi.ui.bean;

/**
 *  根据magicType确定切换MagicType
 *
 */
public class SwitchEvent {
    public int magicType;

    public SwitchEvent(int magicType) {
        this.magicType = magicType;
    }
}
