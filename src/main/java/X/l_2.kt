package X

/** An animation's spec (compose's AnimationSpec). */
typealias l_2<T> = androidx.compose.animation.core.AnimationSpec<T>
