package serialization.unsigned

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A set bit means the element was seen or needs no read; bits 0..63 live in firstWord and higher
 * ones in words.
 */
internal class BitMaskTracker(
    private val descriptor: SerialDescriptor,
    private val readIfAbsent: (descriptor: SerialDescriptor, index: Int) -> Boolean
) {
    private var firstWord: Long
    private val words: LongArray

    init {
        val elementsCount = descriptor.elementsCount
        if (elementsCount <= 64) {
            // We have only one word to track, so let's use primitive
            firstWord = if (elementsCount == 64)
                0
            else
                -1L shl elementsCount
            words = EMPTY_LONGS
        } else {
            // Use array, our size is >= 2
            firstWord = 0
            // Holds the words after the first; 130 elements give lastIndex 2, two words for bits
            // 64..191.
            val lastIndex = (elementsCount - 1) ushr 6
            val words = LongArray(lastIndex)
            // The shift is taken mod 64, so with 130 elements bits 2..63 of the last word are set.
            if (elementsCount and 63 != 0) {
                // bits past the last element start out marked as read
                words[lastIndex - 1] = -1L shl elementsCount
            }
            this.words = words
        }
    }

    fun markBit(bitIndex: Int) {
        if (bitIndex < 64) {
            firstWord = firstWord or (1L shl bitIndex)
        } else {
            val wordIndex = (bitIndex ushr 6) - 1
            words[wordIndex] = words[wordIndex] or (1L shl (bitIndex and 63))
        }
    }

    fun nextUnmarkedBit(): Int {
        // firstWord is initialized properly for the cases when elements count < 64
        val elementsCount = descriptor.elementsCount
        while (firstWord != -1L) {
            // The lowest clear bit is marked whether or not it is read, so readIfAbsent sees each
            // index once.
            val next = firstWord.inv().countTrailingZeroBits()
            firstWord = firstWord or (1L shl next)
            if (readIfAbsent(descriptor, next)) return next
        }

        // -1 once no unmarked element is left to read
        if (elementsCount <= 64) return -1

        words.forEachIndexed { wordIndex, current ->
            var word = current
            val shift = (wordIndex + 1) * 64
            while (word != -1L) {
                val bitIndex = word.inv().countTrailingZeroBits()
                word = word or (1L shl bitIndex)
                if (readIfAbsent(descriptor, shift + bitIndex)) {
                    words[wordIndex] = word // Write back to the array
                    return shift + bitIndex
                }
            }
            words[wordIndex] = word
        }

        return -1
    }

    companion object {
        private val EMPTY_LONGS = LongArray(0)
    }
}
