package app.activation

/**
 * State of the activation screen. [PlaylistViewModel] builds and copies it with the fields below;
 * [ActivationScreen] reads it through the properties named after what it shows.
 *
 * @param deviceId  the device key, null until the device identity is read
 * @param mac       the MAC address, null until the device identity is read
 * @param code      the portal address, as stored in the settings
 * @param loading   a portal check or a blocking playlist load is running
 * @param status    what is running now; after a successful load it keeps the last step's text
 * @param error     why the last check or load failed, shown instead of the status
 * @param needsPortal the user has to act on the portal (no playlist there, or it can't be loaded)
 * @param retryable the failure may go away by checking again
 * @param refreshing a background refresh is running
 */
data class ActivationState(
    val deviceId: String?,
    val mac: String?,
    val code: String,
    val loading: Boolean,
    val status: String?,
    val error: String?,
    val needsPortal: Boolean,
    val retryable: Boolean,
    val refreshing: Boolean,
) {
    val macAddress: String? get() = mac
    val deviceKey: String? get() = deviceId
    val portalUrl: String get() = code
    val statusMessage: String? get() = error ?: status
    val statusError: Boolean get() = error != null
    val showSpinner: Boolean get() = loading || refreshing
    val isActivating: Boolean get() = loading
    val activatingText: String? get() = status

    /** A load ended without an error: only then does a status stay once loading is over. */
    val activated: Boolean get() = !loading && error == null && status != null
}
