package app.datetime

import app.theme3.ThemeResolver
import base.list.BaseListMapper
import localization3.TextFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.joda.time.format.u_2

class LocalizedDateParser(
	localizationManager: TextFormatter,
	val resProvider: ThemeResolver
) : BaseListMapper(localizationManager, 0) {

	companion object {
		@JvmStatic
		fun parse(text: String?, defaultZone: DateTimeZone?): DateTime? =
			try {
				// reads LocalTime's static set before parsing
				LocalTime.a
				u_2.d0
					.b(text)
					.i()
					.i(defaultZone)
					.w(DateTimeZone.g())
			} catch (e: Throwable) {
				// Any Throwable thrown while parsing becomes a null result, so callers must handle
				// null.
				null
			}
	}
}
