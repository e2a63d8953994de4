package app.inputs

import com.norrivia.common.view.input.NorriviaDateInputView
import io.reactivex.rxjava3.functions.Function
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Turns an input's text into the value its form validates, picked by kind. 29: a date input's text
 * read in the input's date format; text that is no date gives the epoch, which the forms reject.
 */
class InputValueMapper(private val kind: Int, private val input: Any) : Function<CharSequence, DateTime> {

    override fun apply(text: CharSequence): DateTime = when (kind) {
        29 -> runCatching {
            DateTimeFormat.forPattern((input as NorriviaDateInputView).dateFormat).parseDateTime(text.toString())
        }.getOrDefault(DateTime(0L))
        else -> throw IllegalArgumentException("InputValueMapper kind $kind")
    }
}
