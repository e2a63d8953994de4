package userinbox

/**
 * Filter of the user inbox; the screen keeps one list state per filter.
 */
enum class UserInboxFilterType
