package app.datetime

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

class LocalizedDateParser(
	localizationManager: TextFormatter,
	val resProvider: ThemeResolver
) : BaseUiMapper(localizationManager, 0) {

	/** The withdraw-at-a-betshop note the shop's select button carries. */
	fun formatWithdrawDisclaimer(): CharSequence = formatSpannable("label_obnetia_withdraw_disclaimer")

	companion object {
		@JvmStatic
		fun parseTime(text: String?, defaultZone: DateTimeZone?): DateTime? =
			try {
				// The time of day is read as today's in the given zone, then shown in the device's zone.
				ISODateTimeFormat.localTimeParser()
					.parseLocalTime(text)
					.toDateTimeToday()
					.withZoneRetainFields(defaultZone)
					.withZone(DateTimeZone.getDefault())
			} catch (e: Throwable) {
				// Any Throwable thrown while parsing becomes a null result, so callers must handle
				// null.
				null
			}
	}
}
