/*
 * Browser fragment arguments that carry only an optional league code.
 */
package com.norrivia.casino.feature.superprono.model

import com.norrivia.core.fragment.browser.BaseBrowserFragmentArgsData
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperPronoArgsData(
    val leagueCode: String?,
) : BaseBrowserFragmentArgsData {
    /**
     * Every inherited browser property, from this one down, returns null, so the title, URL, user
     * agent, credentials and external-URL overrides all stay unset.
     */
    override val title: CharSequence?
        get() = null
    override val url: String?
        get() = null
    override val userAgent: String?
        get() = null
    override val authCredentials: Pair<String, String>?
        get() = null
    override val overrideUrlsToOpenExternally: List<String>?
        get() = null
}
