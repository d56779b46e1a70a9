package com.bratevo.app.yuanqi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.bratevo.app.yuanqi.databinding.DialogAdvertisementBinding;
import com.bratevo.app.yuanqi.mvp.view.DialogADView;

/**
 * Asks to watch a short video before a wallpaper or lock screen is applied: the start area
 * reports onClicked and the close icon onChanel, each with the tag, so one screen can tell its
 * uses apart.
 */
public class DialogAdRemind extends Dialog {
    public DialogADView dialogADView;
    /**
     * Defaults to 1 when setTag is never called.
     */
    public Integer tag = 1;

    public DialogAdRemind(Context context, DialogADView mDialogADView) {
        super(context);
        this.dialogADView = mDialogADView;
        DialogAdvertisementBinding binding = DialogAdvertisementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both handlers read tag at click time, so a setTag after construction still applies.
        // Dismiss follows the callback either way.
        binding.dialogClose.setOnClickListener(v -> {
            if (dialogADView != null) {
                dialogADView.onChanel(this, tag);
            }
            dismiss();
        });
        binding.dialogShow.setOnClickListener(v -> {
            if (dialogADView != null) {
                dialogADView.onClicked(this, tag);
            }
            dismiss();
        });
        // Not cancelable, so only the two views can close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The window spans the full width at content height, with the dialog frame made
        // transparent.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public Integer getTag() {
        return tag;
    }

    /**
     * Null is accepted and passed to both callbacks as it is.
     */
    public void setTag(Integer tag) {
        this.tag = tag;
    }
}
