/*
 * Shows a non-cancelable agreement prompt whose body text, loaded from a string resource, gets two
 * tappable links over the privacy-policy and user-agreement titles. Each constructor runs init.
 * init inflates the layout, sizes the window, builds the links through createLink and wires both
 * buttons. createLink uses getIndex to find where each bracketed title starts. Either button
 * reports CONFIRM or CANCEL to the optional listener first and then closes the dialog.
 */
package com.bratevo.app.yuanqi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogAgreementTip extends Dialog {

    /**
     * Flag values passed as confirmFlag: CANCEL comes from tvCancel and CONFIRM from tvContinue.
     */
    public static final int CANCEL = 0;
    public static final int CONFIRM = 1;

    private TextView tvContent;

    /**
     * 点击后续提示框监听
     */
    public interface OnDialogConfirmListener {
        void onDialogConfirm(View view, int confirmFlag, Dialog mDialog);
    }

    private OnDialogConfirmListener onDialogConfirmListener;

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    public DialogAgreementTip(@NonNull Context context) {
        super(context);
        init();
    }

    public DialogAgreementTip(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * init's setCancelable(false) overrides the cancelable value passed here.
     */
    protected DialogAgreementTip(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // The layout must be set before the findViewById calls, which look up views inside it.
        setContentView(R.layout.dialog_agreement_tip);
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvContinue = findViewById(R.id.tvContinue);
        tvContent = findViewById(R.id.tvContent);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width in pixels less ViewUtils.dp2px(getContext(), 60), which leaves
        // equal side margins once centered; if dp2px returned 180, a 1080 px screen would give 900
        // px.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(getContext(), 60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // A transparent window background means only the layout's own background is drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        createLink();
        // The back key and outside taps don't close it, so only the two buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvContinue.setOnClickListener(v -> {
            // The listener runs before dismiss, while the dialog is still showing; with no
            // listener the tap only closes the dialog.
            if (onDialogConfirmListener != null) {
                onDialogConfirmListener.onDialogConfirm(v, CONFIRM, this);
            }
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            if (onDialogConfirmListener != null) {
                onDialogConfirmListener.onDialogConfirm(v, CANCEL, this);
            }
            dismiss();
        });
    }


    private void createLink() {
        String s = getContext().getResources().getString(R.string.br_1_id_3);
        Log.e("shit", "createLink: " + getIndex(s, "《隐私政策》").get(0));
        Log.e("shit", "createLink1: " + getIndex(s, "《用户协议》").get(0));
        // Both titles must appear in the resource text. If one is missing, its list is empty and
        // get(0) throws IndexOutOfBoundsException. Only the first occurrence of each title is
        // linked.
        Integer index1 = getIndex(s, "《隐私政策》").get(0);
        Integer index2 = getIndex(s, "《用户协议》").get(0);
        SpannableString spannableString = new SpannableString(s);
        URLSpan privacyPolicyUrl = new URLSpan("http://docs.example/files/html/zm1623317889.html");
        URLSpan agreementUrl = new URLSpan("http://docs.example/files/html/zm1623317864.html");
        // The end offset adds 6, the char length of each bracketed title including its brackets,
        // so the span covers exactly the title.
        spannableString.setSpan(privacyPolicyUrl, index1, index1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreementUrl, index2, index2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        MovementMethod movementMethod = LinkMovementMethod.getInstance();
        // LinkMovementMethod makes the URLSpans respond to taps; without it the links are drawn
        // but can't be clicked.
        tvContent.setMovementMethod(movementMethod);
    }

    /**
     * Returns the start index of every non-overlapping occurrence of key in Sourcestr, in order.
     * It cuts the string after each match and keeps a running offset. Example: "ab《x》ab《x》" with
     * key "《x》" gives 2, then 7. key must be non-empty, because an empty key always matches and
     * the string never shrinks, so the loop never ends.
     */
    public static List<Integer> getIndex(String Sourcestr, String key) {
        List<Integer> indexList = new ArrayList<>();
        int allLength = 0;
        while (Sourcestr.contains(key)) {
            int index = Sourcestr.indexOf(key);
            // allLength becomes the offset in the original string just past this match; in the
            // example, 5 and then 10.
            allLength += Sourcestr.substring(0, index + key.length()).length();
            // Subtracting the key length turns that end offset back into the match's start offset.
            indexList.add(allLength - key.length());
            Sourcestr = Sourcestr.substring(Sourcestr.indexOf(key) + key.length());
        }
        return indexList;
    }
}
