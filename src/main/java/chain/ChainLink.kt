package chain

/**
 * One link of a lookup chain; [next] is the link asked after this one.
 */
abstract class ChainLink {
    var next: ChainLink? = null
}
