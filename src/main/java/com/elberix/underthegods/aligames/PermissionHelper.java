/*
 * Asks the user for a set of Android runtime permissions and reports the outcome through one
 * callback. requestPermission stores the callback and checks each permission. If nothing is
 * missing, or the device is below API 23, it calls back at once. Otherwise it starts the system
 * request with REQUEST_CODE_PERMISSION. The host Activity must then forward its
 * onRequestPermissionsResult to this class, which filters the granted entries and notifies the
 * stored callback.
 */
package com.elberix.underthegods.aligames;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionHelper {

    public interface RequestPermissionCallback {
        /**
         * @param permission      成功了的权限
         * @param allPermissions  是否全部权限成功了
         */
        public void onPermissionGrantedResult(String[] permission, boolean allPermissions);
    }

    /**
     * Replaced on every requestPermission call, so only the latest caller is notified when a
     * result arrives.
     */
    private RequestPermissionCallback mRequestPermissionCallback;

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity, String[] permissions) {
        // A null list is treated as empty, which leaves nothing missing and reports success with
        // an empty array.
        if (null == permissions) {
            permissions = new String[0];
        }
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : Arrays.asList(permissions)) {
            if (activity.checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        // Below API 23, permissions are granted at install, so the full input is reported as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (mRequestPermissionCallback != null) {
                mRequestPermissionCallback.onPermissionGrantedResult(permissions, true);
            }

            return;
        } else {
            if (missingPermissions.size() == 0) {
                if (mRequestPermissionCallback != null) {
                    mRequestPermissionCallback.onPermissionGrantedResult(permissions, true);
                }
                return;
            } else {
                String[] param_permission_list = new String[missingPermissions.size()];
                missingPermissions.toArray(param_permission_list);
                // The answer arrives later through onRequestPermissionsResult, which the Activity
                // has to forward here.
                activity.requestPermissions(param_permission_list, REQUEST_CODE_PERMISSION);
            }
        }
    }
    private String[] obtainGrantedPermissions(String[] permissions, int[] grantResults){
        List<String> permissionList = new ArrayList<>();
        // For example, permissions [A, B] with grantResults [GRANTED, DENIED] yields [A].
        for (int i = 0; i < permissions.length; i++) {
            // grantResults must be index-aligned with permissions and at least as long.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);
            }
        }

        return permissionList.toArray(new String[]{});
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (REQUEST_CODE_PERMISSION == requestCode && mRequestPermissionCallback != null) {
            String[] permissionList = obtainGrantedPermissions(permissions, grantResults);
            // The flag is true only if every permission in this result was granted. Permissions
            // already held before the request are not in this array.
            mRequestPermissionCallback.onPermissionGrantedResult(permissionList,
                    permissionList.length == permissions.length);
        }
    }

    public void requestPermission(Activity activity, String[] permissions,
                                  RequestPermissionCallback callback) {
        this.mRequestPermissionCallback = callback;
        checkAndRequestPermission(activity, permissions);
    }

    public static final int REQUEST_CODE_PERMISSION = 1024;
}
