package app.json

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * As a subclass, its generic superclass keeps Map<String, JsonElement> readable through reflection despite
 * erasure.
 */
class JsonElementMapToken : TypeToken<Map<String, JsonElement>>()
