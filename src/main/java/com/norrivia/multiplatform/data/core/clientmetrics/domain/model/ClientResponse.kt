/*
 * Raw per-request response data, where duration is an Int and size is nullable.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.domain.model

data class ClientResponse(
    val duration: Int,
    val host: String,
    val method: String,
    val path: String,
    val status: Int,
    val size: Long?
)
