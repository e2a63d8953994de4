package featuremapping

import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType

/**
 * Turns a client's flag values into plain values keyed by flag: booleans, numbers and strings as
 * they are, JSON objects and arrays as their JSON text.
 */
class RepositoryMapper {
    fun map(flags: Map<String, LDValue>): Map<String, Any?> = flags.mapValues { (_, value) ->
        when (value.type) {
            LDValueType.BOOLEAN -> value.booleanValue()
            LDValueType.NUMBER -> if (value.isInt) value.intValue() else value.doubleValue()
            LDValueType.STRING -> value.stringValue()
            LDValueType.ARRAY, LDValueType.OBJECT -> value.toJsonString()
            else -> null
        }
    }
}
