package lover.heart.date.sweet.sweetdate.utils.log

import com.umeng.analytics.MobclickAgent
import lover.heart.date.sweet.sweetdate.App
import org.json.JSONObject

/**
 * Analytics: every event goes to MobclickAgent.onEvent with its properties as strings.
 * Events given only as properties are sent under "event" (EventLogger) or "click" (EventTracker).
 */
class EventLogger private constructor() {

    fun logEvent(name: String) {
        send(name, emptyMap())
    }

    fun logEvent(props: JSONObject) {
        send(EVENT, toMap(props))
    }

    fun logPageView(page: String) {
        send(PAGE_VIEW, mapOf(PAGE_URL to page))
    }

    /**
     * Tracker for user actions (clicks, taps, player events).
     */
    class EventTracker private constructor() {
        fun track(name: String) {
            send(name, emptyMap())
        }

        fun track(props: JSONObject) {
            send(CLICK, toMap(props))
        }

        fun track(name: String, props: JSONObject) {
            send(name, toMap(props))
        }

        fun logTabClick(tab: String) {
            send(TAB_CLICK, mapOf(LogKeys.viewKey to tab))
        }

        companion object {
            private val instance = EventTracker()

            fun getInstance(): EventTracker = instance
        }
    }

    companion object {
        private const val EVENT = "event"
        private const val CLICK = "click"
        private const val PAGE_VIEW = "page_view"
        private const val TAB_CLICK = "tab_click"
        private const val PAGE_URL = "page_url"
        private val instance = EventLogger()

        fun getInstance(): EventLogger = instance

        private fun send(id: String, props: Map<String, String>) {
            MobclickAgent.onEvent(App.getInstance(), id, props)
        }

        /** Values become their string form; a JSONArray reads as its JSON text. */
        private fun toMap(props: JSONObject): Map<String, String> {
            val map = HashMap<String, String>()
            for (key in props.keys()) {
                map[key] = props.get(key).toString()
            }
            return map
        }
    }
}
