/*
 * Captures the generic type Map<String, Any> so Gson can deserialize parameter maps.
 */
package analytics2

class ParamsTypeToken : com.google.gson.reflect.TypeToken<Map<String, Any>>()
