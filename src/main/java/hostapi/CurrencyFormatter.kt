package hostapi

/**
 * Gives the count of unread inbox messages; screens take it through Koin and read the count from
 * the inbox observable that implements it.
 */
interface CurrencyFormatter
