package com.google.android.gms.internal.measurement

import app.featureflags3.UserDataConfig
import app.realtime.RemoteMessagesSocket
import app.user.api.UserApi
import app.user.session.UserSession
import com.norrivia.user.data.rest.model.requests.ApiCreateZendeskJwtBodyRequest
import io.reactivex.rxjava3.functions.Function

/**
 * Holds the values one of the app's small callback roles works on, selected by [kind]; [c] is its state.
 * As a function: kind 16 opens the remote-message socket [a] for a login's session with the config
 * [c]; kind 22 asks the user API for a Zendesk JWT with the request [c].
 */
class V1_2 @JvmOverloads constructor(
    @JvmField val a: Any?,
    @JvmField val kind: Int,
    @JvmField val c: Any? = null,
) : Function<Any, Any>, app.push.ResponseListener {

    /**
     * The middle value of a holder of three plain values, such as an SDK diagnostics id: [a] unused,
     * [b] the id, [c] the SDK key's suffix (deposit.MultiActionHolder's diagnostic event reads them).
     */
    @JvmField
    var b: Any? = null

    /** A holder of three plain values; it has no callback role. */
    constructor(a: Any?, b: Any?, c: Any?) : this(a, NO_ROLE, c) {
        this.b = b
    }

    companion object {
        /** The kind of a plain value holder, which no callback role takes. */
        const val NO_ROLE = -1
    }

    /** Kind 9, the push locations check with the context [a]: the reply's locations are stored for the geofences. */
    override fun onError2(code: Int, body: String?) {
        if (kind == 9) {
            val locations = runCatching { org.json.JSONObject(body!!).optJSONArray("locations")?.toString() }.getOrNull()
            com.google.common.reflect.e_2.q0(a as android.content.Context?, locations ?: body)
        }
    }

    override fun onFailure2(code: Int, body: String?, throwable: Throwable?) {
        if (kind == 9) app.push.notify.Logger2.d("y", "Locations check failed: $code $body")
    }

    override fun apply(value: Any): Any = when (kind) {
        16 -> (a as RemoteMessagesSocket).connect(c as UserDataConfig, value as UserSession)
        // The user API's calls go under its api/v1 prefix; this one names its whole target.
        22 -> (value as UserApi).createZendeskJwtToken("api/v1/zendesk/jwt", c as ApiCreateZendeskJwtBodyRequest)
        else -> throw IllegalStateException("V1_2 kind $kind is no function")
    }
}
