/*
 * Marker interface that adds nothing to the NavigationHandler contract it extends.
 */
package app.imagepicker;

import app.navigation4.NavigationHandler;

public interface BitmapCache extends NavigationHandler {
}
