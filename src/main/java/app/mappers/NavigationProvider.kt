package app.mappers

import app.navigation.ScreenNavigator

/**
 * An activity or parent fragment that hands its screens the navigator to open other screens with.
 */
interface NavigationProvider {
    fun provideNavigationProvider(): ScreenNavigator
}
