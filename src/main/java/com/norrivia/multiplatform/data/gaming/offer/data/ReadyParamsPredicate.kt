package com.norrivia.multiplatform.data.gaming.offer.data

import kotlin.jvm.internal.Ref

/** True when [firstFlag] is not set and [readyFlag] is set. */
internal fun isReadyToEmit(firstFlag: Ref.BooleanRef, readyFlag: Ref.BooleanRef): Boolean =
    !firstFlag.element && readyFlag.element
