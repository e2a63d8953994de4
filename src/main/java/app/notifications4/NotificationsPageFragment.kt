/*
 * Shows the notifications page: NotificationsPageInflater builds the binding and a Koin-resolved
 * adapter fills its list.
 */
package app.notifications4

import app.mappers.BaseBindingFragment
import com.norrivia.menu.databinding.FragmentNotificationsPageBinding
import notifications.favorites.ui.FavoritesViewHolderFactory
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class NotificationsPageFragment : BaseBindingFragment<FragmentNotificationsPageBinding, Any>(NotificationsPageInflater) {

    private val viewModel: NotificationsPageViewModel by lazy { get { parametersOf(arguments) } }
    /**
     * Resolving the adapter needs the view model, so its first use also creates the view model
     * from the fragment arguments.
     */
    private val adapter: FavoritesViewHolderFactory by lazy { get { parametersOf(viewModel) } }

    override fun getPresenter() = viewModel

    override fun FragmentNotificationsPageBinding.onBindingCreated() {
        setRecyclerAdapter(adapter)
    }
}
