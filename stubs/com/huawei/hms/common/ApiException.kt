// Stand-in for Huawei HMS's API failure (the SDK is not served): what an HMS call such as the token request throws.
package com.huawei.hms.common

open class ApiException(message: String?) : Exception(message)
