// Stand-in for the login and payment SDK, which no registry serves: a plain replacement that lets the app run.
// Keeps the app's notifiers and hands them back, so that the SDK's answers can reach them.
package com.pbnetuc;

import com.pbnetuc.notifier.ExitNotifier;
import com.pbnetuc.notifier.InitNotifier;
import com.pbnetuc.notifier.LoginNotifier;
import com.pbnetuc.notifier.LogoutNotifier;
import com.pbnetuc.notifier.PayNotifier;
import com.pbnetuc.notifier.SwitchAccountNotifier;

public class Platform {

    private static final Platform instance = new Platform();
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;
    private boolean landScape;

    public static Platform getInstance() {
        return instance;
    }

    public Platform setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    /** The stand-in has no exit dialog of its own. */
    public boolean isShowExitDialog() {
        return false;
    }

    public void setIsLandScape(boolean landScape) {
        this.landScape = landScape;
    }
}
