package keymatch

import androidx.compose.ui.input.key.Key

/** Compares pressed keys with bound keys. */
object KeyMatcher {
    @JvmStatic
    fun matches(key: Key, expected: Key): Boolean = key == expected
}
