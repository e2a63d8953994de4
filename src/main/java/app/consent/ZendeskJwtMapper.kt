package app.consent

/** The help-center token a Zendesk JWT response carries (step 5: a missing token fails the stream). */
object ZendeskJwtMapper {

    @JvmField
    val DEFAULT = SessionStepFunction.STEP_5
}
