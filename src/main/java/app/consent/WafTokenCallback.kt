package app.consent

import com.amazonaws.waf.mobilesdk.publicmodel.SDKError
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback
import common.result.BingoProvider
import common.result.Failure

/**
 *  Callback triggered by the AWS WAF SDK whenever a new token
 *  is obtained (or when there is an error fetching a new token).
 *  Every result is pushed to the token events of the manager.
 */

class WafTokenCallback(private val manager:WafTokenManager): WAFTokenResultCallback {

    override fun onTokenResult(token: WAFToken?, error: SDKError?) {
        // A result counts as success when the token value is non-blank or no error was given, so a
        // null error passes even with a null or blank token.
        if (token?.value?.isNotBlank() == true || error == null) {
            manager.tokenEvents.onNext(androidx.camera.core.c_2.F(token))
        } else {
            // The failure message joins the error's name and value with a colon.
            manager.tokenEvents.onNext(
                BingoProvider<WAFToken>(
                    Failure(
                        WAFSdkError(error.name + ":" + error.value)
                    )
                )
            )
        }
    }
}
