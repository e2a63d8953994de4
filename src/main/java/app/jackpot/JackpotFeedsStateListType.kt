package app.jackpot

import com.norrivia.casino.data.prisatiaV2.model.ApiJackpotFeedsState
import typeinfo.GenericTypeReference

/**
 * The empty subclass keeps List<ApiJackpotFeedsState> as its generic superclass, which erasure
 * would otherwise drop.
 */
class JackpotFeedsStateListType : GenericTypeReference<List<ApiJackpotFeedsState>>()
