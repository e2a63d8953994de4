/*
 * A value type with no fields. Every two instances compare equal, and hashCode and toString return
 * fixed constants, so all instances behave as one value.
 */
package app.casino.gamemodel;

public final class GameDetailsAppBarState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameDetailsAppBarState)) {
            return false;
        }
        GameDetailsAppBarState gameDetailsAppBarState = (GameDetailsAppBarState) other;
        gameDetailsAppBarState.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant for every instance, which keeps the equals/hashCode contract,
        // since equals treats all instances as equal.
        return Integer.hashCode(2131232041);
    }

    @Override
    public final String toString() {
        return "GameDetailsAppBarUiState(navigationIcon=2131232041)";
    }
}
