package com.bratevo.app.yuanqi.ui.finger;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.bratevo.app.yuanqi.R;

/**
 * 特效偏好
 */
public class DynamicMagicPreference extends Activity {

    /**
     * Static reference is set in onCreate and never cleared here, so it keeps pointing at the last
     * created instance even after that activity is destroyed.
     */
    public static DynamicMagicPreference instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_magic_preference);
        //以系统壁纸作为窗口背景
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        // Assigned only after the layout and window flag are set, so anyone reading instance sees
        // a fully set-up activity.
        instance = this;
    }

}
