package styleable

import app.R

/**
 * The attribute sets the app's custom views read from XML, in the index order they read them.
 */
object Styleables {

    /** 0 style, 1 show delay in milliseconds. */
    @JvmField
    val NorriviaLoadingContainer: IntArray = R.styleable.NorriviaLoadingContainer
}
