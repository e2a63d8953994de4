/*
 * Captures a section title, its rows, a click callback and the changed flags, and on restart calls
 * the titled list section again with the composer it is handed.
 */
package Cd;

import app.core.UiHelpers;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes the titled list section (kind 5) with the title, rows and click it was first composed with. */
public final class e_2 implements Function2<Composer, Integer, Unit> {
    private final Object title;
    private final List<?> items;
    private final Object callback;
    private final int changed;
    private final int kind;

    public e_2(Object title, List<?> items, Object callback, int changed, int kind) {
        this.title = title;
        this.items = items;
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The title, rows and callback are stored untyped and cast only here; the list cast is
        // unchecked, so a wrong element type surfaces later, when a row is read, not at this line.
        // The kind field is not read.
        UiHelpers.ListSection((ko.B_2) title, (List<ko.q_2>) items, (Function1<Object, Unit>) callback, composer, flags);
        return Unit.INSTANCE;
    }
}
