/*
 * Names the event tags that are posted and subscribed to through RxBus; a post is matched by the
 * string value, not by the constant's name. The class holds no instance state, and every member is
 * a compile-time constant in the companion.
 */
package lover.heart.date.sweet.sweetdate.utils

import java.io.Serializable

class BusAction : Serializable {
    companion object {
        /**
         * Some values are short opaque strings and others repeat the constant's name. Both work as
         * tags as long as poster and subscriber use the same constant, and each value here is
         * distinct.
         */
        const val SHOW_FOLLOW_ANIMATION = "wfdcs"
        const val JUMP = "wvsds"
        const val AD_JUMP = "AD_JUMP"
        const val LOAD = "load"
        const val ANIMATE = "ANIMATE"
        const val SHOW_DOWNLOAD_AD = "SHOW_DOWNLOAD_AD"
        const val SHOW_FOLLOW = "svww"
        const val HIDE_RIGHT = "HIDE_RIGHT"
        const val SHOW_LIKE = "SHOW_LIKE"
        const val SHOW_ACTION = "SHOW_ACTION"
        const val UPDATE_PROGRESS = "UPDATE_PROGRESS"
        const val SHOW_RATE = "SHOW_RATE"
        const val HIDE_COIN = "cwffsfs"
        const val UPDATE_COINS = "wer23"
        const val LANDING_AD = "sfwsgdd"
        const val SHOW_LANDING_GG_AD = "2fs2"
        const val CHECK_ANIMATE = "wfdgsd"
        const val COIN_PAUSE = "fsfs"
        const val COIN_RESUME = "sdfwfwf"
        const val SHOW_AUTHOR_AD = "SHOW_AUTHOR_AD"
        const val SHOW_DOWNLOAD = "SHOW_DOWNLOAD"
        const val UPDATE_PACKAGE = "UPDATE_PACKAGE"
        const val HIDE_CHECK = "wfsgds"
        const val WHATH_TASK = "whattask"
        const val UPDATE_PERIOD_COINS = "UPDATE_PERIOD_COINS"
        const val UPDATE_TASK = "UPDATE_TASK"
        const val SHOW_FRESH_COIN = "SHOW_FRESH_COIN"
        const val UPDATE_APP = "UPDATE_APP"
        const val SHOW_DRAW_LAYOUT = "SHOW_DRAW_LAYOUT"
        const val SHOW_FORYOU = "SHOW_FORYOU"
        const val SHARE_TASK = "sharetask"
        const val DAIYLY_CHECK = "DAIYLY_CHECK"
        const val LOAD_FOLLOW_TAB = "fsfws"
        const val SHARE_WALLET_GO = "sgws"
        const val SHOW_WALLET = "sfwvsd"
        const val UPDATE_REWARD_TASK = "fwvs"
        const val LOAD_WALLET_DATA = "fsfsgsd"
        const val SHAKE_WALLET = "wwrts"

    }


}
