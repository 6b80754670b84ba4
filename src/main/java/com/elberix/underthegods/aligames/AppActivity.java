/*
 * Connects the Cocos JS game to Android, a platform SDK for account and payment, and a
 * rewarded-video ad SDK. The JS side calls the public static methods through the Java bridge. Most
 * of them post SDK work to the UI thread. Results go back to the game as script strings evaluated
 * on the GL thread, calling components on the 'Canvas' node. onCreate sets the shared static
 * `app`, starts both SDKs and registers the platform notifiers, so every static method needs
 * onCreate to have run first. Ready ad controllers wait in a queue that showAd drains, and every
 * close or completion starts a new preload.
 */
package com.elberix.underthegods.aligames;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAGeneralProperties;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.sirius.nga.shell.AdConfig;

import com.pbnetuc.Payment;
import com.pbnetuc.Platform;
import com.pbnetuc.Sdk;
import com.pbnetuc.User;
import com.pbnetuc.entity.GameRoleInfo;
import com.pbnetuc.entity.OrderInfo;
import com.pbnetuc.entity.UserInfo;
import com.pbnetuc.notifier.ExitNotifier;
import com.pbnetuc.notifier.InitNotifier;
import com.pbnetuc.notifier.LoginNotifier;
import com.pbnetuc.notifier.LogoutNotifier;
import com.pbnetuc.notifier.PayNotifier;
import com.pbnetuc.notifier.SwitchAccountNotifier;

import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Passed to the platform SDK in onCreate as the orientation flag; at false, the SDK is told
     * the game is not landscape.
     */
    boolean isLandscape = false;
    /**
     * Set in onCreate and used by every static method and SDK callback; it stays null if onCreate
     * returns early on the first launch.
     */
    public static AppActivity app;
    private Context mContext;
    public static Vibrator myVibrator;
    /**
     * Set to true when login succeeds with a non-null user.
     */
    private static boolean isLogin;
    /**
     * Holds only the most recently readied video controller; showing goes through mControllerQueue
     * instead.
     */
    private NGAVideoController mController;
    private NGAVideoListener mVideoListener;
    /**
     * Ready controllers in arrival order; poll in showAd removes each one, so a controller is
     * shown at most once.
     */
    private Queue<NGAdController> mControllerQueue = new ConcurrentLinkedQueue<>();
    /**
     * Key under which obtainAdRequestId stores the per-request id in the properties' extra info.
     */
    public static final String KEY_AD_REQUEST_ID = "ad_request_id";
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;

    /*
    退出游戏
     */

    public static void exitgame(String s) {
        // The argument is ignored; the process is killed from the UI thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        });
    }

    /*
    获取系统语言
    */

    public static String getLanguage(String s) {
        // Lowercased language and country joined by "_", for example "en" and "US" give "en_us"; a
        // locale with no country gives "en_".
        String language = Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toLowerCase();
        Log.d("Language**:", language);
        return language;
    }

    /*
    获取登陆参数，返回给Cocos引擎
     */
    public void getUserPara(final String token, final String userID) {
        // The script runs on the GL thread, where the Cocos JS engine runs, so this can be called
        // from SDK callback threads.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("Uid**:", userID);
                Log.d("Uid**:", token);
                // Calls Main.getUserPara with the token first and the user id second, each
                // inserted between single quotes.
                String call_jsb = "var node=cc.find('Canvas');node.getComponent('Main').getUserPara('" + token + "','" + userID + "')";
                Cocos2dxJavascriptJavaBridge.evalString(call_jsb);
            }
        });
    }

    /*
    设置SDK回调
     */
    private void initQkNotifiers() {
        // Each notifier reports its result to the game by evaluating a script on the GL thread,
        // apart from the pure logging branches and exit, which finishes the activity.
        Platform.getInstance()
                .setInitNotifier(new InitNotifier() {
                    // Per-notifier counter starting at 0; it is never reset, so the retry limit
                    // covers the whole process.
                    private int retries;

                    @Override
                    public void onSuccess() {
                        Log.d("Init:", "初始化成功");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        // On init failure, init is called again with the same product code and
                        // key, at most three times.
                        if (retries++ < 3) {
                            Sdk.getInstance().init(app, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
                        }
                    }
                })
                .setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A null user is ignored, so the game gets neither user data nor a
                        // loginFail call in that case.
                        if (userInfo != null) {
                            isLogin = true;
                            String token = userInfo.getToken();
                            String uid = userInfo.getUID();
                            getUserPara(token, uid);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and failure both call the same Main.loginFail with no arguments,
                        // so the game cannot tell them apart.
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String login_fail = "var node=cc.find('Canvas');node.getComponent('Main').loginFail()";
                                Cocos2dxJavascriptJavaBridge.evalString(login_fail);
                            }
                        });
                        Log.d("Init:", "取消登陆");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String login_fail = "var node=cc.find('Canvas');node.getComponent('Main').loginFail()";
                                Cocos2dxJavascriptJavaBridge.evalString(login_fail);
                            }
                        });
                        Log.d("登陆失败原因：", code);
                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        // A successful logout makes the game run its Main.login_out_click handler.
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String logout = "var node=cc.find('Canvas');node.getComponent('Main').login_out_click()";
                                Cocos2dxJavascriptJavaBridge.evalString(logout);
                            }
                        });
                        Log.d("Logout:", "注销成功");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.d("注销失败原因：", code);
                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A successful account switch runs the same login_out_click handler as
                        // logout; the new user's token is not forwarded here.
                        if (userInfo != null) {
                            app.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    String logout = "var node=cc.find('Canvas');node.getComponent('Main').login_out_click()";
                                    Cocos2dxJavascriptJavaBridge.evalString(logout);
                                }
                            });
                            Log.d("SwitchAccount:", "切换账号成功");
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d("SwitchAccount:", "取消切换账号");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.d("切换账号失败:", code);
                    }
                })
                .setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(final String cpOrderID, final String orderID, String extraParam) {
                        Log.d("Pay:", "支付成功");
                        // Success goes to the 'com_func' component, not 'Main', and passes both
                        // the game's order id and the SDK order id.
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String pay_success = "var node=cc.find('Canvas');node.getComponent('com_func').pay_success('" + cpOrderID + "','" + orderID + "')";
                                Cocos2dxJavascriptJavaBridge.evalString(pay_success);
                            }
                        });
                    }

                    @Override
                    public void onCancel(String cpOrderID) {
                        Log.d("支付取消，cpOrderID:", cpOrderID);
                        // Cancel and failure both call com_func.pay_fail without arguments.
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String pay_fail = "var node=cc.find('Canvas');node.getComponent('com_func').pay_fail()";
                                Cocos2dxJavascriptJavaBridge.evalString(pay_fail);
                            }
                        });
                    }

                    @Override
                    public void onFailed(String cpOrderID, String orderID, String extraParam) {
                        Log.d("支付失败:", "pay failed,cpOrderID:" + cpOrderID + ",message:" + orderID);
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String pay_fail = "var node=cc.find('Canvas');node.getComponent('com_func').pay_fail()";
                                Cocos2dxJavascriptJavaBridge.evalString(pay_fail);
                            }
                        });
                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        // Ends only this activity; it does not call System.exit.
                        finish();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.d("退出失败:", code);
                    }
                });
    }

    /**
     * If the SDK shows its own exit dialog, exit is delegated at once; otherwise a local confirm
     * dialog appears and only its positive button calls the SDK exit, while the negative button
     * just dismisses it.
     */
    private void exit(String arg) {
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(this);
        } else {
            new AlertDialog.Builder(this).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(AppActivity.this);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * Opens the platform login flow directly on the calling thread, unlike init_quick, which posts
     * the same call to the UI thread.
     */
    public static void logout(String arg) {
        User.getInstance().login(app);
    }


    /*
    登陆跳转
     */
    public static void init_quick(String str) {
        // The login call is posted to the UI thread because the SDK opens login screens.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(app);
            }
        });
    }

    public static void reboot(String arg) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Relaunches the app by scheduling its launch intent 500 ms ahead and then killing
                // the process, so the alarm starts a fresh process.
                Intent launchIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                PendingIntent restartIntent = PendingIntent.getActivity(app.getApplicationContext(), 0, launchIntent, 0);
                AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time and does not wake a sleeping device, so the relaunch
                // may wait until the device is awake.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, restartIntent);
                System.exit(0);
            }
        });
    }

    /*
    向Cocos引擎传递包名
     */
    public static void setPkgName() {
        // Sends the package name in slash form, as a fixed string, to Main.setPkgName.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("PkgName**:", "com/elberix/underthegods/aligames");
                String call_jsb = "var node=cc.find('Canvas');node.getComponent('Main').setPkgName('com/elberix/underthegods/aligames')";
                Cocos2dxJavascriptJavaBridge.evalString(call_jsb);
            }
        });
    }

    /*
    调整App到前台
     */
    public static void setToFront(String arg) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Walks at most 100 entries from getRunningTasks and logs the first whose top
                // activity is in this package, then stops.
                ActivityManager activityManager = (ActivityManager) app.getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
                    if (runningTaskInfo.topActivity.getPackageName().equals(app.getPackageName())) {
                        Log.d("topActivity**:", runningTaskInfo.topActivity.getPackageName());
                        break;
                    }
                }
            }
        });
    }

    /*
    拦截返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of the back key are consumed; only the release calls the SDK
        // exit, so one press triggers it once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Sdk.getInstance().exit(app);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this instance is not the root of its task, none of the setup below runs, and `app`
        // keeps any earlier value.
        if (!isTaskRoot()) {
            return;
        }

        // If the permission check throws, the request is still made; request code 1 is used in
        // both paths.
        try {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception e) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // `app` must be set before the calls below, because the notifiers and initAdSdk reach the
        // activity through it.
        app = this;
        mContext = getApplicationContext();
        SDKWrapper.getInstance().init(this);
        Sdk.getInstance().onCreate(this);
        Platform.getInstance().setIsLandScape(app.isLandscape);
        // The same product code and key are reused by the init retry in the init notifier.
        Sdk.getInstance().init(app, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        app.initQkNotifiers();
        // On success, the ad SDK init preloads one video ad without showing it.
        app.initAdSdk();
        // Stored statically for vibrate(); calling vibrate before this line runs leaves myVibrator
        // null.
        myVibrator = (Vibrator) app.getSystemService(Service.VIBRATOR_SERVICE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // SDKWrapper saves its state before the framework does; restore below uses the same order.
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /*
    cocos引擎跳转广告1
     */
    public static void startAd(String str) {
        Log.d("jsb callback", "************************jsb callback**************************");
        // Maps the id sent by the game to a video position id. An id not listed leaves the
        // previous videoPosId in place. The new id only affects loads started after this point,
        // because showAd first uses any controller already queued.
        if (str.equals("954765413")) {
            MediaAdConfig.videoPosId = "1702874688820";
        } else if (str.equals("954765410")) {
            MediaAdConfig.videoPosId = "1702263355306";
        } else if (str.equals("954765407")) {
            MediaAdConfig.videoPosId = "1702371326353";
        } else if (str.equals("954765404")) {
            MediaAdConfig.videoPosId = "1702263355304";
        } else if (str.equals("954765403")) {
            MediaAdConfig.videoPosId = "1702371326351";
        } else if (str.equals("954765386")) {
            MediaAdConfig.videoPosId = "1702371326350";
        } else if (str.equals("954765369")) {
            MediaAdConfig.videoPosId = "1702371326349";
        }

        // Shows a queued ad, or loads one with auto-show if the queue is empty.
        app.showAd();
    }

    public static void onCloseAd(String str) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // After a close, a new ad is preloaded without auto-show and the game is told
                // through Main.closeAdReward.
                app.loadAd(app, false);
                String adClose = "var node=cc.find('Canvas');node.getComponent('Main').closeAdReward()";
                Cocos2dxJavascriptJavaBridge.evalString(adClose);
            }
        });
    }

    public static void onCompletedAd(String str) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // After completion, a new ad is preloaded and Main.getAdReward grants the reward.
                app.loadAd(app, false);
                String adCompleted = "var node=cc.find('Canvas');node.getComponent('Main').getAdReward()";
                Cocos2dxJavascriptJavaBridge.evalString(adCompleted);
            }
        });

    }

    public static void vibrate(int milliseconds) {
        // The int duration is widened to the long that Vibrator.vibrate takes; myVibrator comes
        // from onCreate.
        myVibrator.vibrate(milliseconds);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle hook calls the framework first and then forwards the same event to the
        // platform SDK.
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("初始化:", "初始化");
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    public void showAd() {
        // Takes the oldest ready controller. With none ready, it loads with showAfterComplete set,
        // so the ad appears once onReadyAd fires.
        NGAdController controller = mControllerQueue.poll();
        if (controller != null) {
            controller.showAd();
        } else {
            app.loadAd(app, true);
        }
    }


    @Override
    public void onBackPressed() {
        // SDKWrapper is told first, then the SDK exit flow starts, then super applies the default
        // back behaviour.
        SDKWrapper.getInstance().onBackPressed();
        Sdk.getInstance().exit(app);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of the back key counts; releases and other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Double-press to exit. A press at 10000 ms shows the toast and stores 10000. A press
            // at 11500 is 1500 ms later, so it calls exit. A press at 12500 instead is 2500 ms
            // later, so it shows the toast again and stores 12500.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                Sdk.getInstance().exit(app);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置游戏角色信息
     *
     * @param roleCreateTime 用户角色创建时间
     */

    public static void setUserInfo(String roleId, String roleName, String gameUserLevel, String roleBalance, String
            roleCreateTime, String newRole) {
        // The server id, server name, VIP level and empty party name are fixed; only the role
        // fields come from the caller.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID("1");
        gameRoleInfo.setServerName("通用服务器");
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(gameUserLevel);
        gameRoleInfo.setVipLevel("Vip0");
        gameRoleInfo.setGameBalance(roleBalance);
        gameRoleInfo.setPartyName("");
        gameRoleInfo.setRoleCreateTime(roleCreateTime);
        // parseBoolean gives true only for "true" in any letter case; any other text, or null,
        // gives false.
        boolean isNewRole = Boolean.parseBoolean(newRole);
        // 传入游戏角色信息
        User.getInstance().setGameRoleInfo(app, gameRoleInfo, isNewRole);
    }

    /**
     * 支付参数
     */
    public static void pay(String cpOrderID, String gameRoleId, String gameRoleName, String gameUserLevel, String
            gameBalance, String goods_name, String count, String amount, String
                                   goodsID, String goodsDesc, String roleCreateTime) {
        // Builds the same role info as setUserInfo, so both report identical server and VIP
        // values.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID("1");
        gameRoleInfo.setServerName("通用服务器");
        gameRoleInfo.setGameRoleName(gameRoleName);
        gameRoleInfo.setGameRoleID(gameRoleId);
        gameRoleInfo.setGameUserLevel(gameUserLevel);
        gameRoleInfo.setVipLevel("Vip0");
        gameRoleInfo.setGameBalance(gameBalance);  // 游戏中用户所拥有的虚拟币金额
        gameRoleInfo.setPartyName("");
        gameRoleInfo.setRoleCreateTime(roleCreateTime);
        // 设置支付信息
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(cpOrderID);
        orderInfo.setGoodsName(goods_name);
        orderInfo.setGoodsDesc(goodsDesc);
        // Count and amount must be decimal integers; otherwise parseInt throws
        // NumberFormatException and no payment starts.
        orderInfo.setCount(Integer.parseInt(count));
        orderInfo.setAmount(Integer.parseInt(amount));
        orderInfo.setGoodsID(goodsID);
        // The user level is sent as the order's extra parameter.
        orderInfo.setExtrasParams(gameUserLevel);
        // 传入订单信息和游戏帐号信息
        Payment.getInstance().pay(app, orderInfo, gameRoleInfo);
    }

    public static void showPrivacy(String str) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // "1" opens the privacy screen and "2" opens the user agreement; any other value
                // does nothing.
                if (str.equals("1")) {
                    app.showPrivacy();
                }
                if (str.equals("2")) {
                    app.showUser();
                }
            }
        });
    }

    private void showPrivacy() {
        Log.d("打开隐私:", "打开隐私");
        Intent intent = new Intent(app.getApplicationContext(), PrivacyActivity.class);
        // Both screens are started with the extra "flag" set to "a".
        intent.putExtra("flag", "a");
        this.startActivity(intent);
    }

    private void showUser() {
        Log.d("打开用户协议:", "打开用户协议");
        Intent intent = new Intent(app.getApplicationContext(), UserActivity.class);
        intent.putExtra("flag", "a");
        this.startActivity(intent);
    }

    public static void startLoginActivity(String s) {
        // Same login call as init_quick, posted to the UI thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(app);
            }
        });
    }

    public static void privacyFail() {
        // Tells the game through Main.privacyFail on the GL thread.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String privacy_false = "var node=cc.find('Canvas');node.getComponent('Main').privacyFail()";
                Cocos2dxJavascriptJavaBridge.evalString(privacy_false);
            }
        });
    }

    private void initAdSdk() {
        // A success preloads a video ad without showing it; a failure is only logged, and there is
        // no retry.
        initSdk(this, new NGASDK.InitCallback() {
            @Override
            public void success() {
                Log.d("DemoApp", "广告SDK初始化成功");
                app.loadAd(app, false);
            }

            @Override
            public void fail(Throwable e) {
                Log.e("DemoApp", "广告SDK初始化异常：" + Log.getStackTraceString(e));
            }
        });
    }


    protected void initSdk(Context context, NGASDK.InitCallback callback) {
        Log.d("DemoApp", MediaAdConfig.toStringFormat());


        // Uses the app id from MediaAdConfig with debug logging, notifications and personalized
        // ads switched on, the same options as GameApplication uses.
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.init(context, new AdConfig.Builder()
                .setAppId(MediaAdConfig.appId)
                .setDebug(true)
                .showNotification(true)
                .supportPersonalizedAd(true) //是否支持个性化推荐
                .build(), callback);
    }

    /**
     * 加载激励视频广告
     */


    public void loadAd(final Activity activity, final boolean showAfterComplete) {

        // Reads MediaAdConfig.videoPosId at call time, so it picks up the last value set by
        // startAd.
        NGAVideoProperties props = new NGAVideoProperties(activity, MediaAdConfig.appId, MediaAdConfig.videoPosId);
        // Each load creates a new listener and overwrites mVideoListener; the showAfterComplete
        // value is captured separately for each load.
        props.setListener(mVideoListener = new NGAVideoListener() {

            @Override
            public void onRequestAd() {

            }

            @Override
            public <T extends NGAdController> void onReadyAd(T controller) {
                // The queue keeps every ready controller in arrival order; mController holds only
                // the latest. With showAfterComplete set, a finished load shows the queued ad.
                mControllerQueue.offer(controller);
                mController = (NGAVideoController) controller;
                if (showAfterComplete) {
                    showAd();
                }
            }


            @Override
            public void onErrorAd(final int errCode, final String errMsg) {

            }

            @Override
            public void onShowAd() {
            }

            @Override
            public void onCloseAd() {
                // Close and completion both go through the static handlers, which switch to the GL
                // thread and preload the next ad.
                AppActivity.onCloseAd("1");
            }

            @Override
            public void onClickAd() {
            }


            @Override
            public void onCompletedAd() {
                AppActivity.onCompletedAd("1");
            }
        });

        // Tags the request with a "video#" id before loading.
        obtainAdRequestId(props);

        // The load reports its result only through the listener above; onErrorAd does nothing, so
        // a failed load leaves the queue unchanged.
        NGASDKFactory.getNGASDK().loadAd(props);
    }

    public static void obtainAdRequestId(NGAProperties props) {
        // Picks a prefix from the properties type and adds a random UUID, for example "video#"
        // followed by the UUID for video properties; types not listed get no id.
        if (props instanceof NGAWelcomeProperties) {
            props.getExtraInfo().put(KEY_AD_REQUEST_ID, "splash#" + UUID.randomUUID().toString());
        } else if (props instanceof NGAInsertProperties) {
            props.getExtraInfo().put(KEY_AD_REQUEST_ID, "insert#" + UUID.randomUUID().toString());
        } else if (props instanceof NGABannerProperties) {
            props.getExtraInfo().put(KEY_AD_REQUEST_ID, "banner#" + UUID.randomUUID().toString());
        } else if (props instanceof NGAVideoProperties) {
            props.getExtraInfo().put(KEY_AD_REQUEST_ID, "video#" + UUID.randomUUID().toString());
        } else if (props instanceof NGAGeneralProperties) {
            props.getExtraInfo().put(KEY_AD_REQUEST_ID, "general#" + UUID.randomUUID().toString());
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer; the holder format below matches the 8-bit RGBA colour.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        glSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        // Places the GL surface above the window's other media surfaces.
        glSurfaceView.setZOrderMediaOverlay(true);

        // SDKWrapper receives the view before the engine gets it back from this method.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }


}
