package phoneprefix

import common.flag.RemoteFlagMapper

/**
 * Maps the server's phone prefixes (MultiplexedHandler kind 22): [flagNames] gives each country
 * code's flag image name, [flagMapper] the flag's image state.
 */
class PhonePrefixMapper(
    val flagNames: Lazy<Map<String, String>>,
    val flagMapper: RemoteFlagMapper,
)
