/*
 * Builds header slot content for Compose, plus one non-UI jackpot click path, in a single
 * three-argument function object whose branch [style] chooses. Each UI branch reads a header
 * scope, the current Composer and a flags Int. It caches a click callback in the composer, keyed
 * on the identity of onClick, then draws either a back-arrow HeaderIconButton or a search
 * HeaderRowIconButton. Style 3 instead wraps a section id, title and tab in a JackpotWidgetEvent
 * and passes it to onClick. Every style value outside 0 to 6 falls to the else branch and draws a
 * back button.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.R
import app.analytics.clicks.JackpotClick
import app.home.events.JackpotWidgetEvent
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import com.norrivia.designsystem.header.HeaderIconButton
import com.norrivia.designsystem.header.HeaderRowIconButton
import com.norrivia.designsystem.header.HeaderRowScope
import com.norrivia.designsystem.header.HeaderScope
import com.norrivia.designsystem.modifier.automationTag

/**
 * Three-argument callback shared by several header slots, selected by [style]:
 * back and search icon buttons of a global header, or a jackpot section click
 * forwarded to [onClick].
 */
class HeaderActions(
    private val style: Int,
    private val onClick: (Any?) -> Unit,
) : (Any?, Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Styles 0, 1 and else draw the same back button, and styles 2, 4, 5 and 6 draw the same
        // search button. Within each group, the branches differ only in their group key and in the
        // mode number given to ActionCallback.
        when (style) {
            0 -> {
                val headerScope = p1 as HeaderScope
                val composer = p2 as Composer
                val flags: Int = p3 as Int
                val modifier = Modifier.automationTag("top_bar_nav_back")
                // This replace group holds the cached callback. Its start and end calls must pair
                // up, and the group must close before the button is composed.
                composer.startReplaceGroup(657631639)
                val changed = composer.changed(onClick)
                var callback = composer.rememberedValue()
                // rememberedValue returns Composer.Empty on the first composition, and changed
                // reports a different onClick instance. In either case a new ActionCallback is
                // stored; otherwise the stored one is reused, so the button receives the same
                // lambda across recompositions.
                if (changed || callback === Composer.Empty) {
                    callback = ActionCallback(0, onClick)
                    composer.updateRememberedValue(callback)
                }
                val function = callback as () -> Unit
                composer.endReplaceGroup()
                // Masking with 0xe keeps only bits 1 to 3 of the caller's flags for the button.
                // For example, flags 0x1F become 0x0E.
                HeaderIconButton(headerScope, R.drawable.ic_arrow_left, modifier, function, composer, 0xe and flags, 0)
                return Unit
            }
            1 -> {
                val headerScope = p1 as HeaderScope
                val composer = p2 as Composer
                val flags: Int = p3 as Int
                val modifier = Modifier.automationTag("top_bar_nav_back")
                composer.startReplaceGroup(-1573226253)
                val changed = composer.changed(onClick)
                var callback = composer.rememberedValue()
                if (changed || callback === Composer.Empty) {
                    callback = ActionCallback(1, onClick)
                    composer.updateRememberedValue(callback)
                }
                val function = callback as () -> Unit
                composer.endReplaceGroup()
                HeaderIconButton(headerScope, R.drawable.ic_arrow_left, modifier, function, composer, 0xe and flags, 0)
                return Unit
            }
            2 -> {
                val rowScope = p1 as HeaderRowScope
                val composer = p2 as Composer
                var flags: Int = p3 as Int
                // When bits 1 and 2 are both clear, the code records whether rowScope changed: 4
                // if it changed, 2 if not. For example, flags 16 with an unchanged scope become
                // 18.
                if ((flags and 6) == 0) flags = flags or (if (composer.changed(rowScope)) 4 else 2)
                // The result of the mask with 0x13 equals 18 only when bit 0 is clear and bits 1
                // and 4 are set, as in the 18 above. Only then, and only while the composer is
                // skipping, is the body skipped.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    // Skipping leaves this group's previous output in place, so no button is
                    // rebuilt.
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.automationTag("navbar_button_search")
                    composer.startReplaceGroup(-1152391167)
                    val changed = composer.changed(onClick)
                    var callback = composer.rememberedValue()
                    if (changed || callback === Composer.Empty) {
                        callback = ActionCallback(4, onClick)
                        composer.updateRememberedValue(callback)
                    }
                    val function = callback as () -> Unit
                    composer.endReplaceGroup()
                    HeaderRowIconButton(rowScope, R.drawable.ic_search, modifier, function, composer, 0xe and flags, 0)
                }
                return Unit
            }
            3 -> {
                val sectionId = p1 as String
                val sectionTitle: String = p2 as String
                val tab = p3 as JackpotDetailsScreenTabType
                // Unlike mode 0 of FilterTabCallback, this path only builds and sends the event;
                // it scrolls no pager.
                val event = JackpotWidgetEvent(
                    JackpotClick(tab, sectionId, sectionTitle)
                )
                onClick(event)
                return Unit
            }
            4 -> {
                val rowScope = p1 as HeaderRowScope
                val composer = p2 as Composer
                var flags: Int = p3 as Int
                // The flag handling and skip test work as in style 2; only the group key and the
                // ActionCallback mode differ.
                if ((flags and 6) == 0) flags = flags or (if (composer.changed(rowScope)) 4 else 2)
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.automationTag("navbar_button_search")
                    composer.startReplaceGroup(62788532)
                    val changed = composer.changed(onClick)
                    var callback = composer.rememberedValue()
                    if (changed || callback === Composer.Empty) {
                        callback = ActionCallback(10, onClick)
                        composer.updateRememberedValue(callback)
                    }
                    val function = callback as () -> Unit
                    composer.endReplaceGroup()
                    HeaderRowIconButton(rowScope, R.drawable.ic_search, modifier, function, composer, 0xe and flags, 0)
                }
                return Unit
            }
            5 -> {
                val rowScope = p1 as HeaderRowScope
                val composer = p2 as Composer
                var flags: Int = p3 as Int
                // Same skip logic as style 2, with its own group key and ActionCallback mode 15.
                if ((flags and 6) == 0) flags = flags or (if (composer.changed(rowScope)) 4 else 2)
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.automationTag("navbar_button_search")
                    composer.startReplaceGroup(246625447)
                    val changed = composer.changed(onClick)
                    var callback = composer.rememberedValue()
                    if (changed || callback === Composer.Empty) {
                        callback = ActionCallback(15, onClick)
                        composer.updateRememberedValue(callback)
                    }
                    val function = callback as () -> Unit
                    composer.endReplaceGroup()
                    HeaderRowIconButton(rowScope, R.drawable.ic_search, modifier, function, composer, 0xe and flags, 0)
                }
                return Unit
            }
            6 -> {
                val rowScope = p1 as HeaderRowScope
                val composer = p2 as Composer
                var flags: Int = p3 as Int
                // Same skip logic as style 2, with its own group key and ActionCallback mode 26.
                if ((flags and 6) == 0) flags = flags or (if (composer.changed(rowScope)) 4 else 2)
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.automationTag("navbar_button_search")
                    composer.startReplaceGroup(-962900147)
                    val changed = composer.changed(onClick)
                    var callback = composer.rememberedValue()
                    if (changed || callback === Composer.Empty) {
                        callback = ActionCallback(26, onClick)
                        composer.updateRememberedValue(callback)
                    }
                    val function = callback as () -> Unit
                    composer.endReplaceGroup()
                    HeaderRowIconButton(rowScope, R.drawable.ic_search, modifier, function, composer, 0xe and flags, 0)
                }
                return Unit
            }
            else -> {
                // Negative values and any value above 6 reach this branch, which draws a back
                // button with ActionCallback mode 29.
                val headerScope = p1 as HeaderScope
                val composer = p2 as Composer
                val flags: Int = p3 as Int
                val modifier = Modifier.automationTag("top_bar_nav_back")
                composer.startReplaceGroup(1851554599)
                val changed = composer.changed(onClick)
                var callback = composer.rememberedValue()
                if (changed || callback === Composer.Empty) {
                    callback = ActionCallback(29, onClick)
                    composer.updateRememberedValue(callback)
                }
                val function = callback as () -> Unit
                composer.endReplaceGroup()
                HeaderIconButton(headerScope, R.drawable.ic_arrow_left, modifier, function, composer, 0xe and flags, 0)
                return Unit
            }
        }
    }
}
