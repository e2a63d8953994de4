package app.registration

/**
 * The browser state of the web firewall's challenge: while the browser's current state is one,
 * ConfigCollector kind 1 leaves the state as it is.
 */
interface WafManager
