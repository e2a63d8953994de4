package app.favorites.ui

import app.mappers.BaseBindingFragment
import com.norrivia.menu.databinding.FragmentFavoritesPageBinding
import app.favorites.teams.FavoritesTeamsAdapterFactory
import presenter.BasePresenter

internal class FavoritesPageFragment : BaseBindingFragment<FragmentFavoritesPageBinding, Any>(FavoritesPageBindingInflater) {

    /**
     * Resolved lazily on first access rather than when the fragment is constructed.
     */
    private val pagePresenter: FavoritesPagePresenter by lazy { resolveDependency() }

    private val adapter: FavoritesTeamsAdapterFactory by lazy { resolveDependency() }

    override fun getPresenter(): BasePresenter = pagePresenter

    override fun FragmentFavoritesPageBinding.onBindingCreated() {
        // Runs for each newly created binding, reusing the same lazily resolved adapter.
        setRecyclerAdapter(adapter)
    }
}
