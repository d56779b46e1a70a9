/*
 * Shows a permission notice with one confirm button, which is the only way to close it. init
 * inflates the layout and wires tvConfirmName to call the optional listener and then dismiss.
 * Unlike the sibling dialogs, it leaves window size and background to the theme.
 */
package com.bratevo.app.yuanqi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratevo.app.yuanqi.R;

public class DialogGetPermission extends Dialog {

    private TextView tvMsg;
    private TextView tvConfirmName;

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

    public DialogGetPermission(@NonNull Context context) {
        super(context);
        init();
    }

    public DialogGetPermission(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * The cancelable value passed here is overwritten to false by init.
     */
    protected DialogGetPermission(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_get_permission);
        tvConfirmName = findViewById(R.id.tvConfirmName);
        // The back key and outside taps are ignored, so tvConfirmName is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvConfirmName.setOnClickListener(v -> {
            // The listener runs before dismiss; without one, the tap only closes the dialog.
            if (onDialogConfirmListener != null) {
                onDialogConfirmListener.onDialogConfirm(v, this);
            }
            dismiss();
        });
    }
}
