package app.suppress

/**
 * The platform implementations the runtime uses: suppressed exceptions and the default random source.
 */
@JvmField
val IMPLEMENTATIONS: ThrowableSuppressor = ThrowableSuppressor()
