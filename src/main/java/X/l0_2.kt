package X

/** A duration-based animation spec with an easing curve (compose's TweenSpec). */
typealias l0_2<T> = androidx.compose.animation.core.TweenSpec<T>
