/*
 * Gson type token that keeps CountryCodeFlagBinding as the list element type despite erasure.
 */
package app.progress

import com.norrivia.user.feature.lorrario.model.CountryCodeFlagBinding
import com.google.gson.reflect.TypeToken

internal class CountryCodeFlagBindingListTypeToken : TypeToken<List<CountryCodeFlagBinding?>>()
