/*
 * Match phase states whose string values repeat the constant names exactly.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

enum class Status(val value: String) {
    STATUS_UNSPECIFIED("STATUS_UNSPECIFIED"),
    PREMATCH("PREMATCH"),
    LIVE("LIVE"),
    POSTMATCH("POSTMATCH"),
    NOT_LIVE("NOT_LIVE")
}
