package social

/**
 * The social REST API, as the content flow builds it with Retrofit.
 */
interface SocialService
