package androidx.compose.ui.layout;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Layout helpers of the app's hand-built layouts. */
public final class r_2 {

    private r_2() {
    }

    /** Applies [modifier] to the layout node being composed. */
    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> l(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }

    /** [modifier] tagged with [layoutId], by which a parent's measure policy finds the child. */
    public static Modifier k(Modifier modifier, Object layoutId) {
        return LayoutIdKt.layoutId(modifier, layoutId);
    }

    /** The root of the layout tree that [coordinates] belongs to. */
    public static LayoutCoordinates g(LayoutCoordinates coordinates) {
        return LayoutCoordinatesKt.findRootCoordinates(coordinates);
    }
}
