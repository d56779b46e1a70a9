/*
 * Click and cancel callbacks for a DialogPrompt; here the position is a primitive int, so it
 * cannot be null.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.widget.dialog.DialogPrompt;

public interface DialogPromptView {


    void promptOnClicked(DialogPrompt dialog, int remindPos);

    void promptOnChanel(DialogPrompt dialog, int remindPos);
}
