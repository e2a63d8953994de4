/*
 * App-bar content for the show-all screen: a title plus a flag for test games. Value equality over
 * both fields lets unchanged bars compare equal.
 */
package showall

class ShowAllAppBarUiState(
    val title: String,
    val isTestGames: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowAllAppBarUiState) return false

        if (title != other.title) return false
        if (isTestGames != other.isTestGames) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + isTestGames.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowAllAppBarUiState(title=$title, isTestGames=$isTestGames)"
    }
}
