/*
 * Field-less singleton event named NavigateToChangeNumber; equality checks only the type, and
 * toString gives "NavigateToChangeNumber".
 */
package app.events;

public final class NavigateToChangeNumberEvent extends androidx.camera.core.c_2 {

    public static final NavigateToChangeNumberEvent INSTANCE = new NavigateToChangeNumberEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToChangeNumberEvent)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps hashCode consistent with equals, because all instances are equal.
     */
    @Override
    public final int hashCode() {
        return -564927196;
    }

    @Override
    public final String toString() {
        return "NavigateToChangeNumber";
    }
}
