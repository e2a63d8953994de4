/*
 * Parcelable deep link singleton with no fields; as a data object, its toString prints the plain
 * name.
 */
package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

@Parcelize
public data object SuperAdvantagePagesLinkData : DeepLinkData()
