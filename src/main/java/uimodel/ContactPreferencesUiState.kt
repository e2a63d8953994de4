package uimodel

/**
 * The privacy screen's checkboxes: the marketing consent, and each contact channel's allowed flag
 * (null when the user has no such channel, which hides its checkbox); the channels show only while
 * areOptionsVisible.
 */
data class ContactPreferencesUiState(
    val isMarketingChecked: Boolean,
    val userInbox: Boolean?,
    val email: Boolean?,
    val sms: Boolean?,
    val phone: Boolean?,
    val whatsApp: Boolean?,
    val areOptionsVisible: Boolean,
)
