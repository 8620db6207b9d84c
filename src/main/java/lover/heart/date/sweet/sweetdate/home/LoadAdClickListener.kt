/*
 * Clicking shows the fragment's loading state and requests a rewarded ad, passing itself to
 * RewardAdListener so that callbacks can reach the fragment.
 */
package lover.heart.date.sweet.sweetdate.home

import android.view.View

import lover.heart.date.sweet.sweetdate.utils.AppDataManager

class LoadAdClickListener(val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showLoading()
        fragment.context?.let {
            AppDataManager.getInstance().loadAd(AppDataManager.adUnitId(), it, RewardAdListener(this))
        }
    }


}
