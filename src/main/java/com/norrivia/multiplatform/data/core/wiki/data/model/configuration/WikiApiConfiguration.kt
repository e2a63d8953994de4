/*
 * Checks a locale target and two hosts once at construction, then builds HTTPS URLs from them.
 * Every web URL starts from createWebUrlBuilder, which returns a new builder carrying the locale
 * query, so each caller can reshape the path and query without affecting others. Content URLs are
 * built on the content host under a path specific to the target.
 */
package com.norrivia.multiplatform.data.core.wiki.data.model.configuration

import com.norrivia.multiplatform.network.configuration.ApiConfiguration
import utils.requireValidHost
import utils.segmentPattern
import io.ktor.client.request.cookie
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.parametersOf
import io.ktor.http.path

internal data class WikiApiConfiguration(
  val target: String,
  val webHost: String,
  val contentHost: String,
  val contentDomain: String? = null,
) : ApiConfiguration {
    
    /**
     * Construction fails if the target does not match segmentPattern, since it is later placed
     * into query values, path segments and a cookie.
     */
    init {
        require(target.matches(segmentPattern)) { "`$target` is not a valid URL query parameter" }
        webHost.requireValidHost()
        contentHost.requireValidHost()
    }
    
    val webBaseUrl by lazy {
        // Clearing the path, query and fragment leaves only the scheme and the lowercased host, so
        // the locale parameter is dropped.
        createWebUrlBuilder().apply {
            pathSegments = listOf()
            parameters.clear()
            fragment = ""
        }.buildString()
    }
    
    val webDomain by lazy {
        "wiki.$target.example"
    }
    
    internal val webUrl by lazy {
        "$webBaseUrl/index.html"
    }
    
    fun createWebUrlBuilder(): URLBuilder {
        return URLBuilder(
            protocol = URLProtocol.HTTPS,
            host = webHost.lowercase(),
            parameters = parametersOf(Parameter.LOCALE to listOf(target)),
        )
    }
    
    internal fun getContentUrl(wikiLink: String): String {
        // For target "en" and wikiLink "a/b", the path becomes cached-norrivia/wiki/en/a/b. A null
        // or blank contentDomain adds no domain query.
        return URLBuilder(
            protocol = URLProtocol.HTTPS,
            host = contentHost.lowercase(),
            pathSegments = listOf(Path.CACHED_NORRIVIA, Path.WIKI, target),
            parameters = Parameters.build {
                contentDomain?.takeUnless { it.isBlank() }?.let { contentDomain ->
                    append(Parameter.DOMAIN, contentDomain)
                }
            },
        ).appendPathSegments(wikiLink).buildString()
    }
    
    internal fun getWebFileUrl(fileName: String, filePath: String = Path.JS): String {
        // path replaces the segments but keeps the locale query, so "app.js" gives
        // /static/js/app.js?locale=<target>.
        return createWebUrlBuilder()
            .apply { path(Path.STATIC, filePath, fileName) }
            .buildString()
    }
    
    /**
     * This is a member extension, so it can only be called with the configuration in scope as a
     * receiver, for example inside with(config).
     */
    internal fun HttpMessageBuilder.localeCookie() {
        cookie(Cookie.NORRIVIA_LOCALE, target)
    }
    
    companion object {
        object Parameter {
            const val LOCALE = "locale"
            const val DOMAIN = "domain"
        }
        
        object Path {
            const val JS = "js"
            const val STATIC = "static"
            const val WIKI = "wiki"
            const val CACHED_NORRIVIA = "cached-norrivia"
        }
        
        object Cookie {
            const val NORRIVIA_LOCALE = "norriviaLocale"
        }
    }
}
