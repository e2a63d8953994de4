package app.results

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * An activity that starts other screens for a result through its registered launcher.
 */
interface ActivityResultHost {
    val navigationLauncher: ActivityResultLauncher<Intent>
}
