package resources

import app.R

/**
 * The attributes DsButtonView reads, in the index order it reads them: 0 background, 1 enabled,
 * 2 icon, 3 text, 4 loading, 5 size, 6 variant.
 */
object DsButtonStyleable {

    @JvmField
    val styleable: IntArray = R.styleable.DsButtonView
}
