package com.bratevo.app.jmecore.j3d.ex;

import com.bratevo.app.common.utils.file.FileUtils;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;

import java.net.URL;

/**
 * The games' asset manager: the engine's config, plus the directory the downloaded model files
 * (model_<id>_*.jpg/.obj) are saved in, so the scenes load them by their bare names.
 */
public class JMEDesktopAssetManager extends DesktopAssetManager {

    public JMEDesktopAssetManager(URL configFile) {
        super(configFile);
        // getYuanQiModelDir creates the directory if it is missing, so the locator's root exists.
        registerLocator(FileUtils.getYuanQiModelDir().getAbsolutePath(), FileLocator.class);
    }
}
