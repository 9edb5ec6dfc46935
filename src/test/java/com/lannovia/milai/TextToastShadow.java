package com.lannovia.milai;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * On a device, a text toast of an app that targets SDK 29 has a view, which ToastUtil styles;
 * Robolectric's makes none. This gives it one.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

    /**
     * Replaces Toast.makeText in every test that registers this shadow, so each text toast the app
     * builds has a view.
     */
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        // The view is set after ShadowToast.makeText, so that call's own handling of the text is
        // kept.
        toast.setView(new TextView(context));
        return toast;
    }
}
