/*
 * Dragon Tiger history entry; a missing winner decodes as null.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiDragonTigerHistory(
    val winner: ApiDragonTigerWinner? = null,
)
