package app.datetime

import java.time.ZoneId

/** The device clock's time zone, read anew on each call so a zone change applies to the next one. */
object Clock2 {

    fun current(): ZoneId = ZoneId.systemDefault()
}
