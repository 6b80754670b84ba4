// Stand-in for the login and payment SDK, which no registry serves: a plain replacement that lets the app run.
package com.pbnetuc.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
