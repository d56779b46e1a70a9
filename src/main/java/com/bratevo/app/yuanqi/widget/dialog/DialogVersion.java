/*
 * Shows an app update prompt that switches between two states on one layout: an info state with
 * version, title, release notes and confirm and cancel texts, and a progress state showing only a
 * percent bar. init binds every view once and makes the window full width and centered on a
 * transparent background, so the layout's own background view forms the visible card. Callers set
 * the texts, pick the state with setUi, adjust the cancel text with setForceUpdate, and then feed
 * download progress through setUpdateProgress. Both buttons report through the single
 * OnDialogConfirmListener, with CANCEL or CONFIRM as the which argument.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bratevo.app.common.widget.progress.ProductProgressBar;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ViewUtils;

public class DialogVersion extends Dialog {
    private TextView tvVersion, tvVersionTitle, tvContent, tvNowUpdate, tvCancel;
    private LinearLayout llTitle, llPercent;
    private Guideline guideline;
    private View viewBg;

    private ProductProgressBar pbProgressbar;

    private float currentPosition;
    private float scrollDistance;
    private int tvWidth;
    private int width;

    /**
     * Values passed as the which argument of onDialogConfirm: CANCEL comes from tvCancel and
     * CONFIRM from tvNowUpdate.
     */
    public static final int CANCEL = 0, CONFIRM = 1;

    public interface OnDialogConfirmListener {
        void onDialogConfirm(View view, int which, Dialog dialog);
    }

    private OnDialogConfirmListener onDialogConfirmListener;

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    private TextView tv_content_title;

    public DialogVersion(@NonNull Context context) {
        super(context);
        init();
    }

    public DialogVersion(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected DialogVersion(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Each constructor calls this, so every setter can rely on the bound views. Back presses and
     * outside touches are disabled, which leaves the two buttons and an explicit dismiss() as the
     * only ways to close it.
     */
    private void init() {
        setContentView(R.layout.diaolog_update_version);
        viewBg = findViewById(R.id.viewBg);
        llTitle = findViewById(R.id.llTitle);
        llPercent = findViewById(R.id.llPercent);
        guideline = findViewById(R.id.line);
        tvVersion = findViewById(R.id.tvVersion);
        tvVersionTitle = findViewById(R.id.tvVersionTitle);
        tv_content_title = findViewById(R.id.tv_content_title);
        tvContent = findViewById(R.id.tvContent);
        tvNowUpdate = findViewById(R.id.tvNowUpdate);
        tvCancel = findViewById(R.id.tvCancel);
        pbProgressbar = findViewById(R.id.pb_progressbar);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Cancel dismisses only when a listener is set; with none, tapping it does nothing and the
        // non-cancelable dialog stays up.
        tvCancel.setOnClickListener(v -> {
            if (onDialogConfirmListener != null) {
                onDialogConfirmListener.onDialogConfirm(v, CANCEL, this);
                DialogVersion.this.dismiss();
            }
        });

        // Confirm never dismisses, so the dialog can stay open to show download progress; the
        // listener decides whether to switch to setUi(true) or to dismiss.
        tvNowUpdate.setOnClickListener(v -> {
            if (onDialogConfirmListener != null) {
                onDialogConfirmListener.onDialogConfirm(v, CONFIRM, this);
            }
        });

    }

    public void setAppVersion(String version) {
        tvVersion.setText(version);
    }

    public void setVersionContent(String versionContent) {
        tvContent.setText(versionContent);
    }

    /**
     * A forced update makes the cancel view INVISIBLE rather than GONE, so it still takes up
     * space. The background's bottom is anchored to it in the info state, so the card keeps its
     * height, and the 10dp bottom padding adds to that space.
     */
    public void setForceUpdate(boolean isForce) {
        if (isForce) {
            tvCancel.setPadding(0, 0, 0, ViewUtils.dp2px(getContext(), 10));
            tvCancel.setText("");
            tvCancel.setVisibility(View.INVISIBLE);
        } else {
            tvCancel.setText("以后再说");
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        tvVersionTitle.setText(title);
    }

    /**
     * Passes percent straight to the bar without clamping; the accepted range is whatever
     * ProductProgressBar uses.
     */
    public void setUpdateProgress(int percent) {
        pbProgressbar.setProgress(percent);
    }

    /**
     * The background view's top stays on the title row, while its bottom is re-anchored to the
     * last visible view: llPercent when isUpdate is true, tvCancel otherwise. This lets the card
     * shrink or grow to fit the shown state.
     */
    public void setUi(boolean isUpdate) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewBg.getLayoutParams();
        params.topToTop = llTitle.getId();
        if (isUpdate) {
            llPercent.setVisibility(View.VISIBLE);
            tv_content_title.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            tvNowUpdate.setVisibility(View.GONE);
            // Hiding cancel here overrides setForceUpdate, and setUi(false) shows it again, so
            // callers call setUi before setForceUpdate.
            tvCancel.setVisibility(View.GONE);
            params.bottomToBottom = llPercent.getId();
        } else {
            llPercent.setVisibility(View.GONE);
            tv_content_title.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            tvNowUpdate.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            params.bottomToBottom = tvCancel.getId();
        }
        // Setting the params back is what makes the changed constraints apply in the next layout
        // pass.
        viewBg.setLayoutParams(params);
    }

}
