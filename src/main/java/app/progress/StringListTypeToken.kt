/*
 * Gson type token for lists of nullable strings, used for city names.
 */
package app.progress

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String?>>()
