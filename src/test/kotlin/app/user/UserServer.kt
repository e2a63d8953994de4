/*
 * Runs a JDK HttpServer on a free loopback port as soon as it is constructed. Every request is
 * recorded and gets the same fixed reply. connect() marks the app online and syncs the user API
 * service to a config whose user API endpoint is this server, blocking until the sync completes.
 * Because the server starts in the constructor, each instance should be closed, typically through
 * use.
 */
package app.user

import app.featureflags3.UserDataConfig
import app.payments.UserApiService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.core.context.GlobalContext
import testutil.online
import user.config.UserDataPathSubConfig

/**
 * A loopback user server for the account screens' tests: keeps each request as "METHOD /path body" and answers
 * every one with [status] and [body]. [connect] points the started app's user API client at it.
 */
class UserServer(private val status: Int = 200, private val body: String = """{"success":true,"code":200}""") :
    AutoCloseable {
    /**
     * A copy-on-write list, because the handler appends on the server's threads while the test
     * reads the list on its own thread.
     */
    val requests = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system choose a free port; a backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestBody.readBytes().decodeToString()}"
            // The declared length is the byte count of the encoded body, so it matches what is
            // written even when characters take more than one byte.
            val answer = body.toByteArray()
            exchange.sendResponseHeaders(status, answer.size.toLong())
            // Closing the response stream through use ends the exchange.
            exchange.responseBody.use { it.write(answer) }
        }
        // The server is started before connect can read its port.
        start()
    }

    /**
     * apply returns this server, so construction and connect can be chained into a use block.
     */
    fun connect(): UserServer = apply {
        online()
        // blockingAwait returns only after the sync is done, so calls made afterwards already go
        // to this server.
        GlobalContext.get().get<UserApiService>().syncConfig(config("http://127.0.0.1:${server.address.port}/")).blockingAwait()
    }

    /**
     * A delay of 0 stops the server at once, without waiting for open exchanges.
     */
    override fun close() = server.stop(0)

    /**
     * Only userApiEndpoint points somewhere real; every other endpoint is empty and every feature
     * flag is false, so the synced config reaches nothing else.
     */
    private fun config(endpoint: String) = UserDataConfig(
        originHeader = null, userApiEndpoint = endpoint, legacyUserApiEndpoint = "", domainEndpoint = "",
        kycEndpoint = "", kycAuthorization = "", seonApiEndpoint = "", sessionIdName = "",
        incomeAccessEndpoint = "", incomeAccessEndUserKey = "", incomeAccessMerchantId = "",
        incomeAccessAppId = "", transactionSuccessUrl = "", transactionPendingUrl = "",
        transactionFailedUrl = "", useManualRealityCheck = false,
        staticPromotionsLanguage = "en", staticPromotionsDomain = "", pathSubConfig = UserDataPathSubConfig(),
        useBonusV2Api = false, isPromotionHubEnabled = false, primaryDateTimeFormat = "yyyy-MM-dd HH:mm",
        useActivateWithLoginApi = false, remoteMessagesPushUrl = "", hasValidSignalrPushData = false,
        useBetlerSseConnection = false, useIovation = false, hasKycFeature = false, useSetLocaleApi = false,
        isBiometricEnabled = false, isRafEnabled = false, isBetlerApi = false, wafIntegrationUrl = "",
        wafDomainName = "", availableLicenses = emptyList(),
    )
}
