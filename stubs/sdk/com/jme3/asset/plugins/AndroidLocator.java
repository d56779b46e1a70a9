// Plain stand-in for the engine's Android asset locator (jme3-android is not served): finds assets
// in the APK's assets folder through the game view's Context. Android.cfg registers it.
package com.jme3.asset.plugins;

import android.content.res.AssetManager;
import android.view.View;

import com.jme3.asset.AssetInfo;
import com.jme3.asset.AssetKey;
import com.jme3.asset.AssetLoadException;
import com.jme3.system.android.JmeAndroidSystem;

import java.io.IOException;
import java.io.InputStream;

public class AndroidLocator implements com.jme3.asset.AssetLocator {

    private String rootPath = "";

    @Override
    public void setRootPath(String rootPath) {
        // "/" is the assets folder itself
        this.rootPath = rootPath.replaceAll("^/+", "");
    }

    @Override
    public AssetInfo locate(com.jme3.asset.AssetManager manager, AssetKey key) {
        View view = JmeAndroidSystem.getView();
        if (view == null) {
            return null;
        }
        final AssetManager assets = view.getContext().getAssets();
        final String path = rootPath + key.getName();
        try {
            assets.open(path).close();
        } catch (IOException e) {
            return null;
        }
        return new AssetInfo(manager, key) {
            @Override
            public InputStream openStream() {
                try {
                    return assets.open(path);
                } catch (IOException e) {
                    throw new AssetLoadException("Failed to open asset " + path, e);
                }
            }
        };
    }
}
