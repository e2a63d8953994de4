/*
 * Marker kind with one shared instance held in INSTANCE; compare against it by reference.
 */
package schema.kind;

import serial.LineDividersKt;

public final class MarkerKind extends LineDividersKt {

    public static final MarkerKind INSTANCE = new MarkerKind(7);

    public MarkerKind(int i) {
        super(i);
    }

}
