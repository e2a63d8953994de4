package result

/** The result of an attempt: a Success or a Failure. */
typealias Outcome = common.result.Outcome
