// Part of the stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the
// headless fragment that asks for the permissions through requestPermissions, reports the outcome
// from onRequestPermissionsResult and removes itself. A fragment recreated without its request (the
// process was killed meanwhile) just removes itself.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class PermissionRequestFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5150;
    private static int nextTag;

    private ArrayList<String> all;
    private ArrayList<String> toAsk;
    private XXPermissions.Result result;

    static void launch(Activity activity, ArrayList<String> all, ArrayList<String> toAsk,
            XXPermissions.Result result) {
        PermissionRequestFragment f = new PermissionRequestFragment();
        f.all = new ArrayList<>(all);
        f.toAsk = new ArrayList<>(toAsk);
        f.result = result;
        f.setRetainInstance(true);
        activity.getFragmentManager().beginTransaction()
                .add(f, "com.hjq.permissions.request" + (nextTag++))
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (result == null) {
            removeSelf();
            return;
        }
        requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || result == null) return;
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : all) {
            boolean ok;
            int i = indexOf(permissions, p);
            if (i >= 0 && i < grantResults.length) {
                ok = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            } else if (toAsk.contains(p)) {
                ok = activity != null && XXPermissions.isGranted(activity, p);
            } else {
                ok = true; // held before the request
            }
            if (ok) {
                granted.add(p);
            } else {
                denied.add(p);
                // An answered denial with no rationale to show means "don't ask again" (or policy).
                if (i >= 0 && grantResults.length > 0 && activity != null
                        && !activity.shouldShowRequestPermissionRationale(p)) {
                    never = true;
                }
            }
        }
        XXPermissions.Result r = result;
        result = null;
        removeSelf();
        r.onResult(granted, denied, never);
    }

    private void removeSelf() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private static int indexOf(String[] array, String value) {
        if (array == null) return -1;
        for (int i = 0; i < array.length; i++) if (value.equals(array[i])) return i;
        return -1;
    }
}
