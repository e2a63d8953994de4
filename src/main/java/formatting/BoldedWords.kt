package formatting

/**
 * The arguments the compose string helpers pass along with a key.
 */
object BoldedWords {
    /** No arguments: the key's text is used as it stands. */
    val DEFAULT: List<Any?> = emptyList()
}
