/*
 * Parcelable deep link singleton with no fields, so there is only one instance.
 */
package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

@Parcelize
object SuperBoxDeepLinkData : DeepLinkData()
