/*
 * Checks FenretiaFormValidator as the combiner of four RxJava streams (date, name, surname, email)
 * that yields one validity flag. The first test drives the subjects in order and records each
 * flag; the second calls the validator directly.
 */
package fenretia.view

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test

class FenretiaFormValidatorTest {

    @Test
    fun formTurnsValidOnlyOnceEveryFieldHasTextAndTheDateIsAfterTheEpoch() {
        val date = PublishSubject.create<DateTime>()
        val name = PublishSubject.create<CharSequence>()
        val surname = PublishSubject.create<CharSequence>()
        val email = PublishSubject.create<CharSequence>()
        // combineLatest emits only after every subject has emitted once, so the first three onNext
        // calls produce no flag.
        val valid = Observable.combineLatest(date, name, surname, email, FenretiaFormValidator).test()

        date.onNext(DateTime(1990, 5, 1, 0, 0))
        name.onNext("Ana")
        surname.onNext(" ")
        email.onNext("ana@example.com")
        surname.onNext("Silva")
        // Trace: the email completes the set while the surname is blank, giving false; the real
        // surname gives true; the zero-millisecond date turns it back to false.
        date.onNext(DateTime(0L))

        valid.assertValues(false, true, false)
    }

    @Test
    fun aDateOfBirthBeforeTheEpochIsValid() {
        assertTrue(FenretiaFormValidator.apply(DateTime(1965, 3, 1, 0, 0), "Ana", "Silva", "ana@example.com"))
    }
}
