/*
 * Shows a consent dialog whose body text is built from an HTML string with two links, and reports
 * which of its two buttons was pressed. The constructor calls createView, which converts the HTML
 * through getClickableHtml, adds a ClickableSpan over each link through setLinkClickable, and
 * wires both buttons to this dialog's onClick. onClick turns the button id into a boolean and
 * passes it to the listener given to setOnClickListener. A press made before a listener is set is
 * ignored. The dialog does not dismiss itself when a button is pressed.
 */
package com.bratevo.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratevo.app.common.R;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    private TextView textView;
    private Button cancelButton;
    private Button submitButton;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        /**
         * isCancel is true when the cancel button was pressed and false when the submit button was
         * pressed.
         */
        void onCheck(boolean isCancel);
    }

    public AgreementDialog(final Context context) {
        // createView runs here, so textView and both buttons are set before the dialog can be
        // shown.
        super(context, R.style.AgreementDialog);
        createView(context, R.layout.dialog_agreement_layout);
    }

    /**
     * Inflates with no parent and sets the result as the content view, then returns the inflated
     * view to the caller.
     */
    public View createView(Context context, int dialog_layout) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(dialog_layout, null);
        super.setContentView(view);

        textView = view.findViewById(R.id.text_view);
        textView.setText(getClickableHtml("\uFEFF感谢您使用充电精灵!为了向您提供最佳的漫画浏览及阅读服务，我们会根据您在使用充电精灵时的具体服务功能" +
                "，收集您必要的设备信息以及您设备的相机权限、存储权限、麦克风等权限。当您在使用充电精灵具体功能时，我们需要获取您与该功能向对应的权限。" +
                "未经您的同意，我们不会向第三方披露、共享或提供您的个人信息。您可以根据我们的操作指引，访问、更正、删除您的信息或撤销您的相关授权，同时充电精灵也提供了注销与投诉方式。" +
                "您可阅读完整的<a href=\"http://203.0.113.10/gateway/file/files/web/hqf/app-agreement.html\"><font color='#0000FF'>《充电精灵服务协议》</font></a>与" +
                "<a href=\"http://203.0.113.10/gateway/file/files/web/hqf/privacy-policy.html\"><font color='#0000FF'>《充电精灵隐私政策》</font></a>来了解关于您个人信息保护的详细内容"));

        // Without LinkMovementMethod the TextView does not pass taps on to the clickable spans
        // added by getClickableHtml.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // With both flags off, neither a tap outside the dialog nor the back key cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        cancelButton = view.findViewById(R.id.cancel_bt);
        submitButton = view.findViewById(R.id.submit_bt);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("");
    }

    /**
     * Html.fromHtml turns each anchor into a URLSpan. The spans are copied into a mutable builder
     * so more spans can be added, and then each URLSpan gets a ClickableSpan over its range. With
     * the two anchors in this text, urls has two entries.
     */
    private SpannableStringBuilder getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(
                spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(),
                URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        // Reusing the start, end and flags of the URLSpan makes the new span cover exactly the
        // link text and behave the same at its edges.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = urlSpan.getURL();
                System.out.println(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The choice is made by view id, and any id other than the two button ids does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_bt) {
            if (onClickListener != null) {
                onClickListener.onCheck(true);
            }
        }else if (view.getId() == R.id.submit_bt) {
            if (onClickListener != null) {
                onClickListener.onCheck(false);
            }
        }
    }
}
