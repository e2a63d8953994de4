/*
 * Object kind with one shared instance held in INSTANCE; compare against it by reference.
 */
package schema.kind;

import serial.LineDividersKt;

public final class ObjectKind extends LineDividersKt {

    public static final ObjectKind INSTANCE = new ObjectKind(7);

    public ObjectKind(int i) {
        super(i);
    }

}
