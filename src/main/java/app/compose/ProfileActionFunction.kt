/*
 * One function object whose integer kind picks a profile screen action. Kind 0 builds the list
 * adapter and wires its three click callbacks to kinds 1 to 3, each bound to the same fragment.
 * Kind 1 opens a bottom-sheet menu built from the fragment's pending screen content, and the other
 * kinds navigate to the social join or profile edit screen. Results come back as Any, so callers
 * cast them.
 */
package app.compose

import app.bottomsheet.BottomSheetItemsFragment
import app.profile.ProfileAdapter
import app.profile.model.ScreenContent
import app.ui3.UiHelpers
import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem
import com.norrivia.user.navigation.UserSocialScreenType

class ProfileActionFunction(
    private val kind: Int,
    private val fragment: ProfileFragment,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val f = fragment
            ProfileAdapter(
                onChangeProfileImageClick = ProfileActionFunction(1, f),
                onJoinSocialClick = ProfileActionFunction(2, f),
                onEditSocialProfileClick = ProfileActionFunction(3, f),
            )
        }

        1 -> {
            val f = fragment
            // The nullable cast means nothing is shown while no screen content has been stored on
            // the fragment yet.
            val content = f.pendingState as ScreenContent?
            if (content != null) {
                val handler = f.imagePickerHandler
                // The labels are copied onto the handler first because the menu items below read
                // them back from the handler.
                handler.labels = content.imagePickerLabels
                val items = arrayListOf(
                    BottomSheetDialogItem(1, handler.labels?.cameraLabel, 2131232345, null),
                    BottomSheetDialogItem(2, handler.labels?.galleryLabel, 2131232350, null),
                )
                // The third option is only offered when it has a label.
                if (!handler.labels?.removePhotoLabel.isNullOrBlank()) {
                    items.add(BottomSheetDialogItem(3, handler.labels?.removePhotoLabel, 2131231275, null))
                }
                val menu = BottomSheetItemsFragment()
                menu.menuItems = items
                menu.action = handler::onBottomSheetMenuItemClicked
                menu.show(handler.fragment.parentFragmentManager, "BottomSheetMenuFragment")
            }
            Unit
        }

        2 -> {
            val f = fragment
            UiHelpers.navigate(f, UserSocialScreenType.JOIN_SOCIAL, null)
        }

        else -> {
            val f = fragment
            UiHelpers.navigate(f, UserSocialScreenType.EDIT_PROFILE, null)
        }
    }
}
