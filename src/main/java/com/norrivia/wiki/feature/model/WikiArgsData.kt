package com.norrivia.wiki.feature.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The wiki screen's input: the page url and title it is opened for (help links become wiki pages
 * when the wiki is on), and the analytics screen name the navigators put into the fragment's
 * arguments.
 */
@Parcelize
data class WikiArgsData(
    val url: String?,
    val title: String? = null,
    val screenName: String? = null,
) : Parcelable {
    /** The page's path on the wiki, as the page use case loads it (the url it was opened for). */
    val slug: String
        get() = url.orEmpty()
}
