// Stand-in for the ad SDK, which no registry serves: a plain replacement that lets the app run.
package cn.sirius.nga;

public class NGASDKFactory {

    private static final NGASDK sdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return sdk;
    }
}
