package result

/** A failed [Result]'s value: the error it ended with. */
class ResultFailure(@JvmField val exception: Throwable)
