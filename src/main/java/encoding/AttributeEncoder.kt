package encoding

/** Encodes an attribute's value for storing under its name. */
fun interface AttributeEncoder {
    fun encode(value: Any?, name: String): Any?
}
