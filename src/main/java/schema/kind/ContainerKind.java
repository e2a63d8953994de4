/*
 * Abstract base for the container kinds; it only forwards its int to the LineDividersKt
 * constructor.
 */
package schema.kind;

import serial.LineDividersKt;

public abstract class ContainerKind extends LineDividersKt {

    public ContainerKind(int i) {
        super(i);
    }

}
