package com.bratevo.app.common.utils.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.bratevo.app.common.BaseApp;

import java.io.File;

public class FileUtils {

    /**
     * Downloaded style files (wallpapers, icons, particles).
     */
    public static File getYuanQiStyleDir() {
        return getDir("style");
    }

    /**
     * Downloaded 3D model files (model_<id>_*.jpg/.obj); the 3D asset manager loads from here.
     */
    public static File getYuanQiModelDir() {
        return getDir("model");
    }

    private static File getDir(String name) {
        File root = BaseApp.application.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; internal storage is
        // used then.
        if (root == null) {
            root = BaseApp.application.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Asks the system installer to install the APK (through the app's FileProvider from Android 7).
     */
    public static void installApk(File apk) {
        Context context = BaseApp.application;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context is the Application, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws if no FileProvider has this authority or the file lies outside
            // its paths.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
