package d0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/** The scroll state of the app's hand-built lazy lists. */
public final class C_2 {

    private C_2() {
    }

    /** A list state remembered across compositions, starting at the first item. */
    public static LazyListState a(Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }
}
