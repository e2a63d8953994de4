package httpclient

import app.di.modules.ModuleDefinitionLambda
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * The Json the app's JSON HTTP client negotiates with, configured by ModuleDefinitionLambda's JSON block (16):
 * unknown keys ignored, null or unknown enum values coerced to the property default, nulls left out.
 */
object JsonSettings {

    @Suppress("UNCHECKED_CAST")
    val json: Json = Json(builderAction = ModuleDefinitionLambda(16) as JsonBuilder.() -> Unit)
}
