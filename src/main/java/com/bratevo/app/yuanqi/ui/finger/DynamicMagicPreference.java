/*
 * Shows the dynamic-effect preference screen over the system wallpaper and publishes the running
 * Activity in a static field. The field is cleared only when that same instance is destroyed.
 */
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
     * The live instance: set in onCreate and cleared when that instance is destroyed.
     */
    public static DynamicMagicPreference instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_magic_preference);
        //以系统壁纸作为窗口背景
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        // Assigned after the layout and window flag are set, so code reading instance gets an
        // Activity whose view is already in place.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance, destroyed after a newer one was created,
        // from clearing the newer instance's reference.
        if (instance == this) {
            instance = null;
        }
    }

}
