/*
 * Contract for browser screen arguments, extending ScreenArgsData; every property is nullable, so
 * an implementer may leave any of them unset.
 */
package com.norrivia.core.fragment.browser

import com.norrivia.core.navigator.ScreenArgsData

interface BaseBrowserFragmentArgsData : ScreenArgsData {
    val title: CharSequence?
    val url: String?
    val authCredentials: Pair<*, *>?
    val userAgent: String?
    val overrideUrlsToOpenExternally: List<String>?
}
