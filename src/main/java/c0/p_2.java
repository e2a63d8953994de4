package c0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The app's empty boxes: a shape drawn only by its modifier. */
public final class p_2 {

    private p_2() {
    }

    /** An empty box sized and drawn by [modifier]. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
