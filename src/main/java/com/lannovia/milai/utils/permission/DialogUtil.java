/*
 * Shows a dialog saying the named permission is blocked. It has a cancel button that only closes
 * the dialog and a button that opens this app's system details settings, where the permission can
 * be granted.
 */
package com.lannovia.milai.utils.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被永久拒绝时，提示去系统设置里打开
 */
public class DialogUtil {

    /**
     * context must be able to host a dialog, such as an activity, because the builder creates a
     * window from it.
     */
    public static void showPermissionManagerDialog(final Context context, String permName) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(permName + "权限被禁止，请在设置-应用-权限中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A package URI built from the context's package name points the settings
                        // screen at this app.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
