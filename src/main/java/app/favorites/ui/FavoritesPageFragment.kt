/*
 * Shows the favorites page: the base fragment inflates the binding through
 * FavoritesPageBindingInflater, then this fragment hands the binding an adapter and exposes a
 * presenter, both taken from its scope.
 */
package app.favorites.ui

import app.mappers.BaseBindingFragment
import com.norrivia.menu.databinding.FragmentFavoritesPageBinding
import app.favorites.teams.FavoritesTeamsAdapterFactory
import app.navigation4.BasePresenter
import favoritesteamsadapter.FavoritesTeamsActionListener

internal class FavoritesPageFragment : BaseBindingFragment<FragmentFavoritesPageBinding, Any>(FavoritesPageBindingInflater) {

    /**
     * Resolved lazily from scope on first use, so scope must be ready by then.
     */
    private val pagePresenter: FavoritesTeamsActionListener by lazy { scope.get() }

    private val adapter: FavoritesTeamsAdapterFactory by lazy { scope.get() }

    override fun getPresenter(): BasePresenter = pagePresenter

    override fun FragmentFavoritesPageBinding.onBindingCreated() {
        setRecyclerAdapter(adapter)
    }
}
