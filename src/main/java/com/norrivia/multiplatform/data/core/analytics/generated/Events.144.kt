package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the analytics event payload classes, each extending EventPayload.
 */
object Events {

  @Serializable
  data class SessionStart(
    val appPlatform: String,
    @SerialName("device_manufacturer")
    val deviceManufacturer: String,
    @SerialName("device_model")
    val deviceModel: String,
    @SerialName("device_os_type")
    val deviceOsType: String,
    @SerialName("device_os_version")
    val deviceOsVersion: String,
    @SerialName("device_timezone")
    val deviceTimezone: String,
    @SerialName("device_language")
    val deviceLanguage: String,
    @SerialName("device_advertising_id")
    val deviceAdvertisingId: String,
    @SerialName("app_country")
    val appCountry: String,
    override val name: String,
    override val action: String?,
    override val category: String?,
    override val owner: String?,
    override val label: String?,
  ) : EventPayload() {

    // Fills in the fixed name, action, category and owner of this event.
    constructor(
      appPlatform: String,
      deviceManufacturer: String,
      deviceModel: String,
      deviceOsType: String,
      deviceOsVersion: String,
      deviceTimezone: String,
      deviceLanguage: String,
      deviceAdvertisingId: String,
      appCountry: String,
      label: String? = null,
    ) : this(
      appPlatform,
      deviceManufacturer,
      deviceModel,
      deviceOsType,
      deviceOsVersion,
      deviceTimezone,
      deviceLanguage,
      deviceAdvertisingId,
      appCountry,
      "session_start",
      "start",
      "clickstream",
      "growth",
      label,
    )
  }
}
