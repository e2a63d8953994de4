/*
 * A TypeToken subclass that keeps the generic type List<ApiJackpotFeedsState> at runtime for Gson
 * deserialization.
 */
package app.jackpot

import com.norrivia.casino.data.prisatiaV2.model.ApiJackpotFeedsState
import com.google.gson.reflect.TypeToken

class JackpotFeedsStateListType : TypeToken<List<ApiJackpotFeedsState>>()
