package com.elberix.underthegods.aligames;

import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

/**
 * Where further SDKs plug into the game screen. This app drives its two SDKs from AppActivity
 * itself, so SDKWrapper only keeps the context and the GL view and logs what reaches it.
 */
public class SDKWrapper {

    private static final String TAG = "SDKWrapper";
    private static final SDKWrapper instance = new SDKWrapper();
    private Context mContext;
    private GLSurfaceView mGLSurfaceView;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mGLSurfaceView = view;
        mContext = context;
    }

    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(TAG, "onRestoreInstanceState");
    }
}
