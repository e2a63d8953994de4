package casino

/**
 * The casino REST API, as the content flow builds it with Retrofit.
 */
interface CasinoService
