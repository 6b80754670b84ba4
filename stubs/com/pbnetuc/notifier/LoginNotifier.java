// Stand-in for the login and payment SDK, which no registry serves: a plain replacement that lets the app run.
package com.pbnetuc.notifier;

import com.pbnetuc.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String message);
}
