/*
 * Marker interface adding nothing to PresenterFactory; it gives image target factories their own
 * type.
 */
package app.navigation2;

import app.navigation.base.PresenterFactory;

public interface ImageTargetFactory extends PresenterFactory {
}
