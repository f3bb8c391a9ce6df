// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves. Written from this
// project's callers: XXPermissions.with(activity).permission(String | String[])...request(callback).
// Permissions already held are answered at once; otherwise a headless fragment added to the activity
// asks through requestPermissions and answers from onRequestPermissionsResult. "never" is true when a
// denied permission has shouldShowRequestPermissionRationale false after the denial. Storage
// permissions that the running Android no longer grants to this app's target SDK (WRITE from Android
// 11, READ and WRITE from Android 13) count as granted: they would be refused without a dialog
// although they no longer guard anything the app can use.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    /** What a finished request reports. */
    interface Result {
        void onResult(List<String> granted, List<String> denied, boolean never);
    }

    private final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        if (permissions != null) for (String p : permissions) permission(p);
        return this;
    }

    public void request(final OnPermission callback) {
        start(new Result() {
            @Override
            public void onResult(List<String> granted, List<String> denied, boolean never) {
                if (callback == null) return;
                if (!granted.isEmpty()) callback.hasPermission(granted, denied.isEmpty());
                if (!denied.isEmpty()) callback.noPermission(denied, never);
            }
        });
    }

    public void request(final OnPermissionCallback callback) {
        start(new Result() {
            @Override
            public void onResult(List<String> granted, List<String> denied, boolean never) {
                if (callback == null) return;
                if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                if (!denied.isEmpty()) callback.onDenied(denied, never);
            }
        });
    }

    private void start(Result result) {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(activity, p)) missing.add(p);
        if (missing.isEmpty()) {
            result.onResult(new ArrayList<>(permissions), new ArrayList<String>(), false);
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) return;
        PermissionRequestFragment.launch(activity, permissions, missing, result);
    }

    static boolean isGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT < 23 || noLongerGranted(context, permission)) return true;
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean noLongerGranted(Context context, String permission) {
        int target = context.getApplicationInfo().targetSdkVersion;
        int sdk = Build.VERSION.SDK_INT;
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(permission)) return sdk >= 30 && target >= 30;
        if (Permission.READ_EXTERNAL_STORAGE.equals(permission)) return sdk >= 33 && target >= 33;
        return false;
    }
}
