/*
 * Abstract base for the scalar kinds; its constructor only forwards to LineDividersKt.
 */
package schema.kind;

import serial.LineDividersKt;

public abstract class ScalarKind extends LineDividersKt {

    public ScalarKind(int i) {
        super(i);
    }

}
