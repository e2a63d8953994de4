/*
 * Holds small update functions. Each takes the current state or view as its argument and returns
 * either a new state or Unit. The captured value and the int argument are fixed at construction,
 * and kind picks the function. The state-returning kinds build new objects with copy or a
 * constructor instead of editing the state they are given.
 */
package app.poland.kyc

import android.view.View
import app.ui.binding2.KycFormBinding
import app.ui.tabs.DsTabUiState
import com.norrivia.menu.settings.jalvedor.models.SettingsJalvedorState
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationSportChannels
import com.norrivia.user.feature.bonus.v3.welcome.model.WelmeRixState

/**
 * Update functions that capture a value and an int argument; [kind] selects which one runs.
 */
class StateUpdater(val captured: Any?, val argument: Int, val kind: Int) : (Any?) -> Any? {

    /**
     * Same as the primary constructor with the first two arguments swapped, so callers may pass
     * the int first.
     */
    constructor(argument: Int, captured: Any?, kind: Int) : this(captured, argument, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The view argument is only cast; the scroll goes to y = argument on the captured
        // binding's scroll view.
        0 -> {
            p1 as View
            (captured as KycFormBinding).scrollView.scrollTo(0, argument)
            Unit
        }
        1 -> {
            val state = p1 as WelmeRixState
            // Toggles argument in the list stored under the captured key. With [1, 3] and argument
            // 3, index 1 is removed, giving [1]. Argument 2 would give [1, 3, 2]. A missing key
            // starts from an empty list.
            val selecteds = (state.bonusStates[captured as String] as List<Int>?).orEmpty().toMutableList()
            val index = selecteds.indexOf(argument)
            if (index != -1) {
                selecteds.removeAt(index)
            } else {
                selecteds.add(argument)
            }

            // A new map is built, so the incoming state's map is not changed.
            val selectedIndices = state.bonusStates.toMutableMap()
            selectedIndices[captured] = selecteds

            state.copy(bonusStates = selectedIndices)
        }
        2 -> {
            p1 as SettingsJalvedorState
            // The incoming state is ignored; a fresh one is built from argument and captured.
            SettingsJalvedorState(argument, captured as Int?)
        }
        3 -> {
            (captured as (Int, DsTabUiState) -> Any?).invoke(argument, p1 as DsTabUiState)
            Unit
        }
        else -> {
            val state = p1 as NotificationSettings
            // Every entry for this sport id is dropped and one new entry is appended. Each id
            // therefore ends with exactly one entry, moved to the end. A null list starts empty.
            val channels = state.notificationChannelsForSport
                ?.filterNot { channel -> channel.sportBetRadarId == argument }
                .orEmpty()
                .toMutableList()

            channels += NotificationSportChannels(sportBetRadarId = argument, channels = captured as List<Nothing>)

            state.copy(notificationChannelsForSport = channels)
        }
    }
}
