/*
 * Wraps a kotlinx.serialization Json instance so it can be passed around as one object.
 */
package json

import kotlinx.serialization.json.Json

internal class JsonHolder(val json: Json)
