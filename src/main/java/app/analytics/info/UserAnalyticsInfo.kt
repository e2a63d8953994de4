package app.analytics.info

/** The signed-in user as analytics events describe them. */
data class UserAnalyticsInfo(
    val token: String?,
    val login: String?,
    val isEmailVerified: Boolean,
    val isPhoneVerified: Boolean,
    val firstName: String?,
    val lastName: String?,
    val city: String?,
    val userId: String?,
    val phoneNumber: String?,
    val countryCode: String?,
    val role: String?,
    val dateOfBirth: String?,
    val totalBalance: Double?,
    val bonusMoney: Double?,
    val fullName: String?,
    val playerId: String?,
)
