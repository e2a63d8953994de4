package core.list

/**
 * Kind of row in a list adapter; each adapter's row kinds are the constants of one enum.
 */
interface ViewType
