/*
 * Holds one generic API response as seven nullable fields that all default to null, with the
 * payload of type T in data. equals, hashCode and toString are written by hand over the same
 * fields in the same order. BaseResponseSerializer reads and writes it when given a serializer for
 * T.
 */
package user.transactions

import kotlinx.serialization.Serializable

@Serializable(with = BaseResponseSerializer::class)
public class BaseResponse<T>(
    public val error: Boolean? = null,
    public val success: Boolean? = null,
    public val code: Int? = null,
    public val data: T? = null,
    public val errorCode: String? = null,
    public val reasonCode: String? = null,
    public val statusCode: String? = null
) : Any() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseResponse<*>) return false
        if (error != other.error) return false
        if (success != other.success) return false
        if (code != other.code) return false
        // The payload is compared with its own equals, so if a data type lacks value equality,
        // that field compares by identity.
        if (data != other.data) return false
        if (errorCode != other.errorCode) return false
        if (reasonCode != other.reasonCode) return false
        if (statusCode != other.statusCode) return false
        return true
    }

    public override fun hashCode(): Int {
        // Null fields count as 0 and each step multiplies by 31. With all fields null the result
        // is 0; with only code = 5 it is 5 × 31^4 = 4617605.
        var result = error?.hashCode() ?: 0
        result = result * 31 + (success?.hashCode() ?: 0)
        result = result * 31 + (code?.hashCode() ?: 0)
        result = result * 31 + (data?.hashCode() ?: 0)
        result = result * 31 + (errorCode?.hashCode() ?: 0)
        result = result * 31 + (reasonCode?.hashCode() ?: 0)
        result = result * 31 + (statusCode?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        val builder = StringBuilder().apply {
            append("BaseResponse(error=")
            append(error)
            append(", success=")
            append(success)
            append(", code=")
            append(code)
            append(", data=")
            append(data)
            append(", errorCode=")
            append(errorCode)
            append(", reasonCode=")
            append(reasonCode)
            append(", statusCode=")
            append(statusCode)
            append(")")
        }
        return builder.toString()
    }

    /**
     * The serialization plugin gives it serializer(typeSerial0), which builds a
     * BaseResponseSerializer for one T, for example BaseResponse.serializer(Int.serializer()).
     */
    public companion object

}
