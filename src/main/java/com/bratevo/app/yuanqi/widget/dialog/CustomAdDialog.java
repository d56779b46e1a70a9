package com.bratevo.app.yuanqi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.databinding.DialogCustomAdBinding;
import com.lanvalio.library.utils.ViewUtils;

/**
 * Reward-ad prompt and its result notices. ui: 0 lock screen set, 1 unlocked, 2 unlocked and
 * previewing, 3 watch a video to unlock, 4 watch a video to apply as lock screen. pageType names
 * what is unlocked: 0 finger magic effect, 1 gravity lock screen, 2 icon background.
 */
public class CustomAdDialog extends Dialog {

    public interface OnDialogConfirmListener {
        void onDialogConfirm(View view, Dialog dialog);
    }

    private final DialogCustomAdBinding binding;
    private OnDialogConfirmListener onDialogConfirmListener;
    private int ui;
    private int pageType;

    public CustomAdDialog(@NonNull Context context) {
        super(context);
        binding = DialogCustomAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(getContext(), 60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvConfirmName.setOnClickListener(v -> {
            if (onDialogConfirmListener != null) {
                onDialogConfirmListener.onDialogConfirm(v, this);
            }
            dismiss();
        });
        showTexts();
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    public void setUi(int ui) {
        this.ui = ui;
        showTexts();
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
        showTexts();
    }

    private void showTexts() {
        String page = getContext().getResources().getStringArray(R.array.custom_ad_page_names)[Math.max(0, Math.min(pageType, 2))];
        switch (ui) {
            case 1:
                binding.tvLock.setText(R.string.custom_ad_unlocked_title);
                binding.tvMsg.setText(getContext().getString(R.string.custom_ad_unlocked_msg, page));
                binding.tvConfirmName.setText(R.string.custom_ad_ok);
                break;
            case 2:
                binding.tvLock.setText(R.string.custom_ad_unlocked_title);
                binding.tvMsg.setText(getContext().getString(R.string.custom_ad_previewing_msg, page));
                binding.tvConfirmName.setText(R.string.custom_ad_ok);
                break;
            case 3:
                binding.tvLock.setText(getContext().getString(R.string.custom_ad_unlock_title, page));
                binding.tvMsg.setText(getContext().getString(R.string.custom_ad_unlock_msg, page));
                binding.tvConfirmName.setText(R.string.custom_ad_unlock_button);
                break;
            case 4:
                binding.tvLock.setText(R.string.custom_ad_apply_title);
                binding.tvMsg.setText(R.string.custom_ad_apply_msg);
                binding.tvConfirmName.setText(R.string.custom_ad_apply_button);
                break;
            default:
                binding.tvLock.setText(R.string.custom_ad_lock_set_title);
                binding.tvMsg.setText(R.string.custom_ad_lock_set_msg);
                binding.tvConfirmName.setText(R.string.custom_ad_ok);
                break;
        }
    }
}
