package app.survey3

/** A survey question's id, the key its answer is kept under. */
typealias QuestionId = String
