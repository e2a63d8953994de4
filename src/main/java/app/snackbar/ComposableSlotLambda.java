/*
 * Composable slot body with two variants that share one SnackbarActionHandler. Variant 0 draws
 * UiHelpers.SnackbarHost over the handler's scheduler. Any other variant wraps
 * ThemeProvider.ThemeContent around a composable lambda that is itself a variant-0 instance, so
 * the themed content hosts the snackbar.
 */
package app.snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui4.UiHelpers;
import lambdas.ComposableLambdas;
import androidx.compose.runtime.Composer;
import provider.ThemeProvider;

public final class ComposableSlotLambda implements Function2 {
    public final int variant;
    public final SnackbarActionHandler owner;

    public ComposableSlotLambda(SnackbarActionHandler snackbarActionHandler, int variant) {
        this.variant = variant;
        this.owner = snackbarActionHandler;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The body is skipped only when the low two bits of the change mask equal 2 and
                // the composer is skipping, as with mask 6, where 6 & 3 == 2; otherwise the host
                // is drawn.
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    UiHelpers.SnackbarHost(this.owner.scheduler, null, composer, 0, 2);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The inner lambda is a new variant-0 instance with the same owner, which puts
                    // the snackbar host inside the theme.
                    ThemeProvider.ThemeContent(null, ComposableLambdas.composableLambda(-86499169, new ComposableSlotLambda(this.owner, 0), composer2), composer2, 48, 1);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
