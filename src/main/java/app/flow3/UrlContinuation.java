/*
 * Keeps the state of a suspended SurveyRepository.fetchSurveyByLocation call, with a slot for a
 * url string, and resumes by calling it again with a null first argument and itself.
 */
package app.flow3;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class UrlContinuation extends BaseContinuation {

    public String url;

    public Object result;

    public int label;

    public final SurveyRepository repository;

    public UrlContinuation(SurveyRepository surveyRepository, Continuation continuation) {
        super(continuation);
        this.repository = surveyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchSurveyByLocation(null, this);
    }
}
