/*
 * Turns Rx emissions into dialog requests for onEvent, with mode picking the screen. The first
 * four modes send a pair of a screen type and null once the input has passed its cast. The
 * remote-message mode sends one pair per list element, and the remaining modes forward the input
 * itself.
 */
package app.user.dialogs

import account.User
import com.norrivia.user.feature.remotemessages.model.RemoteMessagesArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import kotlin.Pair

class DialogScreenConsumer(
    val mode: Int,
    val onEvent: (Any?) -> Unit
) : Consumer<Any> {

    /**
     * These constants are private, so callers pass the matching raw numbers, e.g. 0 for the
     * biometric dialog.
     */
    companion object {
        private const val MODE_BIOMETRIC = 0
        private const val MODE_NAPOLEON_RESPONSIBLE_GAMBLING = 1
        private const val MODE_NAPOLEON_UNDERAGE = 2
        private const val MODE_ID_VERIFICATION = 3
        private const val MODE_REMOTE_MESSAGE = 4
        private const val MODE_PASSTHROUGH_REMOTE_MESSAGE = 5
        private const val MODE_PASSTHROUGH_ERROR = 6
        private const val MODE_PASSTHROUGH_BACKUP_FILE = 7
    }

    override fun accept(input: Any) {
        when (mode) {
            MODE_BIOMETRIC -> {
                // The cast rejects a non-Boolean input with ClassCastException before any event is
                // sent; the value itself is not forwarded.
                val value = input as Boolean
                onEvent(
                    Pair(
                        UserDialogScreenType.BIOMETRIC_DIALOG,
                        null
                    )
                )
            }
            MODE_NAPOLEON_RESPONSIBLE_GAMBLING -> {
                val value = input as Pair<*, *>
                onEvent(
                    Pair(
                        UserDialogScreenType.NAPOLEON_RESPONSIBLE_GAMBLING_DIALOG,
                        null
                    )
                )
            }
            MODE_NAPOLEON_UNDERAGE -> {
                val value = input as User
                onEvent(
                    Pair(
                        UserDialogScreenType.NAPOLEON_VAN_HECKE_UNDERAGE_DIALOG,
                        null
                    )
                )
            }
            MODE_ID_VERIFICATION -> {
                val value = input as Boolean
                onEvent(
                    Pair(
                        UserDialogScreenType.ID_VERIFICATION_DIALOG,
                        null
                    )
                )
            }
            MODE_REMOTE_MESSAGE -> {
                // The cast checks only that the input is a List, not its elements; an empty list
                // sends no event.
                val list = input as List<RemoteMessagesArgsData>
                list.forEach {
                    onEvent(
                        Pair(
                            UserDialogScreenType.REMOTE_MESSAGE,
                            it
                        )
                    )
                }
            }
            MODE_PASSTHROUGH_REMOTE_MESSAGE -> onEvent(input)
            // The casts here and below throw for other input types, while
            // MODE_PASSTHROUGH_REMOTE_MESSAGE and unknown modes forward anything.
            MODE_PASSTHROUGH_ERROR -> onEvent(input as Throwable)
            MODE_PASSTHROUGH_BACKUP_FILE -> onEvent(input as File)
            else -> onEvent(input)
        }
    }
}
