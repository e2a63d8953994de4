package app.ui.launchgame

import image.ImageUiState

/**
 * Only uiState is a constructor property, so the generated equals and copy consider uiState alone.
 */
internal data class Icon(val uiState: ImageUiState) : LaunchGameTopBarItem() {
    val id = "LAUNCH_GAME_SHARE_ID"
    val testId = "share_button"

    // id and testId never change, so their part of the hash is a constant
    override fun hashCode(): Int = uiState.hashCode() + 688137066

    override fun toString(): String = "Icon(id=$id, testId=$testId, uiState=$uiState)"
}
