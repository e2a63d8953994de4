package fingerprint

import android.os.Handler
import android.widget.TextView

/** The fingerprint dialog's help line: [resetTask] on [handler] puts back the default text. */
interface HelpMessageDialog {
    val handler: Handler

    val resetTask: Runnable

    val helpMessageView: TextView?
}
