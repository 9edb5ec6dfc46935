// Stand-in for the JPush Android SDK's JPushInterface (cn.jpush.android, not served). There is no
// push server here: init() gives this device a registration id once, keeps it in the app's
// SharedPreferences and announces it to the app's receiver, as the SDK does after registering.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush";
    private static final String KEY_ID = "registration_id";

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.contains(KEY_ID)) {
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        sp.edit().putString(KEY_ID, id).commit();
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", id);
        context.sendBroadcast(intent);
    }

    /**
     * The id made by init(); empty until then.
     */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ID, "");
    }
}
