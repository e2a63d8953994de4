/*
 * Creates a Compose static CompositionLocal once, at class load. Its default value comes from
 * FactorySupplier type 0, which is a new AppTypography, and it is used wherever no provider is in
 * scope.
 */
package app.coroutines.factory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SharedStateHolder {
    public static final ProvidableCompositionLocal sharedState;

    static {
        ProvidableCompositionLocal providableLocal;
        FactorySupplier supplier = new FactorySupplier(0);
        // Because the local is static, changing the provided value recomposes the whole provided
        // subtree instead of tracking individual reads.
        providableLocal = CompositionLocalKt.staticCompositionLocalOf(supplier);
        sharedState = providableLocal;
    }
}
