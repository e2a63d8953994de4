// Stand-in for the Huawei HMS Push Kit message (the SDK is not served): the message's data payload.
package com.huawei.hms.push

class RemoteMessage(val data: String?)
