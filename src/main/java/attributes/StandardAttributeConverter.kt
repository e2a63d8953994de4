package attributes

/**
 * An [AttributeConverter] standard converter kind.
 */
class StandardAttributeConverter(@JvmField val kind: Int): AttributeConverter {

    /**
     * Kind 0 expects a String, 1 a Set, 2 a Boolean, any other an AttributeEnum; a mismatched value
     * throws ClassCastException.
     */
    override fun convert(value: Any, attributeName: String): String {
        return when(kind) {
            0 -> value as String
            1 -> (value as Set<*>).joinToString(" ")
            // True renders as the bare name, e.g. "disabled"; false gives an empty string.
            2 -> if(value as Boolean) attributeName else ""
            else -> (value as kotlinx.html.AttributeEnum).realValue
        }
    }

    companion object {

        /**
         * Just builds the attribute of type [String]
         */
        @JvmField
        val STRING = StandardAttributeConverter(0)

        /**
         * Builds the attribute of type [Set] by stringing each value
         * with a space between them
         */
        @JvmField
        val SET = StandardAttributeConverter(1)

        /**
         * Boolean attributes with no value,
         * for example: disabled, hidden, etc...
         */
        @JvmField
        val BOOLEAN = StandardAttributeConverter(2)
    }
}
