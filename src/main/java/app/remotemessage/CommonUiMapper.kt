/*
 * Provides helpers shared by the remote message mappers. They detect HTML in text, wrap content as
 * an HTML page with a light or dark stylesheet, and classify buttons by action type, ignoring
 * case.
 */
package app.remotemessage

import com.norrivia.user.feature.remotemessages.model.RemoteMessageWebUiState
import remotemessages.RemoteButton

class CommonUiMapper {

	fun containsHtml(value: String): Boolean {
		// Strips newlines, carriage returns and tabs so the regex below, which lacks a multiline
		// option, can match tags split across lines.
		val cleanValue = value.replace("[\n\r\t]".toRegex(), "")

		// Takes the first opening tag and looks for its closing tag after it; any parsing failure counts as no match
		val hasCloseTag = runCatching {
			val open = cleanValue.indexOf("<")
			// For "a<b>x</b>", open is 1, closingBracket is 3 and the tag is "b". "</b>" is then
			// found after index 3, so the result is true. With no "<", open is -1 and substring
			// throws, which yields false.
			val closingBracket = cleanValue.substring(open).indexOf(">") + open
			val tag = cleanValue.substring(open + 1, closingBracket)

			cleanValue.indexOf("</$tag>", closingBracket) != -1
		}.getOrDefault(false)

		// The regex only matches a lowercase tag name followed by its own closing tag. The
		// heuristic above also covers other first tags.
		return "<([a-z][a-z0-9]*)\\b[^>]*>(.*?)</\\1>".toRegex().containsMatchIn(cleanValue) || hasCloseTag
	}

	/**
	 * The asset base URL lets the relative stylesheet href in the header load from the app's
	 * assets.
	 */
	internal fun buildWebContent(content: String, isDark: Boolean): RemoteMessageWebUiState {
		return RemoteMessageWebUiState(
			"file:///android_asset/",
			"text/html; charset=utf-8",
			buildPageHeader(isDark) + content,
			"UTF-8"
		)
	}

	private fun buildPageHeader(isDark: Boolean): String {
		val stylesheet = if (isDark) "remote_message_popup_dark.css" else "remote_message_popup_light.css"
		return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + stylesheet + "\" />" +
				"<meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
	}

	fun isOk(remoteButton: RemoteButton) = remoteButton.actionType?.lowercase() == "ok"

	/**
	 * A null button or null action type gives false.
	 */
	fun isAccept(remoteButton: RemoteButton?) =
		remoteButton?.actionType?.lowercase() == "accept" || remoteButton?.actionType?.lowercase() == "opt-in"

	fun isAcceptOrOk(remoteButton: RemoteButton) = isAccept(remoteButton) || isOk(remoteButton)

	// Returns 1 when there are more than two buttons, otherwise 0
	fun <T> hasMoreThanTwoButtons(buttons: List<T>) = if (buttons.size > 2) 1 else 0
}
