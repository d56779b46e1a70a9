/*
 * Shows a screen with the app's version, read through SystemUtil, and a fixed "already the latest
 * version" message, plus a back icon that closes it. The three views come from ButterKnife binding
 * against the layout named by getLayoutResId; initView fills them and initListener wires the
 * click.
 */
package com.bratevo.app.yuanqi.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.common.utils.SystemUtil;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.activity.XYActivity;

public class VersionInfoAct extends XYActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvVersionInfo)
    TextView tvVersionInfo;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Override
    protected void initView() {
        tvVersion.setText(SystemUtil.getVersion(this));
        // The status text is a constant; initView does no update lookup of its own.
        tvVersionInfo.setText("已是最新版本");
    }

    /**
     * Static entry point, so callers need only a Context to open this screen.
     */
    public static void forward(Context context){
        context.startActivity(new Intent(context,VersionInfoAct.class));
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_version;
    }
}
