package attributes

/** Formats an attribute's value as the text stored under the attribute's name. */
interface AttributeFormatter {
    fun format(value: Any?, attributeName: String): String?
}
