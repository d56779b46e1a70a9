/*
 * Shows a prompt dialog that holds a banner ad above its button. The caller gets the ad container
 * from getLayout, or swaps the ad in with setView. The binding field lets both methods reach that
 * container after construction. A tap on the button calls the listener first and then closes the
 * dialog.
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
import android.widget.LinearLayout;

import com.bratevo.app.yuanqi.databinding.DialogDownloadBinding;
import com.bratevo.app.yuanqi.mvp.view.DialogAdDownloadView;

/**
 * Save-to-gallery prompt with room for a banner ad above its button; the button reports onClicked.
 */
public class DialogAdDownload extends Dialog {
    private final DialogDownloadBinding binding;
    public DialogAdDownloadView dialogAdDownloadView;

    public DialogAdDownload(Context context, DialogAdDownloadView mDialogAdDownloadView) {
        super(context);
        this.dialogAdDownloadView = mDialogAdDownloadView;
        binding = DialogDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The listener runs before dismiss, so it gets the dialog while it is still showing; with
        // a null listener the tap only closes it.
        binding.dialogShow.setOnClickListener(v -> {
            if (dialogAdDownloadView != null) {
                dialogAdDownloadView.onClicked(this);
            }
            dismiss();
        });
        // Back and outside taps close the dialog without calling onClicked, so the listener does
        // not hear about those closes.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        // The window fills the screen's width, takes its content's height and is centred; the
        // changed attributes take effect only through setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // A transparent window background leaves only the layout's own drawing visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The banner ad's container.
     */
    public LinearLayout getLayout() {
        return binding.llAdBanner;
    }

    /**
     * Puts the ad view in the container in place of any earlier one.
     */
    public void setView(View view) {
        // Clearing first keeps at most one ad in the container over repeated calls; a null view
        // just empties it.
        binding.llAdBanner.removeAllViews();
        if (view != null) {
            binding.llAdBanner.addView(view);
        }
    }
}
