package fieldvalues

/** The value one field of a formatted value holds, as ReferenceDispatcher kind 1 reads it. */
interface FieldValue
