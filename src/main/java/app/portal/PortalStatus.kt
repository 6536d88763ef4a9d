package app.portal

/** What a portal check found for this device. */
sealed class PortalStatus {
    /** The device is linked; [ids] are the stored ids of the portal's playlists, at least one. */
    data class Ready(val ids: List<Long>) : PortalStatus()

    /** The portal could not be asked or its answer not read; asking again may work. */
    data class Failed(val message: String) : PortalStatus()

    /** The portal answered but has nothing to load for this device yet: the user acts on the portal. */
    data class Empty(val message: String) : PortalStatus()
}
