/*
 * Describes one snackbar: how long it shows, its text or resource id, an optional info icon and an
 * optional action.
 */
package app.snackbar3

data class SnackbarInfo(
    val duration: Int,
    val messageResId: Int?,
    val message: CharSequence?,
    val hasInfoIcon: Boolean,
    val actionLabel: CharSequence?,
    val action: (() -> Unit)?,
) {

    /**
     * This constructor always sets messageResId to null and hasInfoIcon to false, and duration
     * defaults to 2000.
     */
    constructor(
        duration: Int = 2000,
        message: CharSequence?,
        actionLabel: CharSequence? = null,
        action: (() -> Unit)? = null,
    ) : this(duration, null, message, false, actionLabel, action)

    /** A plain message alone, shown for the default 2000 ms (the form error dialogs build). */
    constructor(message: CharSequence?) : this(2000, null, message, false, null, null)

    /**
     * Hashes six fields with the usual multiplier of 31, then multiplies by 31 once more. That
     * last step adds a zero term, so the result matches a seven-field hash.
     */
    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + (messageResId?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + hasInfoIcon.hashCode()
        result = 31 * result + (actionLabel?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        // setAbove is always null and adds a zero term
        return 31 * result
    }

    /**
     * setAbove is always printed as null, to match the zero term in hashCode.
     */
    override fun toString(): String {
        return "SnackbarInfo(duration=$duration, messageResId=$messageResId, message=$message, hasInfoIcon=$hasInfoIcon, actionLabel=$actionLabel, action=$action, setAbove=null)"
    }
}
