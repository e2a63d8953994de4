package app.util

/** Shared helpers the app calls in static form. */
object CommonUtils {

    /** The 5-bit segment of [index] starting at bit [shift]: a slot in a 32-wide persistent-vector node. */
    @JvmStatic
    fun readBits(index: Int, shift: Int): Int = (index shr shift) and 0x1f
}
