/*
 * Returns the generated PortalPlaylist serializer singleton, reached through the class's Companion
 * field.
 */
package com.bralavo.app.data.portal;

import kotlinx.serialization.KSerializer;

public final class PortalPlaylistCompanion {
    public final KSerializer serializer() {
        return PortalPlaylist.$serializer.INSTANCE;
    }
}
