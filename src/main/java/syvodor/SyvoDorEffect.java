/*
 * Base type for SyvoDor effects, typed as UiState.
 */
package syvodor;

import app.navigation4.UiState;

public abstract class SyvoDorEffect implements UiState {
}
