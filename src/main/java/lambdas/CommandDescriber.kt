package lambdas

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand

/**
 * One line of a failed text-input batch's error message ([kind] 22, from the camera TaggedDispatcher's
 * applyEditCommands): the command that threw is marked " > ", the others are indented; typed text shows only as its
 * length.
 */
class CommandDescriber(
    @JvmField val failedCommand: Any?,
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : (Any?) -> CharSequence {

    override fun invoke(command: Any?): CharSequence {
        val marker = if (failedCommand === command) " > " else "   "
        return marker + when (command) {
            is CommitTextCommand ->
                "CommitTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
            is SetComposingTextCommand ->
                "SetComposingTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
            else -> command.toString()
        }
    }
}
