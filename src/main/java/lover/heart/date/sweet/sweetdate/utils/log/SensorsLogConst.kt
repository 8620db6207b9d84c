package lover.heart.date.sweet.sweetdate.utils.log

/**
 * Event names.
 */
object SensorsLogConst {
    object Tasks {
        /** Sent with the play progress when a call's player is left. */
        const val PLAYER_NEW = "player_new"
    }
}
