/*
 * Joins the latest value of each of the four notification settings sources into one
 * SettingsNotificationsDataWrapper.
 */
package settings.notifications

import app.menu4.MenuConfig
import app.menu4.MenuUser
import com.norrivia.notifications.model.NotificationSettings
import io.reactivex.rxjava3.functions.Function4
import settings.notifications3.SettingsNotificationsDataWrapper

internal object SettingsNotificationsCombiner : Function4<Any, Any, Any, Any, Any> {

    /**
     * RxJava hands over untyped values, and each one is cast by position. The sources must
     * therefore emit a List, a MenuUser, a MenuConfig and NotificationSettings, in that order, or
     * a ClassCastException is thrown.
     */
    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any): Any =
        combine(p1 as List<*>, p2 as MenuUser, p3 as MenuConfig, p4 as NotificationSettings)

    /**
     * Null entries in the sports list are dropped, and only settingsConfig is taken from the
     * config.
     */
    fun combine(
        sportList: List<*>,
        user: MenuUser,
        appConfig: MenuConfig,
        notificationSettings: NotificationSettings
    ) = SettingsNotificationsDataWrapper(
        settingsConfig = appConfig.settingsConfig,
        sportList = sportList.filterNotNull(),
        user = user,
        notificationsSettings = notificationSettings
    )
}
