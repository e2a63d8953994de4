/*
 * Lists multimedia content kinds, stream or visualisation, with value strings equal to each
 * constant name.
 */
package com.norrivia.multiplatform.data.core.analytics.generated

enum class MultimediaContentType(val value: String) {
    MULTIMEDIA_CONTENT_TYPE_UNSPECIFIED("MULTIMEDIA_CONTENT_TYPE_UNSPECIFIED"),
    STREAM("STREAM"),
    VISUALISATION("VISUALISATION");
}
