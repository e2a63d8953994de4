package callbacks

/**
 * The stream callbacks MultiplexedHandler stands for (its Observer and GetID listener members); no
 * caller reaches it under this type.
 */
interface StreamCallbacks
