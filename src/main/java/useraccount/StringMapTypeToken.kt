/*
 * Carries the Map<String, String> type that Gson needs to parse generic JSON.
 */
package useraccount

import com.google.gson.reflect.TypeToken

internal class StringMapTypeToken : TypeToken<Map<String, String>>()
