package registrationinput

import com.norrivia.user.feature.registration.common.models.RegistrationInputType

/**
 * The typed text of [type] without surrounding blanks, or null when the input holds no value.
 */
fun Map<RegistrationInputType, CharSequence>.getTrimmedValue(type: RegistrationInputType): String? =
    this[type]?.toString()?.trim()
