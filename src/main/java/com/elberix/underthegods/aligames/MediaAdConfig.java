package com.elberix.underthegods.aligames;

/**
 * The ad SDK's ids. appId and the first videoPosId are placeholders for the real ids; startAd sets
 * videoPosId from the key that the script hands it.
 */
public class MediaAdConfig {
    public static String appId = "YOUR_AD_APP_ID";
    public static String videoPosId = "YOUR_VIDEO_POS_ID";

    public static String toStringFormat() {
        return "MediaAdConfig{appId=" + appId + ", videoPosId=" + videoPosId + "}";
    }
}
