package app.bonus.card

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Decodes the wiki's JSON bodies with kotlinx serialization, skipping fields the wiki models do not
 * declare (as the wiki container's own client does).
 */
fun HttpClientConfig<*>.useKotlinxSerializationForWiki() {
    install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
}
