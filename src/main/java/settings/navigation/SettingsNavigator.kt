package settings.navigation

import com.norrivia.core.navigation.ScreenType
import com.norrivia.menu.settings.navigation.SettingsScreenType
import com.norrivia.menu.settings.navigation.SettingsUserScreenType
import com.norrivia.menu.navigation.MenuUserScreenType

// The settings navigator the menu screens' navigation provider and the Koin definitions take: the settings rows
// that open account screens go on to the user navigator under these types.
class SettingsNavigator {

    /** The user screen a settings row opens, or null for the settings screens the menu provider builds. */
    fun userScreen(screenType: ScreenType): ScreenType? = when (screenType) {
        SettingsScreenType.ACCOUNT -> MenuUserScreenType.ACCOUNT
        SettingsScreenType.PHONE_NUMBER -> SettingsUserScreenType.CHANGE_PHONE_NUMBER
        SettingsScreenType.CHANGE_PASSWORD -> SettingsUserScreenType.CHANGE_PASSWORD
        SettingsScreenType.RESPONSIBLE_GAMBLING -> SettingsUserScreenType.RESPONSIBLE_GAMBLING
        else -> null
    }
}
