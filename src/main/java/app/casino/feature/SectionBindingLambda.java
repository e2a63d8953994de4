/*
 * Defers one of two composable calls behind a two-argument function taking a Composer and an
 * Integer. The CasinoFragment constructor sets kind 0, and invoke then calls handleGameLaunch with
 * the stored game, flag and back handler. The Modifier constructor sets kind 1, and invoke calls
 * AppUiUtils.PullRefreshBox with the stored flag, action and builder. Before either call,
 * changedBits with its lowest bit set goes through ComposeState.updateChangedFlags.
 */
package app.casino.feature;

import androidx.compose.ui.Modifier;
import lambda.TriFunction;
import app.navigation3.ActivityBackHandler;
import app.ui.util.AppUiUtils;
import game.Game;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import compose.ComposeState;
import compose.Composer;

public final class SectionBindingLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    /**
     * Holds a Game for kind 0 and a Function0 for kind 1; the casts in invoke rely on that
     * pairing.
     */
    public final Object payload;
    /**
     * Holds an ActivityBackHandler for kind 0 and a TriFunction for kind 1.
     */
    public final Object builder;
    public final int changedBits;

    // kind 0: calls CasinoFragment.handleGameLaunch
    public SectionBindingLambda(CasinoFragment owner, Game game, boolean flag, ActivityBackHandler backHandler, int changedBits) {
        this.kind = 0;
        this.target = owner;
        this.payload = game;
        this.flag = flag;
        this.builder = backHandler;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Setting the lowest bit first: e.g. changedBits 6 becomes 7 before the update.
                int updatedBits = ComposeState.updateChangedFlags(this.changedBits | 1);
                CasinoFragment cast = (CasinoFragment) this.target;
                cast.handleGameLaunch((Game) this.payload, this.flag, (ActivityBackHandler) this.builder, composer, updatedBits);
                return Unit.INSTANCE;
            }
            // Reached for any kind other than 0; only the second constructor sets it, to 1.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedBits = ComposeState.updateChangedFlags(this.changedBits | 1);
                Modifier modifier = (Modifier) this.target;
                AppUiUtils.PullRefreshBox(modifier, flag, (Function0) this.payload, (TriFunction) this.builder, composer, updatedBits);
                return Unit.INSTANCE;
            }
        }
    }

    // kind 1: calls AppUiUtils.PullRefreshBox
    public SectionBindingLambda(Modifier modifier, boolean flag, Function0 action, TriFunction builder, int changedBits) {
        this.kind = 1;
        this.target = modifier;
        this.flag = flag;
        this.payload = action;
        this.builder = builder;
        this.changedBits = changedBits;
    }
}
