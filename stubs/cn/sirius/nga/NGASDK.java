// Stand-in for the ad SDK, which no registry serves: a plain replacement that lets the app run.
// It has no ad server: a request for a position id is ready at once, and a shown video plays
// through to its end at once.
package cn.sirius.nga;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.shell.AdConfig;

public class NGASDK {

    public static final String TAG = "NGASDK";

    public interface InitCallback {
        void success();

        void fail(Throwable e);
    }

    public void init(Context context, AdConfig config, InitCallback callback) {
        if (TextUtils.isEmpty(config.getAppId())) {
            callback.fail(new IllegalArgumentException("no app id"));
        } else {
            callback.success();
        }
    }

    public void loadAd(NGAVideoProperties props) {
        Log.d(TAG, "loadAd " + props.getPositionId() + " " + props.getExtraInfo());
        final NGAVideoListener listener = props.getListener();
        if (listener == null) {
            return;
        }
        listener.onRequestAd();
        if (TextUtils.isEmpty(props.getPositionId())) {
            listener.onErrorAd(-1, "no position id");
            return;
        }
        listener.onReadyAd(new NGAVideoController() {
            @Override
            public void showAd() {
                listener.onShowAd();
                listener.onCompletedAd();
                listener.onCloseAd();
            }
        });
    }
}
