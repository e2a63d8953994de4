/*
 * Feeds the notifications pager from a config stream once the screen first resumes. Each
 * MenuConfig is reduced to pager input, mapped to UI state, moved to the main thread and handed to
 * the fragment's updateUiState.
 */
package notifications7

import app.rxutil.DisposableUtils
import app.snackbar2.LogErrorAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx3.asObservable
import logging.Loggers
import mapping.TaggedFunction
import providers.ConnectivityChecker
import menu.favorites.FavoritesPage
import menu.favorites.mapper.FavoritesMapper
import app.presentation.base.InteractorPresenter
import tabs.PageChangeListener

class NotificationsPresenter(
    private val mapper: FavoritesMapper,
    private val menuConfigProvider: ConnectivityChecker
) : InteractorPresenter<NotificationsPagerFragment>(), PageChangeListener<FavoritesPage> {

    override fun onPageChanged(newPage: FavoritesPage) {
        // Page changes need no handling here.
    }

    override fun onFirstResume() {
        // The view is captured once, at first resume, inside the TaggedDelegate with tag 0. Errors
        // go to LogErrorAction instead of the fragment.
        val subscription = menuConfigProvider.localeFlow()
            .asObservable()
            .map(PageStateMapper)
            .map(TaggedFunction(1, mapper))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaggedDelegate(0, view), LogErrorAction(Loggers.DEFAULT, 5))
        // The subscription is kept in the presenter's disposables rather than dropped.
        DisposableUtils.add(disposables, subscription)
    }
}
