package contextcompat

import android.content.Context
import androidx.core.content.ContextCompat

/** System services. */
object SystemServices {
    /** The system service of [clazz]; null when there is none. */
    @JvmStatic
    fun <T : Any> get(context: Context, clazz: Class<T>): T? = ContextCompat.getSystemService(context, clazz)
}
