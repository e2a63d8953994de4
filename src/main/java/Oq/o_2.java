package Oq;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Modifier and resource helpers of the app's hand-built composables. */
public final class o_2 {

    private o_2() {
    }

    /** [modifier] marked with [tag], so tests and tools can find the element by it. */
    public static Modifier Y(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    /** The drawable or vector resource [id], loaded as a painter. */
    public static Painter g0(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
