/*
 * Abstract base for the composite kinds; it only forwards its int to the LineDividersKt
 * constructor.
 */
package schema.kind;

import serial.LineDividersKt;

public abstract class CompositeKind extends LineDividersKt {

    public CompositeKind(int i) {
        super(i);
    }

}
