package com.bratevo.app.jmecore.j3d;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jme3.app.LegacyApplication;
import com.jme3.system.AppSettings;
import com.jme3.system.SystemListener;
import com.jme3.system.android.OGLESContext;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hosts a jME game: creates the game named by appClass, starts it, and shows its view under the
 * layout from getLayoutResId. It is the game context's listener and hands every call on to the
 * game, so errors of the game reach handleError.
 */
public abstract class JME3DBaseActivity extends AppCompatActivity implements SystemListener {

    protected static final Logger logger = Logger.getLogger(JME3DBaseActivity.class.getName());

    /**
     * Class name of the game, set by the subclass's constructor.
     */
    protected String appClass;
    protected LegacyApplication app;

    public abstract int getLayoutResId();

    /**
     * Called on the UI thread once the layout and the game view are in place.
     */
    public void gameViewFinishLoad() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Needs a public no-arg constructor; an unset appClass also fails here and goes to
            // handleError.
            app = (LegacyApplication) Class.forName(appClass).newInstance();
        } catch (Exception e) {
            handleError("Class " + appClass + " init failed", e);
            // app stays null, which onResume, onPause and onDestroy check.
            return;
        }
        // Each listener is set only when this activity implements that game's listener interface.
        if (app instanceof JMEGame && this instanceof JMEGame.JMEGameListener) {
            ((JMEGame) app).setGameListener((JMEGame.JMEGameListener) this);
        }
        if (app instanceof JMELockGame && this instanceof JMELockGame.JMEGameListener) {
            ((JMELockGame) app).setGameListener((JMELockGame.JMEGameListener) this);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        AppSettings settings = new AppSettings(true);
        // The game renders at the full display size, whatever size its view gets.
        settings.setResolution(dm.widthPixels, dm.heightPixels);
        app.setSettings(settings);
        app.start();
        OGLESContext context = (OGLESContext) app.getContext();
        context.setSystemListener(this);
        View gameView = context.createView(this);

        // The game view at the bottom, the layout over it.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(gameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated against frameLayout so its layout params apply, but not attached, as addView
        // adds it.
        frameLayout.addView(getLayoutInflater().inflate(getLayoutResId(), frameLayout, false));
        setContentView(frameLayout);
        gameViewFinishLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (app != null) {
            app.gainFocus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (app != null) {
            app.loseFocus();
        }
    }

    @Override
    protected void onDestroy() {
        if (app != null) {
            // true waits for the game to stop before the activity is torn down.
            app.stop(true);
        }
        super.onDestroy();
    }

    @Override
    public void handleError(String errorMsg, Throwable t) {
        logger.log(Level.SEVERE, errorMsg, t);
        // Errors can come from the game's render thread; finish() must run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void initialize() {
        app.initialize();
    }

    @Override
    public void reshape(int width, int height) {
        app.reshape(width, height);
    }

    @Override
    public void update() {
        app.update();
    }

    @Override
    public void requestClose(boolean esc) {
        app.requestClose(esc);
    }

    @Override
    public void gainFocus() {
        app.gainFocus();
    }

    @Override
    public void loseFocus() {
        app.loseFocus();
    }

    @Override
    public void destroy() {
        app.destroy();
    }
}
