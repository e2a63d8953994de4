package app.notifications

import com.sdk.getidlib.config.GetIDSDK

/**
 * The listener the KYC overview screen ([target], kind 15) hands to the GetID verification flow it
 * starts (ReferenceDispatcher kind 9).
 */
class VerificationFlowListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : GetIDSDK.VerificationCallbacks
