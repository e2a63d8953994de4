package pinentry

import usermenu.UserMenuMapper
import usermenuui.ChatSupportState

/** Deferred values of the user menu; kind 6 builds the chat support entry. */
class PinEntryLambda(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> ChatSupportState((target as UserMenuMapper).localized("navigation_label_chat_support"))
        else -> null
    }
}
