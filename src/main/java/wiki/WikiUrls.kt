package wiki

import configmodel.ContentState
import urls.isHttpUrl
import urls.joinUrl

/**
 * The wiki page at [path] for [locale]: an http URL is taken as it is, any other path is made
 * relative to the base URL under the lowercased locale ("pt-BR" and "vip" give ".../pt-br/vip").
 */
fun ContentState.buildWikiUrl(path: String, locale: String): String =
    if (isHttpUrl(path)) path else joinUrl(baseUrl, "${locale.lowercase()}/$path")
