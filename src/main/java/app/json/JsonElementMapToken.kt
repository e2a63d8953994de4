package app.json

import com.google.gson.f_2
import reflect.TypeReference

/**
 * As a subclass, its generic superclass keeps Map<String, f_2> readable through reflection despite
 * erasure.
 */
class JsonElementMapToken : TypeReference<Map<String, f_2>>()
