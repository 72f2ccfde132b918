// Stand-in for the Cocos2d-x JavaScript bridge: there is no JavaScript engine here, so the script
// that the game would evaluate is logged under one tag.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String value) {
        Log.d(TAG, value);
        return 0;
    }
}
