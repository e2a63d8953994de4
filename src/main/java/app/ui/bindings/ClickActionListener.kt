package app.ui.bindings

import android.view.View

/**
 * Runs [action] on a click; [kind] 3 is the account guest panel's login button and 4 its register
 * button, each handed its LoginRegisterAction.
 */
class ClickActionListener(val kind: Int, val action: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            3, 4 -> (action as Function0<*>).invoke()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
