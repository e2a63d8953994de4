/*
 * Keeps the state of a suspended SurveyRepository.fetchGamingSurvey call, with one slot for a
 * saved value, and resumes by calling fetchGamingSurvey again with itself as the only argument.
 */
package app.flow3;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends BaseContinuation {

    public Object savedValue;

    public Object result;

    public int label;

    public final SurveyRepository repository;

    public ResultContinuation(SurveyRepository surveyRepository, Continuation continuation) {
        super(continuation);
        this.repository = surveyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchGamingSurvey(this);
    }
}
