package app.di6

import androidx.fragment.app.Fragment
import insets.InsetsUtils
import org.koin.core.parameter.ParametersHolder

/**
 * The parameters a definition hands on to a lookup in another scope: the requesting fragment, so
 * the looked-up definition can read it as its first parameter. [kind] tells the callers apart.
 */
class FragmentParametersDefinition(val fragment: Fragment, val kind: Int) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = InsetsUtils.createParameters(fragment)
}
