/*
 * Public sealed error root; FlowError is a nested sealed subgroup.
 */
package com.sdk.getidlib.internal

sealed class GetIDError {

    sealed class FlowError : GetIDError()
}
