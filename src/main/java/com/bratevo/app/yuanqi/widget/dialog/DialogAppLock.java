/*
 * Shows a centered, cancelable lock notice with a single confirm button. init inflates the layout
 * and sizes the window to the screen width less ViewUtils.dp2px(getContext(), 60). It also wires
 * tvConfirmName to report to the optional listener and then dismiss. The back key and outside taps
 * close the dialog too, without calling the listener.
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
import com.lanvalio.library.utils.ViewUtils;

public class DialogAppLock extends Dialog {


    /**
     * 点击后续提示框监听
     */
    public interface OnDialogConfirmListener {
        void onDialogConfirm(View view, Dialog mDialog);
    }

    private OnDialogConfirmListener onDialogConfirmListener;

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    public DialogAppLock(@NonNull Context context) {
        super(context);
        init();
    }

    public DialogAppLock(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * init's setCancelable(true) overrides the cancelable argument given here.
     */
    protected DialogAppLock(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_app_lock);
        // A back key press or outside tap dismisses without notifying onDialogConfirmListener;
        // only tvConfirmName calls it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Subtracting this margin before centering leaves equal space on each side.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(getContext(), 60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Transparent, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvConfirmName = findViewById(R.id.tvConfirmName);
        tvConfirmName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and runs before the dialog is dismissed.
                if (onDialogConfirmListener != null) {
                    onDialogConfirmListener.onDialogConfirm(v, DialogAppLock.this);
                }
                dismiss();
            }
        });
    }

    /**
     * Only delegates to Dialog.dismiss, so behavior is the same as the base class.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
