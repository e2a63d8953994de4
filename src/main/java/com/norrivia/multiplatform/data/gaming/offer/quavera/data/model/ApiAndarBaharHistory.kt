/*
 * Decodes one Andar Bahar history entry; absent fields decode as null.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiAndarBaharHistory(
    val winner: ApiAndarBaharWinner? = null,
    val card: String? = null,
)
