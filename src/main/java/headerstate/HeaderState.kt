package headerstate

/**
 * The user account part of an app bar (home, casino, dice, lotto browser): no header for guests,
 * or the shown header with the account's title, subtitle and balance row.
 */
interface HeaderState
