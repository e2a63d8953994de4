package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The compose runtime steps that the app's hand-built composables call with their composer. */
public final class RuntimeFunctions {

    private RuntimeFunctions() {
    }

    /** Fails: a layout node is emitted into a composition whose applier does not take nodes. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /**
     * Hands [value] to the node being composed through [block], when the node is new or the value
     * differs from the one set last time.
     */
    public static <T, V> void setUpdater(V value, Function2<? super T, ? super V, Unit> block, Composer composer) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /**
     * Runs [block] (a suspend lambda on the composition's scope, however its caller types it) in the
     * composition's scope, restarted whenever [key] changes.
     */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key, Function2<?, ?, ?> block, Composer composer) {
        EffectsKt.LaunchedEffect(key, (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block,
                composer, 0);
    }

    /** A coroutine scope tied to the composition, running on [context] and its frame clock. */
    public static CoroutineScope createCompositionCoroutineScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    /** A state that always holds the latest [value] passed at this call site. */
    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** Runs [effect] after every successful composition of the caller. */
    public static void sideEffect(Function0<Unit> effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }
}
