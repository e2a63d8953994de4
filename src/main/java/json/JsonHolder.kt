package json

import json2.JsonSerializer

/**
 * Exposes the given serializer unchanged.
 */
internal class JsonHolder(val json: JsonSerializer)
