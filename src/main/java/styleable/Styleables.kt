package styleable

import app.R

/**
 * The attribute sets the app's custom views read from XML, in the index order they read them.
 */
object Styleables {

    /** 0 style, 1 show delay in milliseconds. */
    @JvmField
    val NorriviaLoadingContainer: IntArray = R.styleable.NorriviaLoadingContainer

    /** 0 icon position (1 start, 2 top, 3 end, 4 bottom), 1 icon size, 2 text and icon colour. */
    @JvmField
    val NorriviaRadioButton: IntArray = R.styleable.NorriviaRadioButton

    /** 0 description, 1 label text size, 2 label colour, 3 label, 4 circle tint, 5 description colour, 6 label start margin. */
    @JvmField
    val NorriviaCheckbox: IntArray = R.styleable.NorriviaCheckbox

    /** 0 text size, 1 text colour, 2 hint colour. */
    @JvmField
    val NorriviaSearchView: IntArray = R.styleable.NorriviaSearchView

    /** 0 shimmer band colour. */
    @JvmField
    val NorriviaPlaceholderLoadingView: IntArray = R.styleable.NorriviaPlaceholderLoadingView
}
