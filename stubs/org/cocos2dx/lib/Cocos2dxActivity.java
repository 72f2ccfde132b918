// Stand-in for the Cocos2d-x engine's activity: the engine, its GL renderer and its JavaScript
// engine are not rebuilt here. It shows the view from onCreateView() and runs GL-thread work on
// the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {
    public abstract Cocos2dxGLSurfaceView onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxGLSurfaceView view = onCreateView();
        view.setBackgroundColor(Color.DKGRAY);
        setContentView(view);
    }

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
