package hub

/** The hub modal's state: its content, or nothing to show. */
sealed interface HubUiState

/** The hub modal's content: the banner image. */
data class HubContent(val imageUrl: String) : HubUiState

/** Nothing to show. */
object HubEmpty : HubUiState {
    val INSTANCE: HubEmpty get() = this
}
