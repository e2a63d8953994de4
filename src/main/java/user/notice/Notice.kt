/*
 * Pairs an optional input type with an optional message; both are nullable.
 */
package user.notice

import com.norrivia.user.data.rest.model.InputType

data class Notice(
    val inputType: InputType?,
    val message: String?
)
