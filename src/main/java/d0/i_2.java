/*
 * Passes lazy-list arguments straight on to Compose's LazyColumn and LazyRow, so Java code can
 * call them with the composer and the changed and defaults bitmasks that composable calls take.
 */
package d0;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The lazy lists of the app's hand-built composables; bit i of defaults leaves parameter i at its default. */
public final class i_2 {

    /**
     * Holds only static methods and is never instantiated.
     */
    private i_2() {
    }

    /** A vertically scrolling list of the items [content] adds. */
    public static void a(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1<? super LazyListScope, Unit> content, Composer composer, int changed,
            int defaults) {
        // Every argument goes through unchanged and in order. A parameter whose defaults bit is
        // set gets LazyColumn's own default, whatever is passed for it: with defaults 0b10 the
        // state argument is ignored and the list remembers a fresh state of its own.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /** A horizontally scrolling list of the items [content] adds. */
    public static void c(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1<? super LazyListScope, Unit> content, Composer composer, int changed,
            int defaults) {
        // Works as the column call does, with the arrangement along the row and the alignment
        // across it.
        LazyDslKt.LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }
}
