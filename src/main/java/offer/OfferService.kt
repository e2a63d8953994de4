package offer

/**
 * The offer REST API, as the content flow builds it with Retrofit on the content base URL.
 */
interface OfferService
