/*
 * Parcelable deep link payload with one optional league code, which is null unless given.
 */
package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperPronoDeepLinkData(val leagueCode: String? = null) : DeepLinkData()
