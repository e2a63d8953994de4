package app.store

/**
 * The store a settings presenter is handed before its first read; its callers use no members of it.
 */
interface Store
