/*
 * Field-less launch action shared through instance. Equality is by type, so any ReloadAction
 * equals any other; the hash is fixed and the text is "Reload".
 */
package app.ui.launchgame;

public final class ReloadAction extends LaunchAction {
    public static final ReloadAction instance = new ReloadAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReloadAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -629313396;
    }

    @Override
    public final String toString() {
        return "Reload";
    }
}
