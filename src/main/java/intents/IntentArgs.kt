package intents

import android.content.Intent
import android.os.Parcelable

/**
 * Puts [argsData] into the intent under "activity_args_data", where the started activity reads
 * its start arguments.
 */
fun Intent.putArgsData(argsData: Parcelable?): Intent = putExtra("activity_args_data", argsData)
