package app.biometric.prompt

import com.norrivia.user.data.biometric.BiometricAuthResult
import io.reactivex.rxjava3.functions.Predicate

/** Kind 0: a successful biometric check after the popup's enable button started one. */
class PresenterPredicate(private val kind: Int, private val presenter: BiometricPopupPresenter) : Predicate<Any> {

    override fun test(value: Any): Boolean = presenter.enableStarted && value is BiometricAuthResult.Success
}
