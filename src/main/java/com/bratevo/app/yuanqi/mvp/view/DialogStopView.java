/*
 * Click and cancel callbacks for a DialogStopWallpaper that carry only the dialog.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.widget.dialog.DialogStopWallpaper;

public interface DialogStopView {
    void onClicked(DialogStopWallpaper dialog);

    void onChanel(DialogStopWallpaper dialog);

}
