/*
 * Starts the ad SDK when the app process starts, after the platform SDK's base application setup,
 * with the app id from MediaAdConfig and debug, notification and personalized-ad options switched
 * on; the callback only logs the result.
 */
package com.elberix.underthegods.aligames;

import android.content.Context;
import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.shell.AdConfig;

public class GameApplication extends com.pbnetuc.GameApplication {

    protected static final String TAG = "DemoApp";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the platform base class finishes its setup first;
        // AppActivity later calls the same init again and preloads an ad on success.
        initAdSdk();
    }

    protected void initAdSdk() {
        initSdk(this, new NGASDK.InitCallback() {
            @Override
            public void success() {
                Log.d(TAG, "广告SDK初始化成功");
            }

            @Override
            public void fail(Throwable e) {
                Log.e(TAG, "广告SDK初始化异常：" + Log.getStackTraceString(e));
            }
        });
    }

    protected void initSdk(Context context, NGASDK.InitCallback callback) {
        Log.d(TAG, MediaAdConfig.toStringFormat());

        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.init(context, new AdConfig.Builder()
                .setAppId(MediaAdConfig.appId)
                .setDebug(true)
                .showNotification(true)
                .supportPersonalizedAd(true) //是否支持个性化推荐
                .build(), callback);
    }

}
