package app.progress

import com.norrivia.user.feature.lorrario.model.CountryCodeFlagBinding
import m6.a_2

/**
 * It is subclassed so the generic list type stays available at runtime.
 */
class CountryCodeFlagBindingListTypeToken : a_2<List<CountryCodeFlagBinding?>>()
