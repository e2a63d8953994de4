package analytics2

/**
 * Subclassing keeps Map<String, Any> in the superclass signature, readable at runtime.
 */
class ParamsTypeToken : m6.a_2<Map<String, Any>>()
