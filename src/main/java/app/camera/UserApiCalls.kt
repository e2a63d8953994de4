package app.camera

import app.user.api.UserApi
import com.norrivia.user.data.rest.model.requests.ValidateSmsCodeBodyRequest

/**
 * Sends a bare [value] under [path] (the camera dispatcher's kind 23): the user API's one call whose body is just
 * that value, the SMS code check, as SecurityCalls' fallback sends it.
 */
fun UserApi.submitValue(path: String, value: String) = validateSmsCode(path, ValidateSmsCodeBodyRequest(value))
