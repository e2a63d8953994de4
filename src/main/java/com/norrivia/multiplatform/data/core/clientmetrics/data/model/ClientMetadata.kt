/*
 * Groups the client platform, package name, country name and version as unchecked values.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.data.model

import com.norrivia.multiplatform.common.model.KmpPlatform

data class ClientMetadata(
    val platform: KmpPlatform,
    val packageName: String,
    val countryName: String,
    val version: String
)
