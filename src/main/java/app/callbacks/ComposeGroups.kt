package app.callbacks

import androidx.compose.runtime.Composer

/** Opens a replaceable group under [key] (the hand-built composables' remembered callbacks sit in one). */
fun Composer.startReplaceGroup(key: Int) {
    startReplaceableGroup(key)
}

/** Closes the group [startReplaceGroup] opened. */
fun Composer.endReplaceGroup() {
    endReplaceableGroup()
}
