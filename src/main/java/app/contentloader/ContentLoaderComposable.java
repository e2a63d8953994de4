/*
 * Wraps the arguments of a content loader indicator so the indicator can be drawn later as a
 * two-argument function that takes a Composer and an Integer. Each invoke draws the indicator
 * through UiHelpers.ContentLoaderIndicator with the stored modifier, size, color and default
 * flags, then returns Unit.
 */
package app.contentloader;

import androidx.compose.ui.Modifier;

import com.norrivia.ds.component.contentloader.DsContentLoaderSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui4.UiHelpers;

public final class ContentLoaderComposable implements Function2 {
    public final Modifier modifier;
    public final DsContentLoaderSize size;
    public final long color;
    public final int changedFlags;
    public final int defaultsFlags;

    public ContentLoaderComposable(Modifier modifier, DsContentLoaderSize size, long color, int changedFlags, int defaultsFlags) {
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composer, Object paramValue) {
        // The Integer argument is only unboxed and otherwise ignored, so a null one throws
        // NullPointerException.
        Composer composerValue = (Composer) composer;
        ((Integer) paramValue).intValue();
        // ORs bit 1 into the stored changed flags and passes the result through the runtime's
        // updateChangedFlags before handing it on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        UiHelpers.ContentLoaderIndicator(modifier, size, color, composerValue, flags, defaultsFlags);
        return Unit.INSTANCE;
    }
}
