package ko

/** The user's own code and invitation link section of the refer-a-friend screen. */
class CodeSectionUiState
