/*
 * Confirm and cancel callbacks for a DialogSetPower, each passing the dialog and a nullable
 * Integer position.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.widget.dialog.DialogSetPower;

public interface DialogSetPowerView {
    void onClickedSet(DialogSetPower dialog, Integer remindPos);

    void onChanelSet(DialogSetPower dialog, Integer remindPos);
}
