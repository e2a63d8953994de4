/*
 * Runs one of four handlers for a two-argument UI event, casting target and both arguments to the
 * types that handler expects. Kind 0 sends a usage-item expand action to a WelmeRixPresenter. Kind
 * 1 updates a ProfileFragment view model's state from the String argument, and kind 2 calls target
 * as a TextSource action. Any other kind prepares a FragmentTransaction for a
 * FragmentStackNavigator.
 */
package app.welmerix

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.R
import app.compose.ProfileFragment
import app.navigation3.BottomSheetHost
import app.navigation3.FragmentStackNavigator
import app.ui.filter.TextSource
import app.ui.handlers.StateUpdater

// Shared two-argument callback; kind selects which handler runs
class UiEventHandler(
    val kind: Int,
    val target: Any
) : Function2<Any?, Any?, Unit> {
    /** The presenter a browser event's handler stands for: its target (SwitchFunction0 case 16 opens the browser from it). */
    val presenter: Any?
        get() = target

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val item = p1 as app.brivomex.WelmeRixUsageItemUiState
                p2 as Boolean
                val presenterTarget = (target as WelmeRixFragment).screenConfigLazy.value
                presenterTarget as WelmeRixPresenter
                presenterTarget.handleAction(UsageItemExpandClicked(item.bonusId, item.usageItemIndex))
            }
            1 -> {
                p1 as Bitmap
                p2 as String
                // The new state is what the StateUpdater built from the String and 4 returns for
                // the current state, cast to ProfileState.
                val updater = (target as ProfileFragment).viewModelLazy.value
                updater.state.updateState { StateUpdater(p2, 4)(it) as com.norrivia.user.feature.profile.model.ProfileState }
            }
            2 -> {
                val header = p1 as TextSource
                p2 as Int
                val action = target as Function1<TextSource, Unit>
                action(header)
            }
            else -> {
                val transaction = p1 as FragmentTransaction
                val fragment = p2 as Fragment
                val navigator = target as FragmentStackNavigator
                // A BottomSheetHost fragment handles the transaction itself, while other fragments
                // get fade animations, so the two paths never combine.
                if (fragment is BottomSheetHost) {
                    navigator.getContainerFragment()
                    fragment.onFragmentTransaction(transaction)
                } else {
                    // The order is enter, exit, popEnter, popExit; 0 means no animation for the
                    // view shown again by a pop.
                    transaction.setCustomAnimations(
                        R.anim.ekran_fade_in_view_anim,
                        R.anim.ekran_fade_out_view_anim,
                        0,
                        R.anim.ekran_fade_out_view_anim
                    )
                }
                Unit
            }
        }
    }
}
