package format

/** One int field of a formatted value: its name, how it is read and its smallest value. */
class IntField(val name: String, val accessor: PropertyAccessor, val minValue: Int)

/**
 * An int field written by name: [IntField.minValue] is names[0], the next value names[1], and so
 * on (ReferenceDispatcher kind 2).
 */
class NamedIntFormat(val field: IntField, val names: List<String>)
