package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** The box scope of the app's hand-built boxes: children placed by their own alignment. */
public final class b_2 {

    public static final b_2 a = new b_2();

    /** The box scope handed to a box's content. */
    public static final BoxScope scope = BoxScopeInstance.INSTANCE;

    private b_2() {
    }

    /** [modifier] placing its child at [alignment] within the box. */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
