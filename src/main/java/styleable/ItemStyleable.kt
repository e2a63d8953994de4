package styleable

import app.R

/**
 * The attributes a header filter item reads from its style, in the index order it reads them.
 */
object ItemStyleable {

    @JvmField
    val attrs: IntArray = intArrayOf(
        R.attr.filterItemBackgroundColor,
        R.attr.filterItemIconColor,
        R.attr.filterItemIconSelectedColor,
        R.attr.filterItemBackgroundSelectedColor,
        R.attr.filterItemCornerRadius,
        R.attr.filterItemPaddingRight,
        R.attr.filterItemPaddingLeft,
        R.attr.filterItemBorderColor,
        R.attr.filterItemBorderSelectedColor,
        R.attr.filterItemTextColor,
        R.attr.filterItemSelectedTextColor,
        R.attr.filterItemTextSize,
        R.attr.filterItemFontSet,
    )
}
