/*
 * Chooses one of two reactions by kind. Kind 0 reapplies a strength result for an empty password
 * when strength display is on. Any other kind shows the new password error when the text is empty.
 */
package app.changepassword

import io.reactivex.rxjava3.functions.Consumer

class ChangePasswordInputObserver(private val kind: Int, private val viewModel: ChangePasswordViewModel): Consumer<Any> {

    override fun accept(t: Any) {
        when(kind) {
            0 -> {
                t as Boolean
                if(viewModel.shouldShowPasswordStrength) {
                    viewModel.view().binding?.newPassword?.setPasswordState(viewModel.passwordStrengthValidatorManager.validate("", null))
                }
            }
            else -> {
                val newPassword = t as CharSequence
                viewModel.view().showPasswordError(newPassword.isEmpty())
            }
        }
    }
}
