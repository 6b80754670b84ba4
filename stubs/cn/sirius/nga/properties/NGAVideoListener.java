// Stand-in for the ad SDK, which no registry serves: a plain replacement that lets the app run.
package cn.sirius.nga.properties;

public interface NGAVideoListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onErrorAd(int errCode, String errMsg);

    void onShowAd();

    void onCloseAd();

    void onClickAd();

    void onCompletedAd();
}
