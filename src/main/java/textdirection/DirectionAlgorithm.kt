package textdirection

/**
 * Decides a text's direction from its first [count] characters: 0 right-to-left, 1 left-to-right,
 * any other value undecided (the caller's default applies).
 */
fun interface DirectionAlgorithm {
    fun checkRtl(count: Int, text: CharSequence): Int
}
