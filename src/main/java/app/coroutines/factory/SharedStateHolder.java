package app.coroutines.factory;

import p0.StaticProvidableCompositionLocal;

public abstract class SharedStateHolder {
    public static final StaticProvidableCompositionLocal sharedState;

    static {
        StaticProvidableCompositionLocal providableLocal;
        // Reads with no provider fall back to the AppTypography made by FactorySupplier(0).
        FactorySupplier supplier = new FactorySupplier(0);
        providableLocal = new StaticProvidableCompositionLocal(supplier);
        sharedState = providableLocal;
    }
}
