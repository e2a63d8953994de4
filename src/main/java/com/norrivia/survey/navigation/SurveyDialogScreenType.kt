package com.norrivia.survey.navigation

import com.norrivia.core.navigation.ScreenType

/**
 * The survey, shown as a dialog.
 */
enum class SurveyDialogScreenType : ScreenType {
    SURVEY,
    ;

    override val isDialog: Boolean
        get() = true
}
