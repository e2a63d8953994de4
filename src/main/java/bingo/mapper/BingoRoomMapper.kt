package bingo.mapper

import java.util.TimeZone

/** Maps the API's bingo rooms (SwitchLambda 19); expiry is counted in [timeZone]. */
class BingoRoomMapper(val timeZone: TimeZone) {

    companion object {
        /** "5, 12,40" becomes [5, 12, 40]; entries that are not numbers are dropped. */
        fun mapNumbers(numbers: String): List<Int> = numbers.split(',').mapNotNull { it.trim().toIntOrNull() }
    }
}
