/*
 * Marker interface that adds nothing to ResultCallback.
 */
package debugtool;

import app.callbacks2.ResultCallback;

public interface DebugToolAdapterListener extends ResultCallback {
}
