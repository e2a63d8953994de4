package fragmentargs

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Puts [arguments] into the fragment's arguments under "args_data", where the screen's
 * definitions read them, and returns the fragment.
 */
fun <F : Fragment> F.withArgs(arguments: Parcelable?): F {
    val bundle = this.arguments ?: Bundle().also { this.arguments = it }
    bundle.putParcelable("args_data", arguments)
    return this
}
