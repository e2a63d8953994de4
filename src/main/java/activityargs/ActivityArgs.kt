package activityargs

import android.app.Activity
import android.os.Parcelable
import app.support.AppUtils

/**
 * The start arguments the activity was opened with (intents.putArgsData), read as [T].
 */
inline fun <reified T : Parcelable> Activity.getArgsData(): T = AppUtils.parseActivityArgs(this) as T
