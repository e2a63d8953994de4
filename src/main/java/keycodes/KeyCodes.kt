package keycodes

import androidx.compose.ui.input.key.Key

/** Android key codes as Compose keys. */
object KeyCodes {
    @JvmStatic
    fun keyOf(keyCode: Int): Key = Key(keyCode)
}
