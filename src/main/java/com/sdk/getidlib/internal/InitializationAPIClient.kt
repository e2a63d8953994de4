/*
 * Suspending setup calls, each with its own Result error type; getConfiguration takes the Token
 * that getToken yields.
 */
package com.sdk.getidlib.internal

internal interface InitializationAPIClient {

    suspend fun getSupportedSchemaVersions(): Result<List<String>, InitializationError>

    suspend fun getToken(key: String, customerId: String?): Result<Token, GetTokenError>

    suspend fun getConfiguration(flowName: String, token: Token): Result<Configuration, GetConfigurationError>
}
