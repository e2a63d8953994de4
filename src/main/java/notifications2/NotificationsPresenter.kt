package notifications2

import app.notifications2.NotificationSettingsStore
import menuinteractors.MenuScreenInteractor
import notificationsmapping.NotificationsMapper

// Named only by the Koin definitions (app.di2.DefinitionFactory, app.di2.KoinModuleBlock), which build it.
class NotificationsPresenter(
    mapper: NotificationsMapper,
    menuScreenInteractor: MenuScreenInteractor,
    notificationSettingsStore: NotificationSettingsStore,
)
