package app.functions

import app.registration.ui.RegistrationFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import registration.presentation.RegistrationMapper
import registration2.RegistrationContext

/**
 * A registration step bound to its target, chosen by kind: 18 maps the combined form state to the
 * screen state through the registration mapper; 19 takes a KYC scan result already merged into the
 * form and brings the screen back to its top, where the filled fields start.
 */
class BoundFunction(@JvmField val kind: Int, @JvmField val target: Any) : Function<Any, Any>, Consumer<Any> {

    override fun apply(value: Any): Any = (target as RegistrationMapper).buildFormState(value as RegistrationContext)

    override fun accept(value: Any) {
        (target as RegistrationFragment).scrollToTop()
    }
}
