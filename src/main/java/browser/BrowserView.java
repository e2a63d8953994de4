/*
 * Marker interface that adds nothing to the ScreenLifecycle contract it extends.
 */
package browser;

import app.navigation4.ScreenLifecycle;

public interface BrowserView extends ScreenLifecycle {
}
