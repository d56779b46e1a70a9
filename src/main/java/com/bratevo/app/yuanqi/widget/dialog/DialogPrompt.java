/*
 * Shows a full-width, non-cancelable two-button prompt whose choice goes to a DialogPromptView.
 * tv_wait calls promptOnChanel and tv_set calls promptOnClicked, both passing this dialog and the
 * tag. The dialog then dismisses. The tag defaults to 1 and is read when a button is clicked.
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
import android.widget.TextView;

import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.mvp.view.DialogPromptView;

public class DialogPrompt extends Dialog {
    public TextView setting, waiting;
    public DialogPromptView dialogPromptView;
    /**
     * Passed unchanged to both callbacks, so calling setTag before the click changes what the view
     * receives.
     */
    public  Integer tag = 1;

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public DialogPrompt(Context context) {
        super(context);
        init();
    }

    /**
     * With the one-argument constructor, dialogPromptView stays null and the buttons only dismiss.
     */
    public DialogPrompt(Context context, DialogPromptView mDialogPromptView) {
        super(context);
        this.dialogPromptView = mDialogPromptView;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_prompt);
        setting = findViewById(R.id.tv_set);
        waiting = findViewById(R.id.tv_wait);
        waiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback sees the dialog still showing, and dismiss runs after it
                // regardless.
                if (dialogPromptView != null) {
                    dialogPromptView.promptOnChanel(DialogPrompt.this, tag);
                }
                DialogPrompt.this.dismiss();
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPromptView != null) {
                    dialogPromptView.promptOnClicked(DialogPrompt.this, tag);
                }
                DialogPrompt.this.dismiss();
            }
        });
        // The back key and outside taps are ignored, so only the two buttons close it.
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
