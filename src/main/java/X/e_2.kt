package X

/** An animatable value (compose's Animatable), as the style animations hold it. */
typealias e_2<T, V> = androidx.compose.animation.core.Animatable<T, V>
