/*
 * Contract for fetching template HTML and named file contents as raw strings.
 */
package com.norrivia.multiplatform.data.core.wiki.data.source.remote

interface WikiTemplateRemoteSource {

    suspend fun fetchHtmlContent(): String
    suspend fun fetchFileContent(fileName: String): String
}
