/*
 * Dialog that, from every constructor, sets its content layout and lets the back key or a tap
 * outside cancel it. It sizes its window to the screen width minus 60 dp, centred, with a
 * transparent background so that the layout draws its own frame. A tap on the tvConfirmName view
 * first calls the optional OnDialogConfirmListener with the tapped view and this dialog, and then
 * dismisses the dialog.
 */
package com.bratevo.app.common.view.dialog;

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

import com.bratevo.app.common.R;
import com.lanvalio.library.utils.ViewUtils;

public class DialogWindowPermission extends Dialog {
    private OnDialogConfirmListener onDialogConfirmListener;

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    public DialogWindowPermission(Context context) {
        super(context);
        init();
    }

    public DialogWindowPermission(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected DialogWindowPermission(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Runs after the superclass constructor, so getWindow and getContext are ready. setContentView
     * has to come before findViewById, because the view lookup finds nothing until the layout is
     * set.
     */
    private void init() {
        setContentView(R.layout.dialog_window_permission);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Example: if ViewUtils.dp2px turns 60 dp into 180 px on a 1080 px wide screen, the width
        // is 900 px.
        attributes.width = getContext().getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(getContext(), 60.0F);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // The transparent window background replaces the default dialog background, so only the
        // layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvConfirmName = findViewById(R.id.tvConfirmName);
        tvConfirmName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogConfirmListener != null) {
                    onDialogConfirmListener.onDialogConfirm(v, DialogWindowPermission.this);
                }
                // Runs after the listener returns, and also when no listener is set, so the
                // listener receives the dialog while it is still showing.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnDialogConfirmListener {
        void onDialogConfirm(View view, Dialog dialog);
    }
}
