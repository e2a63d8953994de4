package content

/**
 * The content REST API, as the content flow builds it with Retrofit on the content base URL.
 */
interface ContentService
