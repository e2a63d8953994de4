/*
 * Describes the app, platform, identities, consent flag and jurisdiction attached to an analytics
 * event.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only appVersion and clientSourceType are nullable; the snake_case keys set the serialized field
 * names.
 */
@Serializable
data class Context(
    val platform: Platform,
    val identities: Identities,
    @SerialName("app_version")
    val appVersion: AppVersion?,
    @SerialName("app_bundle_id")
    val appBundleId: String,
    @SerialName("gdpr_accepted")
    val gdprAccepted: Boolean,
    @SerialName("client_source_type")
    val clientSourceType: String?,
    val jurisdiction: Jurisdiction
)
