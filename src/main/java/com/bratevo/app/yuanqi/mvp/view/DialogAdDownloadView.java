/*
 * A single click callback that hands back the DialogAdDownload it came from.
 */
package com.bratevo.app.yuanqi.mvp.view;

import com.bratevo.app.yuanqi.widget.dialog.DialogAdDownload;

public interface DialogAdDownloadView {
    void onClicked(DialogAdDownload dialog);
}
