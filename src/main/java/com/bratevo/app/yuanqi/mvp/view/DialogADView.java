/*
 * Click and cancel callbacks from a DialogAdRemind, each passing the dialog and a nullable Integer
 * position.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.widget.dialog.DialogAdRemind;

public interface DialogADView {

    void onClicked(DialogAdRemind dialog, Integer remindPos);

    void onChanel(DialogAdRemind dialog, Integer remindPos);
}
