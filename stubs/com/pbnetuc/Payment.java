// Stand-in for the login and payment SDK, which no registry serves: a plain replacement that lets the app run.
// Billing stand-in: every order answers unpaid, unless a test's own call to setAnswersPaid says
// otherwise; then it answers paid with an order id that it makes.
package com.pbnetuc;

import android.app.Activity;

import com.pbnetuc.entity.GameRoleInfo;
import com.pbnetuc.entity.OrderInfo;
import com.pbnetuc.notifier.PayNotifier;

import java.util.UUID;

public class Payment {

    private static final Payment instance = new Payment();
    private boolean answersPaid;
    private OrderInfo orderInfo;
    private GameRoleInfo gameRoleInfo;

    public static Payment getInstance() {
        return instance;
    }

    /** For tests only. */
    public void setAnswersPaid(boolean answersPaid) {
        this.answersPaid = answersPaid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        this.orderInfo = orderInfo;
        this.gameRoleInfo = gameRoleInfo;
        PayNotifier notifier = Platform.getInstance().getPayNotifier();
        if (notifier == null) {
            return;
        }
        if (answersPaid) {
            notifier.onSuccess(orderInfo.getCpOrderID(), UUID.randomUUID().toString(), orderInfo.getExtrasParams());
        } else {
            notifier.onFailed(orderInfo.getCpOrderID(), "not paid", orderInfo.getExtrasParams());
        }
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }
}
