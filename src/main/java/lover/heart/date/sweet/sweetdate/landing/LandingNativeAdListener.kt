/*
 * Each callback this listener overrides has an empty body, so an instance ignores loading, errors,
 * clicks, media downloads and impressions alike.
 */
package lover.heart.date.sweet.sweetdate.landing

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class LandingNativeAdListener : NativeAdListener {
    override fun onAdClicked(ad: Ad) {
    }

    override fun onError(ad: Ad, adError: AdError) {
    }

    override fun onMediaDownloaded(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }

    override fun onAdLoaded(ad: Ad) {
    }


}
