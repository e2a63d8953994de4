/*
 * Forwards each value it receives to a fixed RxJava Subject after casting it by mode: modes 0 and
 * 1 expect a List, any other mode a WithdrawalEligibilityData.
 */
package app.dalvanix;

import com.norrivia.user.data.model.WithdrawalEligibilityData;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

public final class SubjectConsumer implements Consumer {

    /**
     * Fixed at construction; every value other than 0 and 1 takes the default branch.
     */
    public final int mode;

    public final Subject subject;

    public SubjectConsumer(Subject get, int i) {
        this.mode = i;
        this.subject = get;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                Subject get = this.subject;
                get.onNext(list);
                return;
            case 1:
                List list2 = (List) obj;
                Subject get2 = this.subject;
                get2.onNext(list2);
                return;
            default:
                // A value of the wrong type throws ClassCastException here, before the subject
                // sees it.
                WithdrawalEligibilityData event = (WithdrawalEligibilityData) obj;
                Subject get3 = this.subject;
                get3.onNext(event);
                return;
        }
    }
}
