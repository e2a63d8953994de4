package app.progress

import com.norrivia.user.feature.registration.common.models.RegistrationCounty
import m6.a_2

/**
 * It is subclassed so the generic list type stays available at runtime.
 */
class RegistrationCountyListTypeToken : a_2<List<RegistrationCounty?>>()
