package adjustment

/**
 * How a selection dragged to a raw range is widened (to words, paragraphs, ...) before it is
 * applied. Ranges are packed as a text field selection is: start in the high 32 bits, end in the
 * low 32 bits.
 */
fun interface AdjustmentPolicy {
    fun adjust(text: String, rawSelection: Long, isStartHandle: Boolean): Long
}
