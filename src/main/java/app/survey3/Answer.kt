package app.survey3

import app.survey.answer.AnswerDetails

/** The answer given to one survey question. */
typealias Answer = AnswerDetails
