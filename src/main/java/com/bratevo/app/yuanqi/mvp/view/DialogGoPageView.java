/*
 * Click and cancel callbacks for a DialogGoToPage, each passing the dialog and a nullable Integer
 * position.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.widget.dialog.DialogGoToPage;

public interface DialogGoPageView {

    void onClicked(DialogGoToPage dialog, Integer remindPos);

    void onChanel(DialogGoToPage dialog,Integer remindPos);
}
