package contextcompat

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission checks. */
object Permissions {
    /** Whether the app holds [permission]: PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
