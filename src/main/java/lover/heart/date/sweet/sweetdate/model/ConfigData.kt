/*
 * Serializable configuration holder; Java serialization of an instance fails unless the nested
 * AdMobSwitch, FbAdSwitch and RedirectModel types are serializable too.
 */
package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

data class ConfigData(
    val adMobSwitch: List<AdMobSwitch>,
    val availableNum: Int,
    val coinsPerAd: Int,
    val coinsWhenLogin: Int,
    val needUpdate: Boolean,
    val redirection: RedirectModel,
    val coinsGetIntervalHours: Int,
    val fbAdSwitch: List<FbAdSwitch>,
    val girlOpenMomentsNum: Int,
    val girlsChangeCost: Int,
    val videoCallChangeCost: Int
) : Serializable
