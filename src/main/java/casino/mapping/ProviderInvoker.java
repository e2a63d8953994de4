/*
 * Deferred call that runs one sync on the owner's managers with the stored CasinoApiConfig and
 * returns its result. index 0 picks bingoRestManager and any other value picks
 * freeToPlayRestManager. Nothing runs until invoke is called, and each invoke calls sync again.
 */
package casino.mapping;

import app.casino.config.CasinoApiConfig;

import kotlin.jvm.functions.Function0;

public final class ProviderInvoker implements Function0 {

    public final CasinoSyncViewModel owner;
    public final CasinoApiConfig argument;
    public final int index;

    /**
     * index is fixed here, so one instance always targets the same manager.
     */
    public ProviderInvoker(CasinoSyncViewModel owner, CasinoApiConfig argument, int index) {
        this.index = index;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The manager is read from owner on each call, not captured at construction.
                return this.owner.bingoRestManager.sync(this.argument);
            default:
                return this.owner.freeToPlayRestManager.sync(this.argument);
        }
    }
}
