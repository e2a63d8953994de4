/*
 * Serializable file record tagged "file": a required url, an optional extension, and an optional
 * fileUrl read from the "fileURL" key.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("file")
data class ApiFile(
    val extension: String?,
    val url: String,
    @SerialName("fileURL")
    val fileUrl: String?,
)
