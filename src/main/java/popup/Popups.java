/*
 * Hands Compose's Android popup to callers that pass a composer and change flags themselves,
 * forwarding every argument as given.
 */
package popup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose's popup, for the hand-built composables that pass their composer and change flags. */
public final class Popups {

    /**
     * Private, so the class is used only through its static method.
     */
    private Popups() {
    }

    public static void popup(
            PopupPositionProvider positionProvider,
            Function0<Unit> onDismissRequest,
            PopupProperties properties,
            Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer,
            int changed,
            int defaults) {
        // The composer, changed and defaults flags go through untouched, so the caller must set
        // them for Popup's own parameter order.
        AndroidPopup_androidKt.Popup(positionProvider, onDismissRequest, properties, content, composer, changed, defaults);
    }
}
