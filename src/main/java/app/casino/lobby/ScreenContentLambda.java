/*
 * Holds every argument of one MapsSupport.renderHomeScreen call and replays that call each time it
 * is invoked with a composer. invoke casts the first argument to Composer, reads and drops the
 * second, sets bit 0 of the stored change mask, passes that mask through
 * ComposeState.updateChangedFlags, and then forwards the captured values unchanged.
 */
package app.casino.lobby;

import modifier.Modifier;

import app.casino.feature.CasinoUiState;
import app.maps.MapsSupport;

import kotlin.jvm.functions.Function3;

import material.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeState;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final CasinoUiState model;
    public final Theme theme;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onTertiaryClick;
    public final Function2 content;
    public final Function1 onItemSelected;
    public final Function1 onValueChanged;
    public final Function3 scope;
    public final Modifier stateHolder;
    /**
     * Change mask from the first call; invoke ORs in bit 0 before forwarding it, so 4 becomes 5.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument of renderHomeScreen.
     */
    public final int defaultFlags;

    public ScreenContentLambda(CasinoUiState model, Theme theme, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, Function2 content, Function1 onItemSelected, Function1 onValueChanged, Function3 scope, Modifier stateHolder, int changed, int defaultFlags) {
        this.model = model;
        this.theme = theme;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.content = content;
        this.onItemSelected = onItemSelected;
        this.onValueChanged = onValueChanged;
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The mask given to invoke is unboxed but not used; only the stored mask, with bit 0 set,
        // goes through updateChangedFlags.
        int updatedFlags = ComposeState.updateChangedFlags(this.changed | 1);
        MapsSupport.renderHomeScreen(this.model, this.theme, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.content, this.onItemSelected, this.onValueChanged, this.scope, this.stateHolder, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
