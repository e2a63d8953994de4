/*
 * Answers canShowDialog by screen type alone and binds no navigation queue.
 */
package app.navigation.dialog

import android.os.Bundle
import app.navigation.AppNavigator
import app.navigation2.NavigationDialogViewModel
import com.norrivia.core.navigation.ScreenType
import com.norrivia.user.navigation.BonusDialogScreenType
import com.norrivia.user.navigation.UserDialogScreenType

class DialogNavigationGuard(
    val browserNavigationProvider: AppNavigator,
) : NavigationDialogViewModel() {

    /**
     * The empty override means this class binds no queue, whatever the base class does by default.
     */
    override fun bindNavigationQueue() {
        // NO-OP
    }

    // These dialog screens are held back here.
    override fun canShowDialog(dialogPair: Pair<ScreenType, Any?>): Boolean {
        // Only the screen type decides; the paired argument is ignored, and it may be null.
        val (screenType, _) = dialogPair
        // Any type not listed returns false, so it is shown.
        return when (screenType) {
            // Exactly these eight types, from two enums, return true. Any other type, including
            // every other value of the same enums, returns false.
            BonusDialogScreenType.WELCOME_BONUS,
            UserDialogScreenType.BIOMETRIC_DIALOG,
            UserDialogScreenType.ID_VERIFICATION_DIALOG,
            UserDialogScreenType.NAPOLEON_RESPONSIBLE_GAMBLING_DIALOG,
            UserDialogScreenType.NAPOLEON_LICENSE_DIALOG,
            UserDialogScreenType.POLAND_RESPONSIBLE_GAMBLING_LIMIT_DIALOG,
            UserDialogScreenType.NAPOLEON_VAN_HECKE_UNDERAGE_DIALOG,
            UserDialogScreenType.NAPOLEON_VAN_HECKE_HUB_DIALOG -> true
            else -> false
        }
    }
}
