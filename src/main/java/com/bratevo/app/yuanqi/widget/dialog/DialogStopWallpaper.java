/*
 * Shows a full-width, non-cancelable warning with settable text and three controls, of which only
 * dialog_left reports to DialogStopView. dialog_left calls onClicked with this dialog and then
 * dismisses; dialog_right and dialog_close just dismiss. setContentText replaces the warning text
 * and works once a constructor has run init.
 */
package com.bratevo.app.yuanqi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.view.DialogStopView;

public class DialogStopWallpaper extends Dialog {

    public TextView left, right, dialogWarnText;
    public ImageView close;
    public DialogStopView dialogStopView;
    /**
     * Unlike the sibling dialogs, tag starts as null, and it is not passed to onClicked.
     */
    public Integer tag;

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }


    public DialogStopWallpaper(Context context, DialogStopView mDialogStopView) {
        super(context);
        this.dialogStopView = mDialogStopView;
        init();
    }

    /**
     * Without a DialogStopView, dialog_left also only dismisses.
     */
    public DialogStopWallpaper(Context context) {
        super(context);
        init();
    }

    /**
     * dialogWarnText is found in init, so this works right after construction and can be called
     * again to change the text.
     */
    public void setContentText(String contentText) {
        dialogWarnText.setText(contentText);
    }

    private void init() {
        setContentView(R.layout.dialog_stop_wallpaper);
        left = findViewById(R.id.dialog_left);
        right = findViewById(R.id.dialog_right);
        close = findViewById(R.id.dialog_close);
        dialogWarnText = findViewById(R.id.dialog_warn_text);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button notifies the view, and it does so before dismissal.
                if (dialogStopView != null) {
                    dialogStopView.onClicked(DialogStopWallpaper.this);
                }
                DialogStopWallpaper.this.dismiss();
            }
        });
        // dialog_right, like dialog_close below, closes silently with no callback.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogStopWallpaper.this.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogStopWallpaper.this.dismiss();
            }
        });
        // The three controls are the only way to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
