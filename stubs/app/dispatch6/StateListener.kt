// Stand-in for Compose ui-text's emoji-font load callback (internal in ui-text 1.6): sets the load state to true
// once emoji2 has loaded its font.
package app.dispatch6

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat

class StateListener(private val state: MutableState<Boolean>, private val owner: Any?) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }
}
