package lover.heart.date.sweet.sweetdate.utils.log

/**
 * Property names of the analytics events. Callers use several aliases for the same few keys:
 * what was touched (element_type), which one (element_name), what it did (action), the tab it
 * leads to (tab_name) and the page section (section).
 */
object LogKeys {
    private const val ELEMENT_TYPE = "element_type"
    private const val ELEMENT_NAME = "element_name"
    private const val ACTION = "action"

    val viewKey = "tab_name"
    val sectionKey = "section"

    val elementTypeKey = ELEMENT_TYPE
    val elementType = ELEMENT_TYPE
    val typeKey = ELEMENT_TYPE
    val targetKey = ELEMENT_TYPE
    val elementName = ELEMENT_NAME
    val actionKey = ACTION
    val action = ACTION
    val statusKey = ACTION

    fun element() = ELEMENT_TYPE
    fun elementType() = ELEMENT_TYPE
    fun feature() = ELEMENT_NAME
    fun elementName() = ELEMENT_NAME
    fun action() = ACTION
    fun clickAction() = ACTION

    object Keys {
        fun keyType() = ELEMENT_TYPE
        fun keyAction() = ELEMENT_NAME
        fun keyResult() = ACTION
    }
}
