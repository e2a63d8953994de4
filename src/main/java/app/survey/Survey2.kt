/*
 * Describes a survey's target platforms, markets and on-screen position.
 */
package app.survey

data class Survey(
    val surveyId: String,

    val platforms: List<String>,

    val markets: List<String>,

    val position: Position,
) {

    /**
     * Computed once at construction. A null screen name counts as not social community.
     */
    val isNotSocialCommunity: Boolean =
        position.screenName != "social_community_left" && position.screenName != "social_community_right"
}
