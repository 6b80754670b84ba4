// Stand-in for the Cocos engine's bridge to the game's script. No script engine stands behind it:
// each script is logged, so that a run shows what the game's script would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
