package lover.heart.date.sweet.sweetdate.model

import com.facebook.ads.NativeAdsManager
import java.io.Serializable

/**
 * A loaded native-ad manager and the placement it was loaded for. The manager itself is not
 * Serializable, so it is transient.
 */
data class AdLoadModel(
    val placement: String,
    @Transient val manager: NativeAdsManager
) : Serializable
