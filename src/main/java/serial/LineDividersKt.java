package serial;

/**
 * Base of the schema kinds (ObjectKind, MarkerKind, ScalarKind, CompositeKind); each kind passes its kind code.
 */
public abstract class LineDividersKt {

    public final int kind;

    public LineDividersKt(int kind) {
        this.kind = kind;
    }

}
