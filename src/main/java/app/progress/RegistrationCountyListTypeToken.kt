/*
 * Gson type token for the decompressed counties and cities RegistrationCounty list.
 */
package app.progress

import com.norrivia.user.feature.registration.common.models.RegistrationCounty
import com.google.gson.reflect.TypeToken

class RegistrationCountyListTypeToken : TypeToken<List<RegistrationCounty?>>()
