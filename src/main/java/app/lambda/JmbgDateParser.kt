package app.lambda

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

public class JmbgDateParser(
    public val jmbgDigits: String,
    public val mode: Int,
) : Function0<Any?> {

    public override fun invoke(): Any? =
        when (mode) {
            // Reads indices 0-1, 3-4 and 6-7, skipping one character after year and month. Input
            // shorter than eight characters, or non-digits there, throws.
            0 -> {
                // Extract year from positions 0-1 (2-digit year)
                val twoDigitYear = jmbgDigits.substring(0, 2).toInt()
                val now = DateTime()

                // Century of the current date
                val property = now.centuryOfEra()
                val currentCenturyMinYear = property.get()

                // Two-digit year of the current date
                val property2 = now.yearOfCentury()
                val currentCenturyMaxYear = property2.get()

                // Determine full year based on two-digit year
                val fullYear = when {
                    // Checked first, so any year below 10 takes the current prefix with zero
                    // padding: 20 and 5 give 2005.
                    twoDigitYear < 10 -> {
                        "$currentCenturyMinYear" + "0" + twoDigitYear
                    }
                    // Years at or above the limit take the previous prefix: 20 and 87 give 1987.
                    twoDigitYear < currentCenturyMaxYear -> {
                        "$currentCenturyMinYear" + twoDigitYear
                    }
                    else -> {
                        "${currentCenturyMinYear - 1}" + twoDigitYear
                    }
                }

                // Extract month from positions 3-4
                val monthStr = jmbgDigits.substring(3, 5)
                // A zero month or day becomes 1. Parts are not padded, so the result looks like
                // "1987-3-9".
                val rawMonth = monthStr.toInt().takeIf { it > 0 }
                val month = rawMonth ?: 1

                // Extract day from positions 6-7
                val dayStr = jmbgDigits.substring(6, 8)
                val rawDay = dayStr.toInt().takeIf { it > 0 }
                val day = rawDay ?: 1

                // Build date string and parse
                val dateString = "$fullYear-$month-$day"
                var formatter = ISODateTimeFormat.dateTimeParser()
                // Use a formatter that keeps the parsed offset
                if (!formatter.isOffsetParsed) {
                    formatter = formatter.withOffsetParsed()
                }
                formatter.parseDateTime(dateString)
            }
            else -> {
                jmbgDigits
            }
        }
}
