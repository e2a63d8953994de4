/*
 * Holds a phone-prefix list as the single value the provider returns.
 */
package user.phoneprefix

import com.norrivia.user.data.rest.model.ApiPhonePrefix

data class PhonePrefixesData(
    val phonePrefixes: List<ApiPhonePrefix>
)
