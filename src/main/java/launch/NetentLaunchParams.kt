/*
 * Launch data made of an HTML string plus an optional list of key/value parameters. It uses the
 * same value equality as the other LaunchParams kinds, with the list included in equals, hashCode
 * and toString.
 */
package launch

class NetentLaunchParams(
    override val launchGameId: String,
    val htmlToLoad: String,
    val parameters: List<LaunchGameParameter>?,
    override val isRealPlayMode: Boolean,
) : LaunchParams() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetentLaunchParams) return false

        if (launchGameId != other.launchGameId) return false
        if (isRealPlayMode != other.isRealPlayMode) return false
        if (htmlToLoad != other.htmlToLoad) return false
        // Lists are compared element by element, in order, using LaunchGameParameter.equals. A
        // null list equals only null, so an empty list and null do not match.
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = launchGameId.hashCode()
        result = 31 * result + isRealPlayMode.hashCode()
        result = 31 * result + htmlToLoad.hashCode()
        // A null list adds 0 here, while an empty list adds 1 because that is the hash of an empty
        // List, which keeps hashing in step with equals.
        result = 31 * result + (parameters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Netent(launchGameId=$launchGameId, isRealPlayMode=$isRealPlayMode, htmlToLoad=$htmlToLoad, parameters=$parameters)"
    }
}
