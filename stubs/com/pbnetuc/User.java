// Stand-in for the login and payment SDK, which no registry serves: a plain replacement that lets the app run.
// Login signs in a guest with a UID and token made for that login.
package com.pbnetuc;

import android.app.Activity;

import com.pbnetuc.entity.GameRoleInfo;
import com.pbnetuc.entity.UserInfo;

import java.util.UUID;

public class User {

    private static final User instance = new User();
    private GameRoleInfo gameRoleInfo;
    private boolean newRole;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (Platform.getInstance().getLoginNotifier() != null) {
            String uid = "guest-" + UUID.randomUUID().toString().substring(0, 8);
            Platform.getInstance().getLoginNotifier().onSuccess(new UserInfo(uid, UUID.randomUUID().toString()));
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isNewRole) {
        this.gameRoleInfo = gameRoleInfo;
        this.newRole = isNewRole;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isNewRole() {
        return newRole;
    }
}
