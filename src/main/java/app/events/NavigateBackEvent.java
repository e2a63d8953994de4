/*
 * Singleton event for back navigation: every instance equals every other, shares one constant hash
 * code and prints as "NavigateBack".
 */
package app.events;

public final class NavigateBackEvent extends androidx.camera.core.c_2 {

    public static final NavigateBackEvent INSTANCE = new NavigateBackEvent();

    /**
     * Type alone decides equality, since the class has no state.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateBackEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -346735401;
    }

    @Override
    public final String toString() {
        return "NavigateBack";
    }
}
