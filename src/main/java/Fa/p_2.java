package Fa;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A click that hands on to a one-argument callback: kind 18, the warning alert's tap, passes the callback the alert's click (Unit). */
public final class p_2 implements Function0<Unit> {
    private final int kind;
    private final Function1<Object, Unit> callback;

    public p_2(int kind, Function1<Object, Unit> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        callback.invoke(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
