/*
 * Builds five lookup tables at class load, one per enum type, each turning a constant's ordinal
 * into a small 1-based case number for branching. Platforms map ANDROID to 1 and IOS to 2; survey
 * types, event states and API question types follow the listed order; the domain question type
 * maps only MULTI_SELECTION. Every table is filled once in the static block and never written
 * again.
 */
package app.localization;

import com.norrivia.survey.data.model.api.ApiEventState;
import com.norrivia.survey.data.model.api.ApiPlatform;
import com.norrivia.survey.data.model.api.ApiQuestionType;
import com.norrivia.survey.data.model.api.ApiSurveyType;
import com.norrivia.survey.domain.model.QuestionType;

public abstract class SurveyEnumMappings {
	public static final int[] $EnumSwitchMapping$0;
	public static final int[] $EnumSwitchMapping$1;
	public static final int[] $EnumSwitchMapping$2;
	public static final int[] $EnumSwitchMapping$3;
	public static final int[] $EnumSwitchMapping$4;

	static {
		// Sized to the enum's full constant count, so any constant not set below keeps the default
		// 0; for example, a third platform constant would read 0, not 3.
		int[] platforms = new int[ApiPlatform.values().length];
		// Each assignment sits in its own try, so a constant absent at runtime raises
		// NoSuchFieldError, leaves its slot at 0, and the remaining entries still get filled.
		try {
			platforms[ApiPlatform.ANDROID.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			platforms[ApiPlatform.IOS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = platforms;
		int[] surveyTypes = new int[ApiSurveyType.values().length];
		try {
			surveyTypes[ApiSurveyType.IN_APP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			surveyTypes[ApiSurveyType.POPUP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			surveyTypes[ApiSurveyType.POPUP_SUGGESTION.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$1 = surveyTypes;
		int[] eventStates = new int[ApiEventState.values().length];
		try {
			eventStates[ApiEventState.PREGAME.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			eventStates[ApiEventState.LIVE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			eventStates[ApiEventState.FINISHED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$2 = eventStates;
		int[] apiQuestionTypes = new int[ApiQuestionType.values().length];
		try {
			apiQuestionTypes[ApiQuestionType.MOOD.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			apiQuestionTypes[ApiQuestionType.NPS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			apiQuestionTypes[ApiQuestionType.SELECT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			apiQuestionTypes[ApiQuestionType.FREE_TEXT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$3 = apiQuestionTypes;
		// Only MULTI_SELECTION is given a number here; every other QuestionType reads 0.
		int[] questionTypes = new int[QuestionType.values().length];
		try {
			questionTypes[QuestionType.MULTI_SELECTION.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$4 = questionTypes;
	}
}
