package fenretia.view

import functions.StateCombiner
import org.joda.time.DateTime

object FenretiaFormValidator : StateCombiner<DateTime, CharSequence, CharSequence, CharSequence, Boolean> {
    override fun combine(dateOfBirth: DateTime, name: CharSequence, surname: CharSequence, email: CharSequence): Boolean {
        // Valid only when the date is after the epoch and name, surname and email each contain
        // non-whitespace text.
        return dateOfBirth.millis > 0L && name.isNotBlank() && surname.isNotBlank() && email.isNotBlank()
    }
}
