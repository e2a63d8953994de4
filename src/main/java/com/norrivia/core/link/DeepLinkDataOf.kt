package com.norrivia.core.link

import android.net.Uri

/** The deep link [uri] names, as the parser reads it (unknown links give UnknownDeepLinkData). */
fun getDeepLinkData(uri: Uri): DeepLinkData = DeepLinkParser.parse(uri)
