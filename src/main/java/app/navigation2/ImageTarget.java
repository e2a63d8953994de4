/*
 * Marker interface adding nothing to PresenterView; it gives image targets a type of their own.
 */
package app.navigation2;

import app.navigation.base.PresenterView;

public interface ImageTarget extends PresenterView {
}
