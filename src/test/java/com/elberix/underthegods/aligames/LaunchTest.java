/*
 * Follows a first launch through the consent screens into the game: PrivacyActivity's agree opens
 * UserActivity, whose agree stores AgreePrivacy as "1" and opens SplashActivity, which opens
 * AppActivity after the splash delay. The stored answer in the "Setting" preferences decides later
 * launches: with "1" PrivacyActivity goes straight to the game, with "0" it shows its buttons
 * again. Each step is checked by the intent an activity started and by that activity finishing.
 */
package com.elberix.underthegods.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.pbnetuc.GameSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's start and the consent gate of a launch. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Reads the stored answer; null means none has been stored in this test.
     */
    private static String agreement() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("AgreePrivacy", null);
    }

    @Test
    public void applicationStartsTheAdSdkOnce() {
        // The application starts the ad SDK when Robolectric creates it for the test, and its
        // success message must appear exactly once under DemoApp.
        assertEquals(1, ShadowLog.getLogsForTag("DemoApp").stream()
                .filter(log -> log.msg.equals("广告SDK初始化成功")).count());
    }

    @Test
    public void firstLaunchAgreesTwiceThenSplashOpensTheGame_andNextLaunchSkipsTheDialogs() {
        // With no flag extra, agree hands on to UserActivity and closes the privacy screen.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.btn_agree).performClick();
        Intent toUser = shadowOf(privacy).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), toUser.getComponent().getClassName());
        assertTrue(privacy.isFinishing());

        // The intent has no flag "a", so UserActivity takes the launch path that stores the
        // answer.
        UserActivity user = Robolectric.buildActivity(UserActivity.class, toUser).setup().get();
        user.findViewById(R.id.btn_agree).performClick();
        assertEquals("1", agreement());
        Intent toSplash = shadowOf(user).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertTrue(user.isFinishing());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash paints its one view with the color from getBackgroundColor, here white.
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        // Nothing starts before the delay; idling for SPLASH_MILLIS runs the posted onSplashStop,
        // which opens the game.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With "1" stored, the next launch skips both dialogs and goes to the game at once.
        PrivacyActivity again = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals(AppActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void disagreeStoresRefusalAndCloses() {
        // Disagree at launch stores "0" and closes without opening anything.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.btn_disagree).performClick();
        assertEquals("0", agreement());
        assertTrue(privacy.isFinishing());
        assertNull(shadowOf(privacy).getNextStartedActivity());

        // UserActivity's disagree does the same.
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.btn_disagree).performClick();
        assertEquals("0", agreement());
        assertTrue(user.isFinishing());
        assertNull(shadowOf(user).getNextStartedActivity());

        // A stored "0" is not agreement: the privacy screen stays, its agree button showing.
        PrivacyActivity again = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.findViewById(R.id.btn_agree).isShown());
    }
}
