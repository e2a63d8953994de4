package X;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.animation.core.TweenSpec;

/** The endless animations of the app's hand-built composables. */
public final class f_2 {

    private f_2() {
    }

    /** A transition that runs its animations for as long as it stays in the composition; [label] names it for tooling. */
    public static InfiniteTransition r(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** A float that [transition] moves from [initialValue] to [targetValue] by [spec], over and over. */
    public static State<Float> g(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> spec, String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, spec, label, composer, changed,
                defaults);
    }

    /** A spec that runs [durationMillis] after [delayMillis] along [easing]; [defaults] marks the defaulted ones. */
    public static <T> TweenSpec<T> t(int durationMillis, int delayMillis, Easing easing, int defaults) {
        return AnimationSpecKt.tween(durationMillis, delayMillis, easing);
    }
}
