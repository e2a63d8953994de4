/*
 * Acts as a four-argument composable lambda whose mode, fixed by the chosen constructor, decides
 * what it draws. Both modes use the changed-bit flags: they ask the composer whether each input
 * changed, merge the answer into the caller's flags, and skip to the group end when the inputs are
 * reported unchanged and the composer is skipping. Mode 0 reads an item index from the second
 * argument and draws that game card. Mode 1 draws the underage modal with a remembered action
 * callback.
 */
package app.casino.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.casino.games.GameCards
import prisatia.JackpotGamesUiState
import app.underage.UnderageUserInfoPresenter
import app.underage.UnderageUserInfoUiState
import app.underage.ui.UnderageUserInfoViews
import com.norrivia.user.feature.vanhecke.underageinfo.model.UnderageUserInfoAction

/**
 * Composable content lambda: mode 0 draws the game card at the given index of a [JackpotGamesUiState],
 * mode 1 draws the underage user info content wired to an [UnderageUserInfoPresenter].
 */
class ComposeLambdaHolder private constructor(
    val mode: Int,
    val extra: Any,
    val onClick: Function1<*, *>,
) : (Any?, Any?, Any?, Any?) -> Any? {

    constructor(uiState: JackpotGamesUiState, onClick: Function1<*, *>) : this(0, uiState, onClick)

    constructor(onClick: Function1<*, *>, presenter: UnderageUserInfoPresenter) : this(1, presenter, onClick)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (mode) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // The composer is asked only when the caller left the index's bits (0x30) unset;
                // 32 then marks the index changed and 16 unchanged.
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.changed(index)) 32 else 16)
                } else {
                    changed
                }
                // With changed = 0 and an unchanged index, dirty is 16, and 16 and 0x91 is 16, not
                // 144. Skipping therefore also needs the caller to have set bit 128 and cleared
                // bit 1.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = extra as JackpotGamesUiState
                    GameCards.GameCard(state.games[index], onClick, null, 0, composer, 0, 12)
                }
            }
            else -> {
                val modifier = p1 as Modifier
                val uiState = p2 as UnderageUserInfoUiState
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Bits 6 hold the modifier's state (4 changed, 2 same), and bits 0x30 hold the ui
                // state's state. Only this slot can change here, so the 0x30 test on changed
                // matches a test on dirty.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(modifier)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(uiState)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The remembered presenter::onActionInvoked reference is replaced only when
                    // the presenter instance changed or nothing has been remembered yet, so
                    // recompositions reuse the same callback object.
                    composer.startReplaceGroup(1056200056)
                    val presenter = extra as UnderageUserInfoPresenter
                    val invalid = composer.changedInstance(presenter)
                    var onAction: Any? = composer.rememberedValue()
                    if (invalid || onAction === Composer.Empty) {
                        onAction = presenter::onActionInvoked
                        composer.updateRememberedValue(onAction)
                    }
                    composer.endReplaceGroup()
                    // The flags are reordered for drawUnderageModal, which takes uiState first.
                    // For example, dirty 34 (modifier same 2, uiState changed 32) becomes (34 shr
                    // 3 and 0xe) = 4 or (34 shl 3 and 0x70) = 16, which is 20.
                    @Suppress("UNCHECKED_CAST")
                    UnderageUserInfoViews.drawUnderageModal(
                        uiState,
                        modifier,
                        onClick,
                        onAction as (UnderageUserInfoAction) -> Unit,
                        composer,
                        ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70),
                        0,
                    )
                }
            }
        }
        return Unit
    }
}
