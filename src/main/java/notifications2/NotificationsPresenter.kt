/*
 * Drives the notifications pager from the system's notification setting. On first resume it
 * watches whether notifications are enabled and turns each value into a pager input: every page
 * type plus a disabled flag. It maps that input through MultiplexedHandler 12 with the mapper and
 * hands the resulting state to the fragment on the main thread.
 */
package notifications2

import app.emptystate.MultiplexedHandler
import app.notifications2.NotificationSettingsStore
import app.presentation.base.InteractorPresenter
import app.rxutil.DisposableUtils
import app.snackbar2.LogErrorAction
import com.norrivia.menu.notifications.pager.models.NotificationsPageType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import logging.Loggers
import menuinteractors.MenuScreenInteractor
import notifications5.NotificationsPagerUiState
import notificationsmapping.NotificationsPagerMapper
import notificationspager.NotificationsPagerInput
import tabs.PageChangeListener

/**
 * The menu's notifications screen's presenter (app.di2.DefinitionFactory 6): its pages (matches, favourites) and
 * whether the system lets the app notify, mapped by [mapper] (MultiplexedHandler 12).
 */
class NotificationsPresenter(
    private val mapper: NotificationsPagerMapper,
    private val menuScreenInteractor: MenuScreenInteractor,
    private val notificationSettingsStore: NotificationSettingsStore,
) : InteractorPresenter<NotificationsFragment>(), PageChangeListener<Any?> {

    override fun onPageChanged(newPage: Any?) {
        // Page changes need no handling here.
    }

    override fun onFirstResume() {
        // Each emission rebuilds the whole state: enabled false gives notificationsDisabled true,
        // with all NotificationsPageType entries in declaration order. An error is logged through
        // LogErrorAction and ends the subscription.
        val subscription = notificationSettingsStore.observeNotificationsEnabled()
            .map { enabled -> NotificationsPagerInput(NotificationsPageType.entries, !enabled) }
            .map(MultiplexedHandler(12, mapper))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.updateUiState(it as NotificationsPagerUiState) }, LogErrorAction(Loggers.DEFAULT, 5))
        // Joining the presenter's disposables means this subscription is disposed along with the
        // presenter's others, rather than outliving the view it updates.
        DisposableUtils.add(disposables, subscription)
    }
}
