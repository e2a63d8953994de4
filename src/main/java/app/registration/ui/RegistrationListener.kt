package app.registration.ui

import com.norrivia.user.feature.registration.common.models.RegistrationSpannableClickType
import registration2.ButtonState

/**
 * What the registration steps hand back to the screen's presenter: button and link taps, the
 * phone-prefix picker, the success step's email actions and the manual-entry toggle.
 */
interface RegistrationListener {
    fun onButtonClick(data: ButtonState)

    fun openCountriesList()

    fun openContactSupport()

    fun openEmailProviderPage()

    fun resendEmail()

    fun onContinuePressed()

    fun onManualEntryClick()

    fun onSpannableClicked(type: RegistrationSpannableClickType)

    /** The registration screen is back in front (RegistrationActionLambda 4). */
    fun onResume()

    /** The registration screen has gone to the back (RegistrationActionLambda 5). */
    fun onStop()
}
