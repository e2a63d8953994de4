/*
 * Declares nothing beyond what NavigationHandler already has.
 */
package app.user.nav;

import app.navigation4.NavigationHandler;

public interface UserNavigator extends NavigationHandler {}
