/*
 * A shared, stateless dismiss listener that sets showFirstCoinKey, which enables
 * HomePageActivity's periodic coins check. It also records the current time as the last check,
 * which restarts the coins interval.
 */
package lover.heart.date.sweet.sweetdate.home

import android.widget.PopupWindow

import lover.heart.date.sweet.sweetdate.utils.SpUtils
import lover.heart.date.sweet.sweetdate.utils.pref.AppPrefs

class PeriodDismissListener private constructor() : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        SpUtils.getInstances().putBoolean2(AppPrefs.showFirstCoinKey, true, true)
        val nowTime = System.currentTimeMillis()
        SpUtils.getInstances().putLong2(AppPrefs.checkPeriodCoinsKey, nowTime, true)
    }

    companion object {
        val instance = PeriodDismissListener()
    }
}
