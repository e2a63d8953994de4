package app.main.navigation;

import navigation.NavigationRoute;

/**
 * Groups main-screen routes under NavigationRoute without adding any members.
 */
public interface MainNavigationRoute extends NavigationRoute {}
