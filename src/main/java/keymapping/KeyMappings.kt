package keymapping

import androidx.compose.ui.input.key.Key

/** The keys the text editing commands are bound to. */
object KeyMappings {
    val DirectionLeft = Key.DirectionLeft
    val DirectionRight = Key.DirectionRight
    val DirectionUp = Key.DirectionUp
    val DirectionDown = Key.DirectionDown
    val MoveHome = Key.MoveHome
    val MoveEnd = Key.MoveEnd
    val Delete = Key.Delete
    val Backspace = Key.Backspace

    /** With Ctrl: H deletes the previous character, as in terminals. */
    val DeletePrevChar = Key.H

    /** With Ctrl: backslash clears the selection. */
    val Deselect = Key.Backslash
}
