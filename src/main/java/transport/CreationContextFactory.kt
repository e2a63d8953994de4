package transport

import android.content.Context

/** Creates transport contexts from the application context and its [dependency]. */
class CreationContextFactory(
    @JvmField val context: Context,
    @JvmField val dependency: CreationDependency,
)
