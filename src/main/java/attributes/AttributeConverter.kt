/*
 * Turns an attribute value, given with its name, into its string form.
 */
package attributes

interface AttributeConverter {
    fun convert(value: Any, attributeName: String): String
}
