/*
 * Bundles the platform with the device details, so a clickstream sink can be configured from one
 * value.
 */
package com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream.model

import com.norrivia.multiplatform.data.core.analytics.generated.Platform

data class ClickstreamConfig(
    val platform: Platform,
    val deviceInformation: ClickstreamDeviceInformation,
)
