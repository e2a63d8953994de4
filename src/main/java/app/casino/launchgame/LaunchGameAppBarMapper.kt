/*
 * Maps a LaunchGameAppBarMapperInputModel to the launch game app bar state. createAppBarState
 * fills the end section with action items chosen by the sign-in flag, the play-mode flag and the
 * game type, and leaves the start section at its default.
 */
package app.casino.launchgame

import app.ui.ButtonUiState
import app.ui.launchgame.Button
import app.ui.launchgame.Icon
import app.ui.launchgame.LaunchGameAppBarUiState
import app.ui.launchgame.LaunchGameTopBarItem
import app.ui.launchgame.LaunchGameTopBarStartSectionUiState
import base.list.BaseUiMapper
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import image.ImageUiState
import localization3.TextFormatter

class LaunchGameAppBarMapper(
    localizationManager: TextFormatter,
    errorParser: Int
) : BaseUiMapper(localizationManager, errorParser) {

    fun createAppBarState(input: LaunchGameAppBarMapperInputModel): LaunchGameAppBarUiState = input.run {
        val actionSectionList = arrayListOf<LaunchGameTopBarItem>().apply {
            // When both flags are null, the end section stays empty. Once either flag is set,
            // exactly one button goes in.
            if (isUserAuthenticated != null || isRealPlayMode != null) {
                // The quick deposit button needs both flags to be true. For example, a signed-in
                // user with a null or false play mode gets the play-for-real button.
                if (isUserAuthenticated == true && isRealPlayMode == true) {
                    Button(
                        "LAUNCH_GAME_DEPOSIT_ID",
                        "deposit_button",
                        ButtonUiState(formatString("core_label_quick_deposit"), 14, false, false)
                    ).also { add(it) }
                } else {
                    Button(
                        "LAUNCH_GAME_FULL_MODE_ID",
                        "play_for_real_button",
                        ButtonUiState(formatString("games.launch.play_in_real_mode"), 14, false, false)
                    ).also { add(it) }
                }

                // The icon is added after the button, so it always comes last, and only when
                // either flag is set.
                if (launchGameType == LaunchGameType.GENERIC) {
                    // Drawable resource id of the info icon
                    Icon(
                        ImageUiState(2131231299)
                    ).also { add(it) }
                }
            }
        }
        LaunchGameAppBarUiState(
            startSectionUiState = LaunchGameTopBarStartSectionUiState(),
            endSectionUiState = actionSectionList
        )
    }
}
