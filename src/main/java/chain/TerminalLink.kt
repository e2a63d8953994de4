package chain

/**
 * The last link of a chain: it has no next link.
 */
class TerminalLink : ChainLink()
