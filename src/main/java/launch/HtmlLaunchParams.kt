/*
 * Holds what is needed to launch a game from an HTML string instead of a URL. equals, hashCode and
 * toString each cover the game id, the real-play flag and htmlToLoad.
 */
package launch

class HtmlLaunchParams(
    override val launchGameId: String,
    override val isRealPlayMode: Boolean,
    val htmlToLoad: String,
) : LaunchParams() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another HtmlLaunchParams can match, so a GenericLaunchParams with the same id and
        // flag is never equal to this one.
        if (other !is HtmlLaunchParams) return false

        if (launchGameId != other.launchGameId) return false
        if (isRealPlayMode != other.isRealPlayMode) return false
        if (htmlToLoad != other.htmlToLoad) return false

        return true
    }

    override fun hashCode(): Int {
        var result = launchGameId.hashCode()
        result = 31 * result + isRealPlayMode.hashCode()
        result = 31 * result + htmlToLoad.hashCode()
        return result
    }

    override fun toString(): String {
        return "Html(launchGameId=$launchGameId, isRealPlayMode=$isRealPlayMode, htmlToLoad=$htmlToLoad)"
    }
}
