package device

import android.content.Context

/** Holds the application context for the definitions that take it through Koin. */
class ContextHolder(val context: Context)
