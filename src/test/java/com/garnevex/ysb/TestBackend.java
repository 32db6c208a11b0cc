/*
 * Shared by the tests. start points the app at BackendStandIn, await drives the main looper until
 * a condition holds, and call wraps one request in a blocking wait. login chains three calls, each
 * needing the previous answer: the picture key is needed for the SMS request, and the sent SMS
 * code for the login.
 */
package com.garnevex.ysb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.model.BaseModel;
import com.garnevex.ysb.model.login.CodePicModel;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.api.BackendApi;
import app.callback.ApiCallback;
import app.config.ApiUrls;
import backend.BackendStandIn;

/** Test support: the backend stand-in for the app, waiting for its answers, and a login. */
public final class TestBackend {

    /**
     * Counter across all tests in the JVM, so each login() call uses a new mobile number.
     */
    private static int mobiles;

    /**
     * Starts the stand-in (once per JVM) and points the app's API and file hosts at it. Also
     * forgets FileProvider's roots, which it keeps in a static map while each test has new folders.
     */
    public static void start() {
        try {
            // Uses reflection on FileProvider's private static field. If that field is missing, an
            // AssertionError stops the test at once.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String base = BackendStandIn.start();
        // Both base urls are reset on every call, which undoes changes an earlier test made to
        // ApiUrls.
        ApiUrls.apiBaseUrl = base + "/gw92";
        ApiUrls.creditBaseUrl = base + "/";
    }

    /**
     * Idles the main looper until cond holds, failing after 10 s. Answers arrive on OkHttp threads
     * and are posted to the main looper; its clock runs along with the wait, so delayed posts
     * (a splash delay, a countdown) fall due as they would on a device.
     */
    public static void await(BooleanSupplier cond) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs the work already posted before the condition is first checked.
        main.idle();
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop never runs past the deadline.
                fail("timed out waiting for the backend");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Advances the looper's clock by the same 10 ms slept, keeping posted delays in step
            // with real time.
            main.idleFor(Duration.ofMillis(10));
        }
    }

    /** Logs a fresh mobile in the way the login screens do (picture code, SMS code, SMS login). */
    public static String login() {
        // The first call gives "13900000001"; %04d pads the counter to four digits.
        return login(String.format("1390000%04d", ++mobiles));
    }

    /** Logs the given mobile in, as login() does. */
    public static String login(String mobile) {
        YSBApplication app = YSBApplication.getInstance();
        CodePicModel pic = call(cb -> BackendApi.getCodePic(app, mobile, cb));
        // The key comes from step one, and the picture answer from BackendStandIn, so the SMS code
        // goes to this mobile.
        TestBackend.<BaseModel>call(cb -> BackendApi.sendSmsCode(app, mobile, BackendStandIn.picCodeSentTo(mobile), pic.getData().getKey(), cb));
        // Logs in with the SMS code BackendStandIn sent, so login succeeds unless the backend
        // objects.
        TestBackend.<String>call(cb -> BackendApi.loginBySms(app, mobile, BackendStandIn.smsCodeSentTo(mobile), cb));
        return mobile;
    }

    /** Makes one BackendApi request and returns its answer, failing the test on a failure. */
    public static <T> T call(Consumer<ApiCallback<T>> request) {
        // The list and array are mutable holders, because the anonymous callback can only capture
        // effectively final locals.
        List<T> answer = new ArrayList<>();
        String[] failure = new String[1];
        request.accept(new ApiCallback<T>() {
            @Override
            public void onSuccess(T t) {
                answer.add(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                failure[0] = errorMsg;
            }
        });
        // Waits for either callback. A success carrying null still adds an element and counts as
        // an answer.
        await(() -> !answer.isEmpty() || failure[0] != null);
        if (failure[0] != null) {
            fail("backend said: " + failure[0]);
        }
        // A null success returns null here, because ArrayList accepts null elements.
        return answer.get(0);
    }
}
