package registration.validation

/** Stores a validated value into its target; null when the value could not be set. */
fun interface FieldValueSetter {
    fun trySetValue(target: ValueTarget, value: Any): Any?
}
