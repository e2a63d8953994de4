package loadercore

/** Options of one load. */
class LoadOptions
