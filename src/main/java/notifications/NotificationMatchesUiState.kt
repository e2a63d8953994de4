/*
 * Holds matches for the notifications UI as an untyped key-value map.
 */
package notifications

data class NotificationMatchesUiState(
    val matches: Map<*, *>,
)
