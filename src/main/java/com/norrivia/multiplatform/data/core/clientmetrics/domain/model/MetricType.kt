/*
 * The two metric kinds, HTTP duration and HTTP size.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.domain.model

internal enum class MetricType {
    HTTP_DURATION,
    HTTP_SIZE
}
