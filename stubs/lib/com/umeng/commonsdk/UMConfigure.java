/*
 * Stand-in for the Umeng common SDK (UMConfigure), which no registry here serves. The analytics
 * stand-in (MobclickAgent) needs no set-up, so init only logs what it was given.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    /** deviceType is the SDK's device kind (1 = phone); pushSecret may be null when push is unused. */
    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + context.getPackageName() + " deviceType=" + deviceType
                + " push=" + (pushSecret != null));
    }
}
