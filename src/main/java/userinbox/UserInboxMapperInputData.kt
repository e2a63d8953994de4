/*
 * Wraps one messages result, whatever its payload type, as a single input.
 */
package userinbox

import common.result.BingoProvider

internal data class UserInboxMapperInputData(
    val messagesResult: BingoProvider<*>,
)
