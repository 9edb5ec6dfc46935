/*
 * Requests runtime permissions and reports the result to a listener. requestPermissions asks only
 * for permissions not yet granted and stores the listener under its request code. The activity
 * must forward its permission results to onRequestPermissionsResult, which removes the listener,
 * collects the denials and flags whether any was permanently refused. The static map is keyed by
 * request code, so a new request with the same code replaces the earlier listener.
 */
package com.lannovia.milai.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class XPermissionUtils {

    private static SparseArray<OnPermissionListener> listeners = new SparseArray<>();

    public static void requestPermissions(Context context, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> denied = getDeniedPermissions(context, permissions);
        // When everything is already granted, the listener is called at once and nothing is
        // stored.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        listeners.put(requestCode, listener);
        // context must be an Activity. Only the denied subset is requested, so the later results
        // line up with that subset.
        ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = listeners.get(requestCode);
        // Results for codes this class never stored, or has already handled, are ignored.
        if (listener == null) {
            return;
        }
        // Removed before dispatch so each listener fires at most once per request.
        listeners.remove(requestCode);
        List<String> denied = new ArrayList<>();
        boolean alwaysDenied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // 用户勾选了不再询问
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    // One permanently refused permission sets the flag for the whole set. If two
                    // are denied and only one still shows a rationale, alwaysDenied is true.
                    alwaysDenied = true;
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied.toArray(new String[0]), alwaysDenied);
        }
    }

    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied);
    }
}
