package app.social.model

/** The user's social account as the profile screen reads it; [socialProfile] is null without one. */
data class SocialUser(val socialProfile: Any?)
