/*
 * Base activity that registers itself with RxBus between onCreate and onDestroy and reports pause
 * and resume to MobclickAgent. Its helpers change the window alpha to give a dimmed or a normal
 * look.
 */
package lover.heart.date.sweet.sweetdate

import android.os.Bundle
import android.view.WindowManager
import com.hwangjr.rxbus.RxBus
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.analytics.MobclickAgent

open class BaseActivity : RxAppCompatActivity() {
    /**
     * Drops the whole window to 30% opacity and sets the flag that dims what lies behind it.
     */
    fun dimWindow() {
        val attributes = window.attributes
        attributes.alpha = .3f
        window.attributes = attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun undimWindow() {
        val attributes = window.attributes
        attributes.alpha = 1f
        window.attributes = attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so this activity receives bus events only
        // between those two calls.
        RxBus.get().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
}
