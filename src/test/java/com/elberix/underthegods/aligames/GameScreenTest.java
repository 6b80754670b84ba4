/*
 * Drives AppActivity under Robolectric and checks what each static call from the game's script
 * produces: the script strings sent back through the Cocos2dx bridge, the ad requests the ad SDK
 * logs, and the state handed to the login and payment SDK. Every test starts from a set-up
 * activity with the main looper idled and the log cleared, so assertions see only what the test
 * itself causes. Scripts and ad requests are read back from ShadowLog by tag, in log order. Static
 * state that a test changes, the video position id and whether payments are answered as paid, is
 * put back after each test.
 */
package com.elberix.underthegods.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.pbnetuc.Payment;
import com.pbnetuc.Platform;
import com.pbnetuc.Sdk;
import com.pbnetuc.User;
import com.pbnetuc.entity.GameRoleInfo;
import com.pbnetuc.entity.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

/** The game screen and the static calls that the game's script makes. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * Prefix of every call into the script's Main component; an expected script is this prefix
     * plus the call, e.g. MAIN + "privacyFail()".
     */
    private static final String MAIN = "var node=cc.find('Canvas');node.getComponent('Main').";
    /**
     * Prefix for the com_func component, which receives the payment results pay_fail and
     * pay_success.
     */
    private static final String COM_FUNC = "var node=cc.find('Canvas');node.getComponent('com_func').";
    /**
     * Read once when the class loads, before any test or startAd can overwrite the static field,
     * so that reset can restore it.
     */
    private static final String FIRST_POS_ID = MediaAdConfig.videoPosId;

    private ActivityController<AppActivity> controller;
    private AppActivity game;

    /**
     * setup runs create, start and resume; idling the main looper then lets posted work finish
     * before the log is cleared, so later asserts count only the test's own output.
     */
    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        game = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
    }

    @After
    public void reset() {
        // startAd rewrites this static and one test empties it; without restoring it, the next
        // test's activity would preload with a different position id.
        MediaAdConfig.videoPosId = FIRST_POS_ID;
        // Payment is a singleton, so answering payments as paid would otherwise carry into the
        // next test.
        Payment.getInstance().setAnswersPaid(false);
    }

    /**
     * Collects the messages logged under one tag, in the order logged; ShadowLog.clear empties
     * what it returns.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The bridge logs each script it evaluates under its TAG, which is how the tests see what Java
     * sent to the game.
     */
    private static List<String> scripts() {
        return messages(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /**
     * The ad SDK logs each request as "loadAd <positionId> <extras>".
     */
    private static List<String> adRequests() {
        return messages("NGASDK");
    }

    @Test
    public void startShowsTheGlViewAsksForStorageAndPreloadsAVideo() {
        // A second activity is built so that its own start is seen; the log was cleared after
        // startGame, so the single ad request counted here is this activity's preload.
        AppActivity fresh = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = fresh.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(Arrays.asList(shadowOf(fresh).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertSame(fresh, AppActivity.app);
        assertNotNull(AppActivity.myVibrator);
        assertEquals(1, adRequests().size());
        // The preload uses the position id the class started with, and its extras carry an
        // ad_request_id beginning video#.
        assertTrue(adRequests().get(0).startsWith("loadAd " + FIRST_POS_ID + " {ad_request_id=video#"));
        assertNotNull(Platform.getInstance().getLoginNotifier());
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK's init success message is logged only after the looper runs again.
        assertTrue(messages("Init:").contains("初始化成功"));
    }

    @Test
    public void privacyAndAgreementFromTheGame() {
        // Drains the first recorded start, the storage permission request, so the next read gets
        // showPrivacy's intent.
        shadowOf(game).getNextStartedActivity(); // the storage permission request
        // Type "1" opens PrivacyActivity with flag "a", which marks the request as coming from the
        // game.
        AppActivity.showPrivacy("1");
        Intent toPrivacy = shadowOf(game).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), toPrivacy.getComponent().getClassName());
        assertEquals("a", toPrivacy.getStringExtra("flag"));
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, toPrivacy).setup().get();
        // From the game, disagree calls privacyFail in the script instead of storing a refusal.
        privacy.findViewById(R.id.btn_disagree).performClick();
        assertTrue(privacy.isFinishing());
        assertEquals(Arrays.asList(MAIN + "privacyFail()"), scripts());

        // Type "2" opens UserActivity with the same flag.
        AppActivity.showPrivacy("2");
        Intent toUser = shadowOf(game).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), toUser.getComponent().getClassName());
        assertEquals("a", toUser.getStringExtra("flag"));
        UserActivity user = Robolectric.buildActivity(UserActivity.class, toUser).setup().get();
        // From the game, agree only closes: no splash starts, AgreePrivacy stays unset and the
        // script gets nothing, so the count stays at the one privacyFail.
        user.findViewById(R.id.btn_agree).performClick();
        assertTrue(user.isFinishing());
        assertNull(shadowOf(user).getNextStartedActivity());
        assertNull(game.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("AgreePrivacy", null));
        assertEquals(1, scripts().size());

        // Type "3" starts no activity.
        AppActivity.showPrivacy("3");
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void loginSendsTokenAndUid_cancelAndFailureSendLoginFail() {
        // The three calls together send three scripts, each a getUserPara with a non-empty token
        // and a uid beginning guest-.
        AppActivity.init_quick("");
        AppActivity.startLoginActivity("");
        AppActivity.logout("");
        assertEquals(3, scripts().size());
        for (String script : scripts()) {
            // \Q and \E quote the prefix so its dots and parentheses match literally; [^']+
            // accepts any token or uid without a quote.
            assertTrue(script, script.matches("\\Q" + MAIN + "getUserPara('\\E[^']+','guest-[^']+'\\)"));
        }
        ShadowLog.clear();
        // Cancel and failure from the login notifier both send the same loginFail script.
        Platform.getInstance().getLoginNotifier().onCancel();
        Platform.getInstance().getLoginNotifier().onFailed("1", "failed");
        assertEquals(Arrays.asList(MAIN + "loginFail()", MAIN + "loginFail()"), scripts());
    }

    @Test
    public void logoutAndAccountSwitchSendLoginOutClick() {
        Platform.getInstance().getLogoutNotifier().onSuccess();
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(null);
        // Three notifications are raised, and exactly two login_out_click scripts are expected.
        assertEquals(Arrays.asList(MAIN + "login_out_click()", MAIN + "login_out_click()"), scripts());
    }

    @Test
    public void roleInfoReachesTheSdk() {
        // The arguments fill role id, name, level, balance, creation time and the new-role flag;
        // server id, server name, VIP level and party name come out as fixed values that no
        // argument supplies.
        AppActivity.setUserInfo("r1", "Hero", "12", "300", "1700000000", "TRUE");
        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        assertEquals("1", role.getServerID());
        assertEquals("通用服务器", role.getServerName());
        assertEquals("Vip0", role.getVipLevel());
        assertEquals("", role.getPartyName());
        assertEquals("r1", role.getGameRoleID());
        assertEquals("Hero", role.getGameRoleName());
        assertEquals("12", role.getGameUserLevel());
        assertEquals("300", role.getGameBalance());
        assertEquals("1700000000", role.getRoleCreateTime());
        // "TRUE" marks a new role; "yes" below does not.
        assertTrue(User.getInstance().isNewRole());
        AppActivity.setUserInfo("r1", "Hero", "12", "300", "1700000000", "yes");
        assertFalse(User.getInstance().isNewRole());
    }

    @Test
    public void payIsRefusedUnlessPaid_andBadNumbersNeverReachTheSdk() {
        // The count "2" and amount "600" are parsed to numbers, and the fourth argument, "12",
        // becomes the order's extras.
        AppActivity.pay("cp1", "r1", "Hero", "12", "300", "Gems", "2", "600", "g1", "Gems", "1700000000");
        assertEquals(2, Payment.getInstance().getOrderInfo().getCount());
        assertEquals(600, Payment.getInstance().getOrderInfo().getAmount());
        assertEquals("12", Payment.getInstance().getOrderInfo().getExtrasParams());
        assertEquals("r1", Payment.getInstance().getGameRoleInfo().getGameRoleID());
        // Payments are not answered as paid by default, so the order ends in pay_fail.
        assertEquals(Arrays.asList(COM_FUNC + "pay_fail()"), scripts());

        // A cancel from the pay notifier adds a second pay_fail.
        Platform.getInstance().getPayNotifier().onCancel("cp1");
        assertEquals(COM_FUNC + "pay_fail()", scripts().get(1));

        ShadowLog.clear();
        // Once payments answer as paid, the result is pay_success with the cp order id and one
        // more non-empty value.
        Payment.getInstance().setAnswersPaid(true);
        AppActivity.pay("cp2", "r1", "Hero", "12", "300", "Gems", "1", "300", "g1", "Gems", "1700000000");
        assertEquals(1, scripts().size());
        assertTrue(scripts().get(0), scripts().get(0).matches("\\Q" + COM_FUNC + "pay_success('cp2','\\E[^']+'\\)"));

        try {
            // Count "two" fails number parsing with NumberFormatException before an order is
            // handed over, so the SDK still holds cp2.
            AppActivity.pay("cp3", "r1", "Hero", "12", "300", "Gems", "two", "300", "g1", "Gems", "1700000000");
            throw new AssertionError("a count that is no number must not be paid");
        } catch (NumberFormatException expected) {
            assertEquals("cp2", Payment.getInstance().getOrderInfo().getCpOrderID());
        }
    }

    @Test
    public void rewardedVideoShowsTheReadyAdRewardsAndPreloadsAgain() {
        // Key "954765413" sets videoPosId to "1702874688820"; the script then gets the reward and
        // then the close.
        AppActivity.startAd("954765413");
        assertEquals("1702874688820", MediaAdConfig.videoPosId);
        assertEquals(Arrays.asList(MAIN + "getAdReward()", MAIN + "closeAdReward()"), scripts());
        // Both requests use the new position id, and each carries its own 36-character UUID as
        // request id, so the two differ.
        assertEquals(2, adRequests().size());
        for (String request : adRequests()) {
            assertTrue(request, request.matches("loadAd 1702874688820 \\{ad_request_id=video#[0-9a-f-]{36}\\}"));
        }
        assertNotEquals(adRequests().get(0), adRequests().get(1));

        // An unknown key leaves the position id as it was.
        AppActivity.startAd("unknown");
        assertEquals("1702874688820", MediaAdConfig.videoPosId);
    }

    @Test
    public void rewardedVideoWithNoReadyAdLoadsOneAndShowsIt() {
        // The second activity's preload runs with an empty position id, which the ad SDK answers
        // with onErrorAd, so no ad is ready for it.
        MediaAdConfig.videoPosId = "";
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLog.clear();
        AppActivity.startAd("954765410");
        assertEquals(Arrays.asList(MAIN + "getAdReward()", MAIN + "closeAdReward()"), scripts());
        // Three requests in all, the first already using the position of key "954765410".
        assertEquals(3, adRequests().size());
        assertTrue(adRequests().get(0).startsWith("loadAd 1702263355306 {ad_request_id=video#"));
    }

    @Test
    public void backKeyRunsTheSdkExitWhichClosesTheGame() {
        // The down event is consumed and leaves the game open; the up event runs the SDK exit,
        // which finishes the activity.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(game.isFinishing());
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(game.isFinishing());
    }

    @Test
    public void scriptHelpers() {
        // The default locale is swapped only inside try, so a failing assert still restores it for
        // later tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        try {
            assertEquals("zh_cn", AppActivity.getLanguage(""));
        } finally {
            Locale.setDefault(before);
        }

        AppActivity.setPkgName();
        // The package name reaches the script with slashes in place of dots.
        assertEquals(Arrays.asList(MAIN + "setPkgName('com/elberix/underthegods/aligames')"), scripts());

        AppActivity.vibrate(300);
        // The vibrator taken at start runs for the milliseconds given.
        assertEquals(300, ((ShadowVibrator) shadowOf(AppActivity.myVibrator)).getMilliseconds());

        // Another app's task is listed first; setToFront must still log exactly one message under
        // "topActivity**:", the game's package name.
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("other.app", "other.app.Main");
        ActivityManager.RunningTaskInfo ours = new ActivityManager.RunningTaskInfo();
        ours.topActivity = new ComponentName(game, AppActivity.class);
        shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(other, ours));
        AppActivity.setToFront("");
        assertEquals(Arrays.asList(game.getPackageName()), messages("topActivity**:"));
    }

    @Test
    public void lifecycleReachesSdkAndSdkWrapper() {
        // Walks every lifecycle step plus new intent, activity result, configuration change, state
        // save and restore and back press, so each can be checked to reach the SDK, seen by its
        // log under Sdk.TAG, or SDKWrapper.
        controller.pause().stop().restart().start().resume();
        controller.newIntent(new Intent());
        game.onActivityResult(1, 0, null);
        game.onConfigurationChanged(new Configuration());
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        controller.restoreInstanceState(state);
        game.onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(messages(Sdk.TAG).containsAll(Arrays.asList("onPause", "onStop", "onRestart", "onStart",
                "onResume", "onNewIntent", "onActivityResult", "onDestroy")));
        // SDKWrapper's log holds exactly these four, in call order.
        assertEquals(Arrays.asList("onConfigurationChanged", "onSaveInstanceState", "onRestoreInstanceState",
                "onBackPressed"), messages("SDKWrapper"));
        assertTrue(game.isFinishing());
    }
}
