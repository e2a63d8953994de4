package app.navigation4;

/**
 * Abstract base with no members that makes each subclass a UiState.
 */
public abstract class BaseAction implements UiState {
}
