/*
 * Boom City history entry decoded from JSON; absent fields stay null.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiBoomCityHistory(
    val result: ApiBoomCityResult? = null,
    val displayValue: String? = null,
)
