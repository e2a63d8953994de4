package Wp

/**
 * Whether the Huawei push channel may be used (fetch and register tokens).
 */
interface PushGate {
    fun isEnabled(): Boolean
}
