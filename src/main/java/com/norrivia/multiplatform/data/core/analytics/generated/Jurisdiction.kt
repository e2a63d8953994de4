/*
 * Groups five required strings, serialized under their property names since none has SerialName.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

@Serializable
data class Jurisdiction(
    val brand: String,
    val channel: String,
    val country: String,
    val domain: String,
    val licence: String,
)
