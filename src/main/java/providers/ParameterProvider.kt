package providers

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The Koin parameters a screen's definition is resolved with: the screen's fragment ([code] names the screen). */
class ParameterProvider(
    private val fragment: Fragment,
    val code: Int,
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = parametersOf(fragment)
}
