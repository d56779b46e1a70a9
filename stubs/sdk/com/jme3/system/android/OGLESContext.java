// Plain stand-in for the engine's Android GL context (jme3-android is not served): a jme3-core
// NullContext (NullRenderer, nothing drawn) whose game loop starts, as the GL thread does, once the
// game view is made with createView; the view is a plain View.
package com.jme3.system.android;

import android.content.Context;
import android.view.View;

public class OGLESContext extends com.jme3.system.NullContext {

    private View view;

    @Override
    public void create(boolean waitFor) {
        // the loop starts in createView
    }

    /**
     * Makes the game view and starts the game loop.
     */
    public View createView(Context context) {
        // A plain View draws nothing; jme3-android's context makes a GLSurfaceView.
        view = new View(context);
        JmeAndroidSystem.setView(view);
        super.create(false);
        return view;
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable t) {
            // the loop ends on an error: the listener hears of it and the context closes
            listener.handleError("Exception thrown in " + Thread.currentThread().getName(), t);
            deinitInThread();
        }
    }

    @Override
    public void destroy(boolean waitFor) {
        if (JmeAndroidSystem.getView() == view) {
            JmeAndroidSystem.setView(null);
        }
        super.destroy(waitFor);
    }
}
