/*
 * Checks two helpers: SplashAdTemplate, which builds a view naming the game and hands out the
 * container a splash ad goes into, and PermissionHelper, which requests only permissions not yet
 * granted and reports the outcome through a callback. The callback stores what it receives in two
 * fields so each step can assert on them.
 */
package com.elberix.underthegods.aligames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The splash ad template and the permission helper. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * The permissions the callback last reported as granted.
     */
    private String[] granted;
    /**
     * Boxed so that null means the callback has not run since it was last reset.
     */
    private Boolean all;

    private final PermissionHelper.RequestPermissionCallback callback = (permissions, allPermissions) -> {
        granted = permissions;
        all = allPermissions;
    };

    @Test
    public void splashAdTemplateShowsThisAppAndHandsOutItsAdContainer() {
        SplashAdTemplate template = new SplashAdTemplate(RuntimeEnvironment.getApplication());
        TextView name = template.getView().findViewById(R.id.tv_game_name);
        assertEquals("Under the Gods", name.getText().toString());
        assertNotNull(template.getView().findViewById(R.id.tv_game_icon).getBackground());
        // The container handed out is the very view inside the template's layout, not a copy.
        assertSame(template.getView().findViewById(R.id.adp_splash_container), template.getAdContainer());
    }

    @Test
    public void permissionHelperAsksOnlyForMissingOnesAndReportsTheGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // VIBRATE is granted beforehand, so only CAMERA and RECORD_AUDIO should be requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        PermissionHelper helper = new PermissionHelper();

        helper.requestPermission(activity, new String[]{Manifest.permission.VIBRATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, callback);
        // The request leaves out the granted permission and keeps the others in order.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Asking does not call back; the answer comes later through onRequestPermissionsResult.
        assertNull(all);

        // A result carrying request code 1 is ignored and the callback does not run.
        helper.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertNull(all);
        // 0 is granted and -1 denied, so granted holds only CAMERA and all is false.
        helper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_PERMISSION,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new int[]{0, -1});
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, granted);
        assertFalse(all);

        // With both results 0, all becomes true.
        helper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE_PERMISSION,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new int[]{0, 0});
        assertTrue(all);

        shadowOf(activity).clearNextStartedActivities();
        // With nothing missing, the callback runs at once with the asked permission and all true,
        // and nothing is started.
        helper.requestPermission(activity, new String[]{Manifest.permission.VIBRATE}, callback);
        assertArrayEquals(new String[]{Manifest.permission.VIBRATE}, granted);
        assertTrue(all);
        assertNull(shadowOf(activity).getNextStartedActivity());

        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to M, the first level with runtime permissions, to check that this
        // path also sends a request and waits; finally restores the real level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            all = null;
            helper.requestPermission(activity, new String[]{Manifest.permission.CAMERA}, callback);
            assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            assertNull(all);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
