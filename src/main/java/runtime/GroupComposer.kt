package runtime

/** The composer the app's hand-built composables take as their last arguments. */
typealias GroupComposer = androidx.compose.runtime.Composer
