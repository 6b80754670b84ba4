// Stand-in for the ad SDK, which no registry serves: a plain replacement that lets the app run.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAProperties {

    private final String positionId;
    private NGAVideoListener listener;

    public NGAVideoProperties(Activity activity, String appId, String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setListener(NGAVideoListener listener) {
        this.listener = listener;
    }

    public NGAVideoListener getListener() {
        return listener;
    }
}
