/*
 * Shows a full-width, non-cancelable panel with a close icon and a tappable content area, and
 * reports either tap to a DialogSetPowerView. dialog_close calls onChanelSet and dialog_show calls
 * onClickedSet, each passing this dialog and tag. Both taps then dismiss. The public tag is 1
 * unless a caller assigns it directly, since there is no setter.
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
import android.widget.RelativeLayout;

import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.view.DialogSetPowerView;

public class DialogSetPower extends Dialog {

    public ImageView close;
    /**
     * The whole dialog_show area acts as the confirm target.
     */
    public RelativeLayout showLayout;
    public DialogSetPowerView dialogSetPowerView;
    public  Integer tag = 1;


    public DialogSetPower(Context context) {
        super(context);
        init();
    }


    /**
     * Without this view argument, taps only close the dialog.
     */
    public DialogSetPower(Context context, DialogSetPowerView mDialogSetPowerView) {
        super(context);
        this.dialogSetPowerView = mDialogSetPowerView;
        init();
    }


    private void init() {
        setContentView(R.layout.dialog_set_power);
        close = findViewById(R.id.dialog_close);
        showLayout = findViewById(R.id.dialog_show);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, while the dialog is still showing.
                if (dialogSetPowerView != null) {
                    dialogSetPowerView.onChanelSet(DialogSetPower.this, tag);
                }
                DialogSetPower.this.dismiss();
            }
        });
        showLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSetPowerView != null) {
                    dialogSetPowerView.onClickedSet(DialogSetPower.this, tag);
                }
                DialogSetPower.this.dismiss();
            }
        });
        // Only the two tap targets can close it.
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
