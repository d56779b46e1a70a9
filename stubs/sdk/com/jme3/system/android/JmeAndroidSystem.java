// Plain stand-in for the engine's Android system delegate (jme3-android is not served): no OpenGL and
// no sound. It gives the game a headless context from jme3-core (OGLESContext here, a NullContext that
// renders nothing) and a plain View, and names Android.cfg as the platform asset config, which adds
// the APK assets and the BitmapFactory image loader to jme3-core's General.cfg.
package com.jme3.system.android;

import android.graphics.Bitmap;
import android.view.View;

import com.jme3.audio.AudioRenderer;
import com.jme3.system.AppSettings;
import com.jme3.system.JmeContext;
import com.jme3.system.JmeSystemDelegate;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;

public class JmeAndroidSystem extends JmeSystemDelegate {

    private static View view;

    public static View getView() {
        return view;
    }

    public static void setView(View view) {
        JmeAndroidSystem.view = view;
    }

    @Override
    public void writeImageFile(OutputStream outStream, String format, ByteBuffer imageData, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        imageData.rewind();
        bitmap.copyPixelsFromBuffer(imageData);
        Bitmap.CompressFormat compressFormat = "png".equalsIgnoreCase(format)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        bitmap.compress(compressFormat, 95, outStream);
        bitmap.recycle();
    }

    @Override
    public URL getPlatformAssetConfigURL() {
        return JmeAndroidSystem.class.getClassLoader().getResource("com/jme3/asset/Android.cfg");
    }

    @Override
    public JmeContext newContext(AppSettings settings, JmeContext.Type contextType) {
        initialize(settings);
        OGLESContext context = new OGLESContext();
        context.setSettings(settings);
        return context;
    }

    /**
     * Returns no renderer here, unlike jme3-android, which plays sound.
     */
    @Override
    public AudioRenderer newAudioRenderer(AppSettings settings) {
        // no sound
        return null;
    }

    @Override
    public void initialize(AppSettings settings) {
        initialized = true;
    }

    @Override
    public boolean showSettingsDialog(AppSettings sourceSettings, boolean loadFromRegistry) {
        // no settings dialog on a phone
        return true;
    }

    /**
     * Does nothing here; jme3-android shows or hides the soft keyboard.
     */
    @Override
    public void showSoftKeyboard(boolean show) {
    }
}
