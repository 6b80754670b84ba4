// Stand-in for the login and payment SDK, which no registry serves: a plain replacement that lets the app run.
package com.pbnetuc.entity;

public class UserInfo {

    private final String uid;
    private final String token;

    public UserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
