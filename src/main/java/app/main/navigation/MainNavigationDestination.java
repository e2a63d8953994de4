package app.main.navigation;

import navigation.NavigationDestination;

/**
 * Groups main-screen destinations under NavigationDestination without adding any members.
 */
public interface MainNavigationDestination extends NavigationDestination {}
