package notifications7

import disposables.DisposableUtils
import errors.LogConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx3.asObservable
import logging.Loggers
import mapping.TaggedFunction
import menu.config.MenuConfigProvider
import menu.favorites.FavoritesPage
import menu.favorites.mapper.FavoritesMapper
import presenter.BasePresenter
import tabs.PageChangeListener

class NotificationsPresenter(
    private val mapper: FavoritesMapper,
    private val menuConfigProvider: MenuConfigProvider
) : BasePresenter<NotificationsPagerFragment>(), PageChangeListener<FavoritesPage> {

    override fun onPageChanged(newPage: FavoritesPage) {
        // Page changes need no handling here.
    }

    /**
     * Mapping runs upstream of observeOn, so only the UI update is forced onto the main thread.
     * Errors are logged rather than crashing.
     */
    override fun onFirstResume() {
        val subscription = menuConfigProvider.menuConfig
            .asObservable()
            .map(PageStateMapper)
            .map(TaggedFunction(1, mapper))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaggedDelegate(0, view), LogConsumer(Loggers.DEFAULT, 5))
        // Added to disposables so the subscription ends with the presenter.
        DisposableUtils.add(disposables, subscription)
    }
}
