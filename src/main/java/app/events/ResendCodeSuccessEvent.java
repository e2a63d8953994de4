/*
 * Field-less singleton event whose instances all equal one another, with a fixed hash code and the
 * text "ResendCodeSuccess" from toString; it extends a different base type than the navigation
 * events.
 */
package app.events;

public final class ResendCodeSuccessEvent extends androidx.camera.core.impl.utils.executor.AlertTileUtilsKt {

    public static final ResendCodeSuccessEvent INSTANCE = new ResendCodeSuccessEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendCodeSuccessEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1939875059;
    }

    @Override
    public final String toString() {
        return "ResendCodeSuccess";
    }
}
