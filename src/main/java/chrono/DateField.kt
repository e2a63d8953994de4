package chrono

import org.joda.time.DateTimeFieldType

/** A field of a date in a chronology (its year, month, day...), by its type. */
interface DateField {
    fun fieldType(): DateTimeFieldType
}
