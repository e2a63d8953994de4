/*
 * Response data split by metric kind. Both variants share host, method, path and status, and each
 * carries one Long value, duration or size, which the local source reads.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.domain.model

sealed interface ClientResponseVariant {
    val host: String
    val method: String
    val path: String
    val status: Int

    data class Duration(
        override val host: String,
        override val method: String,
        override val path: String,
        override val status: Int,
        val duration: Long
    ) : ClientResponseVariant

    data class Size(
        override val host: String,
        override val method: String,
        override val path: String,
        override val status: Int,
        val size: Long
    ) : ClientResponseVariant
}
