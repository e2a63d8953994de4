package com.sdk.getidlib.app.common.receivers

import com.sdk.getidlib.internal.GetIDError
import com.sdk.getidlib.model.entity.events.GetIDApplication

/**
 * What the app hears of a GetID verification flow: its start, cancel, failure and completion.
 */
interface BroadcastReceiverListener {
    fun verificationFlowStart()

    fun verificationFlowCancel()

    fun verificationFlowFail(error: GetIDError)

    fun verificationFlowComplete(application: GetIDApplication)
}
