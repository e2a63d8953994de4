/*
 * A stateless success result that prints as "Success"; equals and a constant hashCode make any two
 * instances compare equal and hash alike.
 */
package app.result;

import androidx.camera.core.c_2;

public final class SuccessState extends c_2 {
    public static final SuccessState INSTANCE = new SuccessState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof SuccessState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1296487050;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
