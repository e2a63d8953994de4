package app.model

/** Element type of the value array that ArrayFactory builds for kind 2 combines. */
class CombinedItem
