package styleable

import app.R

/** The attribute sets a text appearance style is read with (Material's TextAppearance), in the index order of the app's R. */
object TextAppearanceAttrs {

    /**
     * 0 text size, 1 typeface, 2 text style, 3 text colour, 4 hint colour, 5 link colour, 6 shadow colour,
     * 7-9 shadow dx, dy and radius, 10 the platform font family; the app's font family and all-caps below.
     */
    @JvmField
    val TEXT_APPEARANCE: IntArray = R.styleable.TextAppearance

    /** The app's own font family attribute in [TEXT_APPEARANCE]. */
    @JvmField
    val FONT_FAMILY: Int = R.styleable.TextAppearance_fontFamily

    /** The all-caps attribute in [TEXT_APPEARANCE]. */
    @JvmField
    val TEXT_ALL_CAPS: Int = R.styleable.TextAppearance_textAllCaps

    /** 0 letter spacing. */
    @JvmField
    val TEXT_APPEARANCE_LETTER_SPACING: IntArray = R.styleable.MaterialTextAppearance
}
