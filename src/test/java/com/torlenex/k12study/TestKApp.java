package com.torlenex.k12study;

import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import okhttp3.Dispatcher;

/**
 * The application of every Robolectric test (robolectric.properties). All tests of a run share one JVM, so the
 * app's static state and its background work would outlive the test that made them; a real app starts each
 * process clean. Before the app starts, it clears what the app keeps statically (by reflection: the app has no
 * members for it); when Robolectric ends the test (onTerminate, before it resets the main looper), it lets the
 * test's outstanding HTTP calls finish, so that their replies are dropped with that looper instead of reaching
 * screens of a later test.
 */
public class TestKApp extends KApp {

    /** Static fields set to null: singletons and the screens that keep themselves as "the current one". */
    private static final String[][] NULLED = {
            {"com.torlenex.k12study.KApp", "mInfoBean"},
            {"com.torlenex.k12study.acts.ActMain", "instance"},
            {"com.torlenex.k12study.loginRegister.ActLogin", "instance"},
            {"com.torlenex.k12study.home.ActPhotoAnswer", "instance"},
            {"com.torlenex.k12study.home.apps.AppManager", "instance"},
            {"com.torlenex.k12study.practice.PracticeMgr", "instance"},
            {"com.torlenex.k12study.utils.PracticeMgr", "instance"},
            {"com.torlenex.k12study.utils.TakePictureUploadMgr", "instance"},
            {"com.torlenex.k12study.utils.PickerViewUtils", "mPickerView"},
            {"com.torlenex.k12study.utils.PickerViewUtils", "_Context"},
    };

    /** Static lists that start empty (replaced by fresh ones, as an earlier screen may still hold the old). */
    private static final String[][] FRESH_LISTS = {
            {"com.torlenex.k12study.lessons.FragLessonNew", "gradeAll"},
            {"com.torlenex.k12study.mine.ActFollow", "gradeAll"},
    };

    /** Static maps and collections that start empty: the event bus's actions, the request identity. */
    private static final String[][] EMPTIED = {
            {"com.dordafen.lib.utils.MGlobal", "mActions"},
            {"com.dordafen.lib.utils.SHttpUtil", "IDENTIFY_PARAMS"},
    };

    @Override
    public void onCreate() {
        // Reset before super.onCreate, so the app starts from cleared statics.
        resetStaticState();
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        // Settles the HTTP calls before super.onTerminate, while the main looper still holds this
        // test's messages.
        settleHttpCalls();
        super.onTerminate();
    }

    private static void resetStaticState() {
        for (String[] f : NULLED) {
            setStatic(f[0], f[1], null);
        }
        for (String[] f : FRESH_LISTS) {
            setStatic(f[0], f[1], new ArrayList<>());
        }
        for (String[] f : EMPTIED) {
            // mActions belongs to the MGlobal instance returned by get(), so that instance is the
            // holder. The other fields are static and are read with a null holder.
            Object holder = "com.dordafen.lib.utils.MGlobal".equals(f[0]) ? invokeStatic(f[0], "get") : null;
            Object value = get(f[0], f[1], holder);
            if (value instanceof Map) {
                // Locks the MGlobal instance when there is one, otherwise the map itself.
                synchronized (holder != null ? holder : value) {
                    ((Map<?, ?>) value).clear();
                }
            } else if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            }
        }
        // The stand-in of Alipay answers unpaid unless the test itself says otherwise.
        invokeStatic("com.alipay.sdk.app.PayTask", "setAnswerPaidForTest", false);
        // ButterKnife's click debouncing is one static flag, set back by a runnable on the main looper; a test that
        // ended before that ran (its looper is reset) would leave every bound click of later tests ignored.
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    /** Waits until the shared client has no queued or running call (each posts its reply before it ends). */
    private static void settleHttpCalls() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waits in 5 s windows. When a window runs out, every call is cancelled and the wait
        // starts over, so the loop ends only when both counts reach zero or the thread is
        // interrupted.
        long end = System.currentTimeMillis() + 5_000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            if (System.currentTimeMillis() > end) {
                dispatcher.cancelAll();
                end = System.currentTimeMillis() + 5_000;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static Field field(String className, String name) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(name);
        // Needed because the fields are private.
        f.setAccessible(true);
        return f;
    }

    private static void setStatic(String className, String name, Object value) {
        try {
            Field f = field(className, name);
            // Fails loudly on a final field instead of setting it through reflection.
            if (Modifier.isFinal(f.getModifiers())) {
                throw new AssertionError(className + "." + name + " is final");
            }
            f.set(null, value);
        } catch (ClassNotFoundException | NoSuchFieldException absent) {
            // not in this build (left out while it does not compile)
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object get(String className, String name, Object holder) {
        try {
            return field(className, name).get(holder);
        } catch (ClassNotFoundException | NoSuchFieldException absent) {
            // An absent class or field gives null, so resetStaticState skips that entry.
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object invokeStatic(String className, String method, Object... args) {
        try {
            for (java.lang.reflect.Method m : Class.forName(className).getDeclaredMethods()) {
                // Takes the first static method with that name and number of arguments; parameter
                // types are not compared. The boolean passed for PayTask arrives boxed.
                if (m.getName().equals(method) && m.getParameterCount() == args.length
                        && Modifier.isStatic(m.getModifiers())) {
                    m.setAccessible(true);
                    return m.invoke(null, args);
                }
            }
            // Returns null when no such method exists.
            return null;
        } catch (ClassNotFoundException absent) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
