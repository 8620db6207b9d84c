/*
 * Stand-in for Stetho (the debug bridge to desktop developer tools), which no registry here
 * serves. There is no developer-tools bridge in this build, so initialisation does nothing.
 */
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    /** No-op: the stand-in has no inspector to start. */
    public static void initializeWithDefaults(Context context) {
    }
}
