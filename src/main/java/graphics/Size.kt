package graphics

/** Packed sizes (width and height as the high and low 32 bits of float bits). */
object Size {
    /** A size not known yet: both sides NaN. */
    const val Unspecified: Long = 0x7FC000007FC00000L
}
