package com.norrivia.user.data.raf.data.model

/** Refer-a-friend reward info returned by the loyalty getInfo call. */
class ApiRafRewardInfo
