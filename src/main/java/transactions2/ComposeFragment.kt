package transactions2

import androidx.lifecycle.ViewModel
import app.banner.compose.ComposeFragment as BaseComposeScreen
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import java.lang.reflect.ParameterizedType

/**
 * A compose screen on a view model [VM] (resolved from Koin in this fragment's view model store)
 * whose content shows the state [S]; the screen's title goes to the host's toolbar.
 */
@OptIn(KoinInternalApi::class)
abstract class ComposeFragment<VM : ViewModel, S> : BaseComposeScreen() {

    abstract val viewModel: VM

    /** The screen's view model of the type this fragment names as [VM]. */
    @Suppress("UNCHECKED_CAST")
    fun viewModelFn(): VM {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        return resolveViewModel(
            type.kotlin,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
        )
    }

    /** Shows [title] as the host activity's title. */
    fun setToolbarTitle(title: String) {
        activity?.title = title
    }
}
