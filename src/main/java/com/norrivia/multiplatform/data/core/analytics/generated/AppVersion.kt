/*
 * Serializable version number split into integer major, minor and patch parts.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

@Serializable
data class AppVersion(val major: Int, val minor: Int, val patch: Int)
