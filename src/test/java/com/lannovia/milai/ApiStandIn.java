package com.lannovia.milai;

import android.net.Uri;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.model.bean.login.UserInfo;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tests' handle on the API server's stand-in (stubs/server), which answers the app's requests in
 * process on the port of R.string.base_url.
 * <ul>
 * <li>{@link #reset()}: in @Before; starts the stand-in once per JVM and puts its state back to
 * the seed (api-seed.json).</li>
 * <li>{@link #login(String)}: logs this phone in (made a user if new) and hands the UserInfo to
 * MyApplication.setUserInfo, as the log-in screen does. {@link #DEMO_PHONE} is the seeded user with
 * membership, baby, orders, team, coins and income.</li>
 * <li>{@link #smsCode(String)}: the last SMS code the stand-in sent to a phone.</li>
 * <li>{@link #markPaid(String)}: the billing stand-in's only "paid" (orders are made unpaid).</li>
 * <li>{@link #state()}: what the stand-in now holds (users, orders, raiders, feedbacks …).</li>
 * <li>{@link #waitFor(BooleanSupplier)}: idles the main looper until the condition holds (replies
 * come on io threads and are observed on the main looper); fails after 10 s.</li>
 * </ul>
 */
public final class ApiStandIn {

    /**
     * The seeded user.
     */
    public static final String DEMO_PHONE = "13800138000";

    private ApiStandIn() {
    }

    public static void reset() {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        // Must come before reset, which works on the running server.
        call("startOnce", port);
        call("reset");
        // ButterKnife re-enables clicks through the main looper, which a test that ended right
        // after a click never ran.
        try {
            // The static field is shared by all tests in the sandbox, so it is set back before
            // each one.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static UserInfo login(String phone) {
        UserInfo user = new Gson().fromJson((String) call("login", phone), UserInfo.class);
        MyApplication.getInstance().setUserInfo(user);
        return user;
    }

    /** Logs the app's user in once more elsewhere, so the server refuses the token the app holds. */
    public static void loginElsewhere() {
        // The second login below issues a new token. Restoring this UserInfo leaves the app
        // holding the old, refused one.
        UserInfo user = MyApplication.getInstance().getUserInfo();
        login(user.getPhone());
        MyApplication.getInstance().setUserInfo(user);
    }

    public static String smsCode(String phone) {
        return (String) call("smsCode", phone);
    }

    public static boolean markPaid(String orderNumber) {
        return (Boolean) call("markPaid", orderNumber);
    }

    public static JsonObject state() {
        return JsonParser.parseString((String) call("state")).getAsJsonObject();
    }

    public static void waitFor(BooleanSupplier condition) {
        // 500 rounds with a 20 ms sleep each gives the 10 s limit, plus the time spent idling.
        for (int i = 0; i < 500; i++) {
            // Idles before checking so replies already posted to the main looper get delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met within 10 s");
    }

    /**
     * The stand-in is loaded by the system class loader, so that one server serves every
     * Robolectric sandbox of the run; only JDK types cross over.
     */
    private static Object call(String name, Object... args) {
        try {
            // Looked up by name in the system loader on every call; the flag runs the class's
            // static setup on first use.
            Class<?> server = Class.forName("com.lannovia.milai.server.ApiServer", true, ClassLoader.getSystemClassLoader());
            for (Method m : server.getMethods()) {
                // Matched by name and argument count only, so the first method of that name and
                // arity wins. Ints are boxed here and unboxed by invoke.
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    return m.invoke(null, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
