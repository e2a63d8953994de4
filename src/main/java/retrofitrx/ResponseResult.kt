package retrofitrx

/** A call result passed downstream; kind 0 marks a response. */
class ResponseResult(@JvmField val kind: Int)
