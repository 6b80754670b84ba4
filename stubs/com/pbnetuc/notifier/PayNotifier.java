// Stand-in for the login and payment SDK, which no registry serves: a plain replacement that lets the app run.
package com.pbnetuc.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderID, String orderID, String extraParam);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String extraParam);
}
