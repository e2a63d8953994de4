/*
 * Holds the device, locale, time zone and advertising identifier as plain strings, with no
 * validation or defaults.
 */
package com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream.model

data class ClickstreamDeviceInformation(
    val language: String,
    val model: String,
    val manufacturer: String,
    val osType: String,
    val osVersion: String,
    val timezone: String,
    val advertisingId: String,
)
