/*
 * Shows a centered, cancelable success notice with one button. init inflates the layout and sets
 * the width to the screen width less ViewUtils.dp2px(getContext(), 60), with a transparent
 * background. It also wires tvConfirmName to call the optional listener and then dismiss. Closing
 * by the back key or an outside tap skips the listener.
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

public class DialogSuccess extends Dialog {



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
    public DialogSuccess(@NonNull Context context) {
        super(context);
        init();
    }

    public DialogSuccess(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * init's setCancelable(true) overrides this cancelable argument.
     */
    protected DialogSuccess(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_success);
        // Dismissals by the back key or an outside tap do not notify onDialogConfirmListener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Subtracting the margin before centering leaves equal space on each side.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(getContext(), 60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvConfirmName = findViewById(R.id.tvConfirmName);
        tvConfirmName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing, and dismiss follows whether
                // or not a listener is set.
                if (onDialogConfirmListener != null) {
                    onDialogConfirmListener.onDialogConfirm(v,DialogSuccess.this);
                }
                dismiss();
            }
        });
    }

    /**
     * Only forwards to Dialog.dismiss, so nothing is added to the base behavior.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
