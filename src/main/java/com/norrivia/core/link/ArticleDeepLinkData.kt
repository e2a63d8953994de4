package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

/**
 * A web-view article, by its content id.
 */
@Parcelize
data class ArticleDeepLinkData(val content: String? = null) : DeepLinkData()
