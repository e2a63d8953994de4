/*
 * Holds what is needed to launch a game from a URL, as one kind of LaunchParams. Equality, hashing
 * and the printed form all use the game id, the real-play flag and the url.
 */
package launch

class GenericLaunchParams(
    override val launchGameId: String,
    override val isRealPlayMode: Boolean,
    val url: String,
) : LaunchParams() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericLaunchParams) return false

        if (launchGameId != other.launchGameId) return false
        if (isRealPlayMode != other.isRealPlayMode) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Folds the three fields together with the multiplier 31, in the same field order as equals,
     * so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = launchGameId.hashCode()
        result = 31 * result + isRealPlayMode.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "Generic(launchGameId=$launchGameId, isRealPlayMode=$isRealPlayMode, url=$url)"
    }
}
