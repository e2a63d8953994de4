package jsonbuffer

/**
 * The growing character buffer the JSON printer writes into: [array] holds the text, [size] the
 * number of characters written so far.
 */
class JsonCharBuffer {
    @JvmField
    var array: CharArray = CharArray(128)

    @JvmField
    var size: Int = 0

    /** Appends [text] at the end of the buffer. */
    fun writeString(text: String) {
        val length = text.length
        if (length == 0) return
        ensureTotalCapacity(size, length)
        text.toCharArray(array, size, 0, length)
        size += length
    }

    /**
     * Makes room for [additional] characters after [oldSize], doubling the array as needed, and
     * returns [oldSize].
     */
    fun ensureTotalCapacity(oldSize: Int, additional: Int): Int {
        val newSize = oldSize + additional
        if (array.size <= newSize) {
            array = array.copyOf(newSize.coerceAtLeast(oldSize * 2))
        }
        return oldSize
    }

    override fun toString(): String = String(array, 0, size)
}
