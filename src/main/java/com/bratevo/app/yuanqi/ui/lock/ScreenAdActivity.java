/*
 * Shows a full-screen ad page whose widgets switch between three display states: loading, load
 * complete and ad finished. Each state is a private method that sets every widget's visibility.
 * The widget fields are filled by the companion binding, which also sends clicks on tvCancel and
 * ivClose to onViewClicked. Only ivClose finishes the activity.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.activity.XYActivity;

public class ScreenAdActivity extends XYActivity {

    @BindView(R.id.tvLoadProgress)
    TextView tvLoadProgress;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.pbLoadProgress)
    ProgressBar pbLoadProgress;
    @BindView(R.id.viBottomBg)
    View viBottomBg;
    @BindView(R.id.flAdContent)
    FrameLayout flAdContent;

    @Override
    protected void initView() {

    }

    @Override
    protected void layoutBeforeOperation() {
        // Android requires requestWindowFeature before the content view is added; calling it after
        // that throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the ad covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * 开始及加载中的对应  UI展示
     */
    private void uiStartAndLoading() {
        // Loading state: the progress bar, time text and cancel are visible, and ivClose is GONE,
        // so it can't be tapped while loading.
        viBottomBg.setVisibility(View.VISIBLE);
        flAdContent.setVisibility(View.VISIBLE);
        pbLoadProgress.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.VISIBLE);
        tvLoadProgress.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);
    }

    /**
     * 加载进度100%时的考虑对应  UI展示
     */
    private void uiLoadingEnd() {
        viBottomBg.setVisibility(View.VISIBLE);
        flAdContent.setVisibility(View.VISIBLE);
        pbLoadProgress.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps tvCancel's space in the layout, so neighbours don't
        // shift, while tvTime is removed entirely.
        tvCancel.setVisibility(View.INVISIBLE);
        tvTime.setVisibility(View.GONE);
        tvLoadProgress.setVisibility(View.VISIBLE);
        tvLoadProgress.setText("设置成功");
        ivClose.setVisibility(View.GONE);
    }

    /**
     * 广告播放完毕的对应  UI展示
     */
    private void uiAdPlayFinish() {
        // Finished state: only the ad content and ivClose stay, and ivClose then ends the page
        // through onViewClicked.
        viBottomBg.setVisibility(View.GONE);
        flAdContent.setVisibility(View.VISIBLE);
        pbLoadProgress.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        tvLoadProgress.setVisibility(View.GONE);
        ivClose.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tvCancel, R.id.ivClose})
    public void onViewClicked(View view) {
        // Both ids are routed to this one handler, so the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.tvCancel:
                break;
            case R.id.ivClose:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutResId() {
        // This layout must contain every @BindView id above, because the binding looks each one up
        // as required.
        return R.layout.activity_screen_ad;
    }
}
