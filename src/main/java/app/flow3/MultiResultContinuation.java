/*
 * Keeps the state of a suspended SurveyRepository.uploadSurvey call, including slots for an
 * argument, a Serializable and a string held across the suspension, and resumes by calling
 * uploadSurvey again with null arguments and itself.
 */
package app.flow3;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

import java.io.Serializable;

public final class MultiResultContinuation extends BaseContinuation {

    public Object savedArgument;

    public Serializable savedSerializable;

    public String savedString;

    public Object result;

    public int label;

    public final SurveyRepository repository;

    public MultiResultContinuation(SurveyRepository surveyRepository, Continuation continuation) {
        super(continuation);
        this.repository = surveyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadSurvey(null, null, this);
    }
}
