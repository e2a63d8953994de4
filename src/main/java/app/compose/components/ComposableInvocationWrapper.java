/*
 * Captures every argument of one composable call so the call can be replayed later as a Function2
 * of a Composer and an int. invoke ignores the int it is given. It recomputes the change flags
 * from the stored $changed and calls g_2.f with the saved title, subtitle, four booleans, content,
 * onClick, style and $changed1.
 */
package app.compose.components;

import androidx.compose.ui.Modifier;
import androidx.camera.core.impl.utils.executor.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeState;
import androidx.compose.runtime.Composer;

public final class ComposableInvocationWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final boolean pressed;
    public final Function2 content;
    public final Function0 onClick;
    public final Modifier style;
    public final int $changed;
    public final int $changed1;

    public ComposableInvocationWrapper(String str, String str2, boolean z, boolean z2, boolean z3, boolean z4, Function2 function2, Function0 function0, Modifier modifier, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.visible = z2;
        this.selected = z3;
        this.pressed = z4;
        this.content = function2;
        this.onClick = function0;
        this.style = modifier;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the lowest bit before updateChangedFlags sees the value. For example, a
        // stored 6 becomes 7, while an odd 5 stays 5. $changed1 is passed on untouched.
        int updateChangedFlags = ComposeState.updateChangedFlags(this.$changed | 1);
        g_2.f(this.title, this.subtitle, this.enabled, this.visible, this.selected, this.pressed, this.content, this.onClick, this.style, composer, updateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
