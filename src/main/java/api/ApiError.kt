package api

import com.norrivia.user.data.rest.model.ErrorItem

/**
 * The error body of a REST API answer: a message, a code for localized messages, and messages per form field
 * (keyed by the field's API name, such as "phone"); the user server may add a notice, coded errors, a login
 * message and a title.
 */
data class ApiError(
    val message: String?,
    val messageCode: String?,
    val fieldErrors: Map<String, String>?,
    val notices: ApiNotices? = null,
    val errors: List<ErrorItem>? = null,
    val aLogin: String? = null,
    val title: String? = null,
) {
    /** Set once a screen has shown this error, so it is not shown again. */
    var isConsumed: Boolean = false
        private set

    /** True when the server refused the login because the account is locked. */
    fun isAccountLocked(): Boolean = messageCode == ACCOUNT_LOCKED

    fun consume() {
        isConsumed = true
    }

    companion object {
        const val ACCOUNT_LOCKED = "ACCOUNT_LOCKED"
    }
}

/** A notice the server attaches to an error answer. */
data class ApiNotices(val msg: String?)
