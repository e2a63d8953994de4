package featuremapping

import com.launchdarkly.sdk.LDValue

/**
 * Turns a client's flag values into plain values keyed by flag.
 */
class RepositoryMapper {
    fun map(flags: Map<String, LDValue>): Map<String, Any?> = flags.mapValues { (_, value) -> value.stringValue() }
}
