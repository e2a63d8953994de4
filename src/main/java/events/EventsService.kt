package events

/**
 * The events REST API, as the content flow builds it with Retrofit.
 */
interface EventsService
