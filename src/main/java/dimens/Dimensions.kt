package dimens

/** The design system's sizes (in dp) the helper's composables read through `theming.ThemeLocals.dimensions`. */
class Dimensions {
    /** Corner radius of the toggle switch's track and thumb. */
    @JvmField
    val switchCorner: Float = 12f

    /** Padding around a card. */
    @JvmField
    val cardPadding: Float = 16f

    /** Corner radius of a card. */
    @JvmField
    val cardCorner: Float = 8f
}
