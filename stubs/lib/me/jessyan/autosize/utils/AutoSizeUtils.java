/*
 * Stand-in for AndroidAutoSize's AutoSizeUtils, which no registry here serves. Converts with the
 * display density of the given context.
 */
package me.jessyan.autosize.utils;

import android.content.Context;

public class AutoSizeUtils {
    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
