/*
 * Value type with no fields: every instance equals every other, hashes to one fixed value, and
 * prints the same text with a fixed navigationIcon number.
 */
package app.ui.launchgame;

public final class LaunchGameTopBarStartSectionUiState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchGameTopBarStartSectionUiState)) {
            return false;
        }
        ((LaunchGameTopBarStartSectionUiState) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(2131232035);
    }

    @Override
    public final String toString() {
        return "LaunchGameTopBarStartSectionUiState(navigationIcon=2131232035)";
    }
}
