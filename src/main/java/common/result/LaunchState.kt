package common.result

/** The state of a request's result as a suspended call keeps it (LaunchEmpty: not arrived yet). */
interface LaunchState
