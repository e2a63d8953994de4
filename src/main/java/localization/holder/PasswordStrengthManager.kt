package localization.holder

import com.norrivia.common.view.input.NorriviaPasswordInputView.PassStrengthType
import com.norrivia.common.view.input.NorriviaPasswordInputViewState

/**
 * Rates a password for the password input's strength bar and message.
 */
class PasswordStrengthManager(private val localizationManagerOwner: LocalizationManagerOwner) {

    /**
     * The strength state of [password]. A non-null [descriptionMessage] (an error such as the
     * password matching the username) is shown as an error in place of the strength message.
     */
    fun validate(password: CharSequence, descriptionMessage: CharSequence?): NorriviaPasswordInputViewState {
        val type = strengthOf(password)
        val progress = when (type) {
            PassStrengthType.NONE -> 0
            PassStrengthType.WEAK -> 33
            PassStrengthType.MEDIUM -> 66
            PassStrengthType.STRONG -> 100
        }
        if (descriptionMessage != null) {
            return NorriviaPasswordInputViewState(descriptionMessage, progress, true, type)
        }
        val message = if (type == PassStrengthType.NONE) {
            null
        } else {
            localizationManagerOwner.getText("label_password_strength_" + type.name.lowercase())
        }
        return NorriviaPasswordInputViewState(message, progress, type == PassStrengthType.WEAK, type)
    }

    private fun strengthOf(password: CharSequence): PassStrengthType {
        if (password.isEmpty()) return PassStrengthType.NONE
        val kinds = listOf(
            password.any { it.isLowerCase() },
            password.any { it.isUpperCase() },
            password.any { it.isDigit() },
            password.any { !it.isLetterOrDigit() },
        ).count { it }
        return when {
            password.length < MIN_LENGTH || kinds < 2 -> PassStrengthType.WEAK
            kinds == 4 || (kinds == 3 && password.length >= STRONG_LENGTH) -> PassStrengthType.STRONG
            else -> PassStrengthType.MEDIUM
        }
    }

    private companion object {
        const val MIN_LENGTH = 8
        const val STRONG_LENGTH = 12
    }
}
