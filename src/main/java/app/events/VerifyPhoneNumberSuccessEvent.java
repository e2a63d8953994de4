/*
 * Field-less singleton event with the same base type as ResendCodeSuccessEvent; instances compare
 * equal by type, hash to one constant and print as "VerifyPhoneNumberSuccess".
 */
package app.events;

public final class VerifyPhoneNumberSuccessEvent extends androidx.camera.core.impl.utils.executor.AlertTileUtilsKt {

    public static final VerifyPhoneNumberSuccessEvent INSTANCE = new VerifyPhoneNumberSuccessEvent();

    /**
     * Returning true for any instance of this class keeps every instance interchangeable with
     * INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyPhoneNumberSuccessEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -610110253;
    }

    @Override
    public final String toString() {
        return "VerifyPhoneNumberSuccess";
    }
}
