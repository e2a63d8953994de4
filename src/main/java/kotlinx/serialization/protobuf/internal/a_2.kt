package kotlinx.serialization.protobuf.internal

/**
 * The growable byte buffer the protobuf writer appends to: [a] holds the bytes, [b] is the write
 * position.
 */
class a_2 {
    @JvmField
    var a: ByteArray = ByteArray(32)

    @JvmField
    var b: Int = 0

    /** Makes room for [count] more bytes, at least doubling the buffer when it grows. */
    fun b(count: Int) {
        if (a.size - b < count) {
            a = a.copyOf(maxOf(b + count, a.size * 2))
        }
    }

    /** Writes [value] as a varint of [numBytes] + 1 bytes, low 7 bits first; room must be made. */
    fun a(numBytes: Int, value: Long) {
        var rest = value
        repeat(numBytes) {
            a[b++] = ((rest and 0x7F) or 0x80).toByte()
            rest = rest ushr 7
        }
        a[b++] = rest.toByte()
    }

    /** Writes four bytes, high byte first. */
    fun c(value: Int) {
        b(4)
        for (shift in 24 downTo 0 step 8) {
            a[b++] = (value shr shift).toByte()
        }
    }

    /** Writes eight bytes, high byte first. */
    fun d(value: Long) {
        b(8)
        for (shift in 56 downTo 0 step 8) {
            a[b++] = (value shr shift).toByte()
        }
    }

    companion object {
        /** A varint's byte count minus one, by the value's number of leading zero bits (0 to 64). */
        @JvmField
        val c: IntArray = IntArray(65) { leadingZeros -> (63 - leadingZeros) / 7 }
    }
}
