package ko

/** The referral progress section of the refer-a-friend screen. */
class ProgressUiState
