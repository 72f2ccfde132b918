/*
 * A single instance, built when the class loads and reached through getInstance(), stores the GL
 * surface view given to setGLSurfaceView() and answers each lifecycle or intent callback with one
 * debug line under the tag SDKWrapper. The callbacks ignore their arguments and keep no state, so
 * they accept null and may arrive in any order, even before a view is set.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Takes AppActivity's view and lifecycle. No SDK in this program hooks in here, so each
 * lifecycle call only logs its name.
 */
public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    /**
     * Built eagerly with the class, so getInstance() needs no lock and every caller gets the same
     * object.
     */
    private static final SDKWrapper instance = new SDKWrapper();
    private Cocos2dxGLSurfaceView glSurfaceView;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void setGLSurfaceView(Cocos2dxGLSurfaceView view) {
        glSurfaceView = view;
    }

    /**
     * The lifecycle test matches these message strings in order, so renaming a message breaks it.
     */
    public void onResume() { Log.d(TAG, "onResume"); }

    public void onPause() { Log.d(TAG, "onPause"); }

    public void onDestroy() { Log.d(TAG, "onDestroy"); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { Log.d(TAG, "onActivityResult"); }

    public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent"); }

    public void onRestart() { Log.d(TAG, "onRestart"); }

    public void onStop() { Log.d(TAG, "onStop"); }

    public void onBackPressed() { Log.d(TAG, "onBackPressed"); }

    public void onConfigurationChanged(Configuration newConfig) { Log.d(TAG, "onConfigurationChanged"); }

    public void onRestoreInstanceState(Bundle savedInstanceState) { Log.d(TAG, "onRestoreInstanceState"); }

    public void onSaveInstanceState(Bundle outState) { Log.d(TAG, "onSaveInstanceState"); }

    public void onStart() { Log.d(TAG, "onStart"); }
}
