/*
 * A zero-argument function whose result depends on the type fixed at construction. Type 0 builds a
 * new AppTypography, 1 gives the Double 0.0, 2 gives the Integer 0 and 3 gives Kotlin's Unit. Any
 * other type gets a new MutableSharedFlow.
 */
package app.coroutines.factory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.SharedFlowKt;

public final class FactorySupplier implements Function0 {
    public final int type;

    public FactorySupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new AppTypography();
            case 1:
                return Double.valueOf(0.0d);
            case 2:
                // The literal is autoboxed to Integer because invoke returns Object.
                return 0;
            case 3:
                return Unit.INSTANCE;
            default:
                // Replay 1, extra buffer 1 and DROP_OLDEST mean emit never suspends, and a new
                // collector first receives the latest value.
                return SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
        }
    }
}
