package favoritesmapper

import localization3.TextFormatter

/** Localized labels of the favourites pager. */
class FavoritesPagerMapper(private val textFormatter: TextFormatter) {

    fun label(key: String): CharSequence = textFormatter.formatSpannable(key)
}
