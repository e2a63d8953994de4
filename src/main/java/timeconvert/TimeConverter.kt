package timeconvert

import org.joda.time.DateTime
import timebase.PartialValues
import timebase.TimeChronology

/** Converts an object to joda time values: its chronology, a partial's field values, its instant. */
interface TimeConverter {
    fun a(o1: Any?): TimeChronology

    fun b(partial: PartialValues, time: DateTime?, chronology: TimeChronology, formatter: org.joda.time.format.b_2?): IntArray

    fun c(o1: Any?, chronology: TimeChronology?): Long

    /** The type of object this converter reads; none by default. */
    fun supportedType(): Class<*>? = null
}
