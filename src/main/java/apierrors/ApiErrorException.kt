package apierrors

import user.transactions.BaseResponse

/** An API answer that came back unsuccessful; [response] keeps its error fields. */
class ApiErrorException(val response: BaseResponse<*>) :
    RuntimeException(response.errorCode ?: response.reasonCode ?: response.statusCode ?: "API error")
