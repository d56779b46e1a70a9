/*
 * Shows a single tip image, chosen by setImageTip, that closes on a tap on the image, the back key
 * or an outside tap. init inflates the layout and keeps the ImageView in tipImage. It also makes
 * the window full-width with a transparent background. setImageTip can be called any time after
 * construction, since init has already found the view.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratevo.app.yuanqi.R;

public class DialogIamgeTip extends Dialog {

    private ImageView tipImage;

    public DialogIamgeTip(@NonNull Context context) {
        super(context);
        init();
    }

    public DialogIamgeTip(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * init's setCancelable(true) overrides the cancelable argument.
     */
    protected DialogIamgeTip(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_tip_weight);
        tipImage = findViewById(R.id.ivBG);
        // Tapping the image itself dismisses the dialog, and no callback is made.
        tipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A flag of 1 shows the finger image; 0 and every other value show the weight image, so an
     * unknown flag falls back to the weight image.
     */
    public void setImageTip(int flag){
        if (flag == 0){
            tipImage.setImageResource(R.mipmap.new_ic_dialog_tip_weight);
        }else if (flag == 1){
            tipImage.setImageResource(R.mipmap.new_ic_dialog_tip_finger);
        } else {
            tipImage.setImageResource(R.mipmap.new_ic_dialog_tip_weight);
        }

    }
}
