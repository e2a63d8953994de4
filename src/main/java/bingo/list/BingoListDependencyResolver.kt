package bingo.list

import app.bingo.BingoListAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Resolves the bingo list screen's view model and adapter from Koin; the view model's
 * definition takes the fragment itself as its parameter, to read the screen's arguments, and the
 * adapter's listener (a `BingoListListener` its definition asks for) is the screen's view model.
 */
internal object BingoListDependencyResolver {

    fun resolveBingoListViewModel(fragment: BingoListFragment): BingoListViewModel =
        fragment.getKoin().get(BingoListViewModel::class, null) { parametersOf(fragment) }

    fun resolveBingoListAdapter(fragment: BingoListFragment): BingoListAdapter =
        fragment.getKoin().get(BingoListAdapter::class, null) { parametersOf(fragment, fragment.getPresenter()) }
}

/** The screen's resolver of its dependencies. */
internal val BingoListFragment.dependencyResolver: BingoListDependencyResolver
    get() = BingoListDependencyResolver
