/*
 * Concrete browser screen using FragmentBrowserBinding, whose presenter is a FragmentCallbacks
 * resolved lazily on the first getPresenter call and reused afterwards.
 */
package app.browser

import app.navigation4.FragmentCallbacks
import app.notifications.DependencyResolver
import com.norrivia.core.ui.databinding.FragmentBrowserBinding

class BrowserFragment : BaseBrowserFragment(FragmentBrowserBinding::inflate) {
    val viewModel: Lazy<FragmentCallbacks> =
        lazy { DependencyResolver(this, 24).invoke() as FragmentCallbacks }

    override fun getPresenter(): FragmentCallbacks {
        return viewModel.value
    }
}
