/*
 * Binds one value to an action callback. Invoking it with no arguments calls onAction with that
 * value and returns Unit.
 */
package lo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A click that hands [value] to [onAction]. */
public final class d_2 implements Function0<Unit> {
    private final Function1<Object, Unit> onAction;
    private final Object value;
    private final int kind;

    public d_2(Function1<Object, Unit> onAction, Object value, int kind) {
        this.onAction = onAction;
        this.value = value;
        this.kind = kind;
    }

    /**
     * Each invoke sends the same stored value, and a null value is passed on as null.
     */
    @Override
    public Unit invoke() {
        onAction.invoke(value);
        return Unit.INSTANCE;
    }
}
