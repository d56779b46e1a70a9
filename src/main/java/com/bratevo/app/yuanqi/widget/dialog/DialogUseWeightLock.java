/*
 * Shows a full-width, non-cancelable two-button prompt that reports CONFIRM or CANCEL to a
 * listener. init inflates the layout, sizes the window and wires tvNowUpdate to CONFIRM and
 * tvCancel to CANCEL. Unlike its siblings, it dismisses only inside the listener check, so the
 * buttons close it only once setOnDialogConfirmListener has been called.
 */
package com.bratevo.app.yuanqi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratevo.app.yuanqi.R;

public class DialogUseWeightLock extends Dialog {

    /**
     * Values for confirmFlag: CANCEL comes from tvCancel and CONFIRM from tvNowUpdate.
     */
    public static final int CANCEL = 0;
    public static final int CONFIRM = 1;
    private float currentPosition;


    /**
     * 点击后续提示框监听
     */
    public interface OnDialogConfirmListener {
        void onDialogConfirm(View view, int confirmFlag, Dialog mDialog);
    }

    private OnDialogConfirmListener onDialogConfirmListener;

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    public DialogUseWeightLock(@NonNull Context context) {
        super(context);
        init();
    }

    public DialogUseWeightLock(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * The cancelable value passed here is overwritten to false by init.
     */
    protected DialogUseWeightLock(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.diaolog_weit_lock_tip);
        TextView tvNowUpdate = findViewById(R.id.tvNowUpdate);
        TextView tvCancel = findViewById(R.id.tvCancel);
        // The back key and outside taps are ignored, so without a listener nothing closes the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvCancel.setOnClickListener(v -> {
            // dismiss sits inside the null check, so with no listener this tap does nothing.
            if (onDialogConfirmListener != null) {
                onDialogConfirmListener.onDialogConfirm(v, CANCEL, this);
                dismiss();
            }
        });
        tvNowUpdate.setOnClickListener(v -> {
            if (onDialogConfirmListener != null) {
                // The listener runs before dismiss, while the dialog is still showing.
                onDialogConfirmListener.onDialogConfirm(v, CONFIRM, this);
                dismiss();
            }
        });
    }
}
