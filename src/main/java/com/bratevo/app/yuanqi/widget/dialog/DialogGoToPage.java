/*
 * Shows a full-width, non-cancelable two-button prompt that forwards the choice to a
 * DialogGoPageView. tv_set calls onChanel and tv_skip calls onClicked, each passing this dialog
 * and the current tag. Either button then dismisses the dialog. The tag is 1 unless setTag changes
 * it.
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
import com.bratevo.app.yuanqi.mvp.view.DialogGoPageView;

public class DialogGoToPage extends Dialog {
    public TextView setting, skipPage;
    public DialogGoPageView dialogGoPageView;
    /**
     * Passed unchanged to both callbacks and read at click time, so a setTag call after
     * construction still takes effect.
     */
    public Integer tag = 1;

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    /**
     * This constructor leaves dialogGoPageView null, so the buttons only dismiss.
     */
    public DialogGoToPage(Context context) {
        super(context);
        init();
    }

    public DialogGoToPage(Context context, DialogGoPageView mDialogGoPageView) {
        super(context);
        this.dialogGoPageView = mDialogGoPageView;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_skip_page);
        setting = findViewById(R.id.tv_set);
        skipPage = findViewById(R.id.tv_skip);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while the dialog is still showing, and dismiss follows either
                // way.
                if (dialogGoPageView != null) {
                    dialogGoPageView.onChanel(DialogGoToPage.this, tag);
                }
                DialogGoToPage.this.dismiss();
            }
        });
        skipPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogGoPageView != null) {
                    dialogGoPageView.onClicked(DialogGoToPage.this, tag);
                }
                DialogGoToPage.this.dismiss();
            }
        });
        // Only the two buttons can close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Takes the full width the window allows; the transparent background leaves only the
        // layout's drawing visible.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
