package Oq

import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.functions.Consumer

/**
 * A follow-up run with [context] when its timer fires; [kind] 4: the app restarts (its launch activity in a fresh
 * task), as the language restart hint announces.
 */
class b_2(private val context: Context, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        val component = launchIntent.component ?: return
        context.startActivity(Intent.makeRestartActivityTask(component))
    }
}
