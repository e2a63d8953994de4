package app.ui4

import androidx.room.RoomSQLiteQuery

/**
 * Small shared helpers the mappers, view models and style holders call.
 */
object ComposeUiUtils {

    /**
     * Runs block only when condition holds; otherwise gives null without running it.
     */
    @JvmStatic
    fun <T> invokeIf(condition: Boolean, block: () -> T): T? = if (condition) block() else null

    /**
     * The packed form of value in sp, as a TextUnit carries it: the unit type in the high 32 bits,
     * the float bits of the value in the low 32 bits.
     */
    @JvmStatic
    fun packIntToLong(value: Int): Long =
        SP_UNIT_TYPE or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * True when value equals one of candidates.
     */
    @JvmStatic
    fun <T> containsAny(value: T, vararg candidates: T): Boolean = candidates.contains(value)

    /**
     * A Room query for sql with argCount bind arguments.
     */
    @JvmStatic
    fun acquireSqliteQuery(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)

    private const val SP_UNIT_TYPE = 0x1_0000_0000L
}
