package keymapping

import android.view.KeyEvent

/** Maps a key press to an editing command, or null when the key means none. */
interface KeyCommandFallback {
    fun onKeyEvent(event: KeyEvent): KeyCommand?
}
