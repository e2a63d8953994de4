package registration.kyc2

/**
 * What the Serbia KYC form renders: its [Content] or its [AppBar].
 */
sealed class UiState : app.navigation4.UiState
