package registration2

import com.norrivia.user.feature.registration.common.models.RegistrationTextCheckboxType

/**
 * A consent checkbox row with its (clickable) text, whether it is checked and optional margin and
 * padding dimension resources.
 */
data class RegistrationTextCheckboxTypeData(
    val type: RegistrationTextCheckboxType,
    val text: CharSequence,
    val isChecked: Boolean,
    val marginRes: Int? = null,
    val paddingRes: Int? = null,
)
