package launcher

import android.content.Context

/** Starts the app's own launch activity from a context; a package with no launch activity starts nothing. */
object ContextLauncher {
    fun launch(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent)
    }
}
