package pc

/**
 * The design system's spacing and size tokens (in dp) for compose screens, read through [rc.a_2.f].
 */
class a_2 {

    /** Size of a level badge. */
    @JvmField
    val j: Float = 24f

    /** Padding of a content block. */
    @JvmField
    val s: Float = 16f

    /** Spacing between the items of a row. */
    @JvmField
    val t: Float = 8f

    /** Spacing between the items of a column. */
    @JvmField
    val y: Float = 12f
}
