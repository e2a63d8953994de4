package fenretia.view

import io.reactivex.rxjava3.functions.Function4
import org.joda.time.DateTime

object FenretiaFormValidator : Function4<DateTime, CharSequence, CharSequence, CharSequence, Boolean> {
    override fun apply(dateOfBirth: DateTime, name: CharSequence, surname: CharSequence, email: CharSequence): Boolean {
        // Valid only when the date is not the epoch and name, surname and email each contain
        // non-whitespace text.
        return dateOfBirth.millis != 0L && name.isNotBlank() && surname.isNotBlank() && email.isNotBlank()
    }
}
