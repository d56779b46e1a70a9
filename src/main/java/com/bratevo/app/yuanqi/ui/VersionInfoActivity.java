/*
 * Shows the app's version screen, with the installed version from SystemUtil and a fixed status
 * line. A back icon closes it, and the static forward helper starts it from any Context.
 * XYActivity calls the initView, initListener, gotoAdv and getLayoutResId overrides.
 */
package com.bratevo.app.yuanqi.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.common.utils.SystemUtil;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.splash.SplashActivity;
import com.bratevo.app.yuanqi.util.ActivityUtil;
import com.lanvalio.library.activity.XYActivity;

public class VersionInfoActivity extends XYActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvVersionInfo)
    TextView tvVersionInfo;

    @Override
    protected void initView() {
        tvVersion.setText(SystemUtil.getVersion(this));
        // The status text is a constant and does not come from any update check.
        tvVersionInfo.setText("已是最新版本");
    }

    /**
     * Adds no extras or flags, so the caller's context and task decide how the screen opens.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, VersionInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Opens SplashActivity with the "back" extra set to false, launched through ActivityUtil
     * rather than startActivity.
     */
    @Override
    protected void gotoAdv() {
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        intent.putExtra("back", false);
        ActivityUtil.openActivity(this, intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_version;
    }
}
