/*
 * Result callback for the two launchers that BaseNavigationActivity registers. Kind 0 recreates
 * the owner on RESULT_OK; any other kind opens the screen pending in UiHelpers.currentScreenData.
 */
package app.navigation2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui3.UiHelpers

class ActivityResultHandler(
    private val owner: BaseNavigationActivity<*>,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // Recreate the activity when the launched screen reports success
                if (result.resultCode == Activity.RESULT_OK) {
                    owner.recreate()
                }
            }

            else -> {
                // Result of navigationLauncher: open the pending screen
                val data = UiHelpers.currentScreenData
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    owner.navigator
                        .navigate(owner, data.screenType, data.data, data.modality)
                }
                // Cleared whatever the result, cancel included, so a later result cannot open a
                // stale pending screen.
                UiHelpers.currentScreenData = null
            }
        }
    }
}
