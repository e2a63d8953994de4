/*
 * Produces user-facing text for phone-related failures and strips a dialling prefix from the
 * session user's stored phone number.
 */
package app.phone

import api.ApiException
import app.support.ensurePlusPrefix
import app.user.session.UserSession
import localization3.TextFormatter

class PhoneMessageHelper(
    private val localizationManager: TextFormatter,
    private val countryCodeFlagsMapper: CountryPickerSource,
) {

    /**
     * An ApiException with a "phone" field error takes priority. Otherwise the throwable's own
     * message is used, and the localized label_generic_error text is used only if that message is
     * null.
     */
    fun getErrorMessage(error: Throwable): String? {
        return if (error is ApiException && error.error.fieldErrors?.get("phone") != null) {
            error.error.fieldErrors?.get("phone")
        } else {
            error.message ?: localizationManager.format2("label_generic_error").toString()
        }
    }

    companion object {
        /**
         * Tries the prefix as given, then its ensurePlusPrefix form, and removes only the first
         * match. A number with neither prefix is returned unchanged, and missing details or a
         * missing number give an empty string.
         */
        fun stripPhonePrefix(userSession: UserSession, phoneNumberPrefix: String) =
            userSession.getDetails()?.phoneNumber?.run {
                when {
                    startsWith(phoneNumberPrefix) -> replaceFirst(phoneNumberPrefix, "", true)
                    startsWith(phoneNumberPrefix.ensurePlusPrefix()) -> replaceFirst(
                        phoneNumberPrefix.ensurePlusPrefix(),
                        "",
                        true,
                    )

                    else -> this
                }
            }.orEmpty()
    }
}
