package settings.notifications

import app.menu4.MenuConfig
import app.menu4.MenuUser
import com.norrivia.notifications.model.NotificationSettings
import reactive.functions.StateCombiner
import settings.notifications3.SettingsNotificationsDataWrapper

object SettingsNotificationsCombiner : StateCombiner {

    /**
     * Arguments arrive in combineLatest source order: sports list, user, config, settings. Any
     * other order fails the casts.
     */
    override fun combine(p1: Any, p2: Any, p3: Any, p4: Any): Any =
        combine(p1 as List<*>, p2 as MenuUser, p3 as MenuConfig, p4 as NotificationSettings)

    /**
     * Only settingsConfig is taken from the config; the other inputs pass through whole.
     */
    fun combine(
        sportList: List<*>,
        user: MenuUser,
        appConfig: MenuConfig,
        notificationSettings: NotificationSettings
    ) = SettingsNotificationsDataWrapper(
        notificationsConfiguration = appConfig.settingsConfig,
        sportList = sportList,
        userManager = user,
        notificationSettings = notificationSettings
    )
}
