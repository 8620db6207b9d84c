/*
 * Stand-in for the Umeng analytics SDK (MobclickAgent), which no registry here serves.
 * Nothing is sent anywhere: the events and errors it receives are kept in memory, readable
 * through getEvents()/getErrors(), and written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> errors = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean catchUncaught;
    private static boolean handlerInstalled;

    /** Records that the given page (usually an activity) came to the front. */
    public static void onResume(Context context) {
        record(events, "resume " + context.getClass().getSimpleName());
    }

    /** Records that the given page left the front. */
    public static void onPause(Context context) {
        record(events, "pause " + context.getClass().getSimpleName());
    }

    /** Records an event with its attributes, sorted by key so the entry reads the same each time. */
    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record(events, eventId + " " + new TreeMap<>(attributes));
    }

    /** Records an event with a single label. */
    public static void onEvent(Context context, String eventId, String label) {
        record(events, eventId + " " + label);
    }

    /** Records a caught throwable with its stack trace. */
    public static void reportError(Context context, Throwable error) {
        record(errors, Log.getStackTraceString(error));
    }

    /** Records an error given as text (for example a stack trace the caller formatted). */
    public static void reportError(Context context, String error) {
        record(errors, error);
    }

    /**
     * When enabled, uncaught exceptions are recorded as errors before the previously installed
     * default handler gets them.
     */
    public static synchronized void setCatchUncaughtExceptions(boolean enable) {
        catchUncaught = enable;
        if (enable && !handlerInstalled) {
            handlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                if (catchUncaught) {
                    reportError(null, error);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            });
        }
    }

    /** The events received so far, oldest first. */
    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The errors received so far, oldest first. */
    public static List<String> getErrors() {
        synchronized (errors) {
            return new ArrayList<>(errors);
        }
    }

    private static void record(List<String> list, String entry) {
        list.add(entry);
        Log.d(TAG, entry);
    }
}
