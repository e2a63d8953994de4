package analytics

/** The contact choices a privacy-settings save reports: general activation and each channel. */
data class PrivacySettingsAnalyticsData(
    val activated: Boolean,
    val myMessages: Boolean,
    val email: Boolean,
    val sms: Boolean,
    val phone: Boolean,
    val whatsApp: Boolean,
)
