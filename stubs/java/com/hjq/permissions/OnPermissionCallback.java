// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry here
// serves. Same meaning as OnPermission: onGranted(granted, all) when any were granted, onDenied(denied,
// never) when any were denied. onDenied has an empty default, since callers call super.onDenied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
