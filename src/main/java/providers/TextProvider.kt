package providers

/** Supplies a text on demand. */
fun interface TextProvider {
    fun get(): String
}
