package injection

import app.progress.ItemPickerPresenter
import app.ui5.BaseFragment2
import itempicker.ItemPickerAdapter
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/**
 * The item picker's lazy lookups in its fragment's Koin scope: key 26 the presenter, 28 the
 * adapter; the key one lower gives the parameters (the fragment) each is resolved with.
 */
class FragmentLazyInitializer(private val scope: BaseFragment2, private val propertyKey: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (propertyKey) {
            26 -> scope.scope.get<Any?>(
                ItemPickerPresenter::class, null, FragmentLazyInitializer(scope, 25) as ParametersDefinition
            )
            28 -> scope.scope.get<Any?>(
                ItemPickerAdapter::class, null, FragmentLazyInitializer(scope, 27) as ParametersDefinition
            )
            else -> parametersOf(scope)
        }
}
