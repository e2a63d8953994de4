/*
 * Parcelable deep link payload with a required team id and an optional second id.
 */
package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamDeepLinkData(val teamId: Int, val sportBetRadarId: Int?) : DeepLinkData()
