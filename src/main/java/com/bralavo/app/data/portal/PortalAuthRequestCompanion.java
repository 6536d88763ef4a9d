/*
 * Hands out the one shared generated serializer instance for PortalAuthRequest values.
 */
package com.bralavo.app.data.portal;

import kotlinx.serialization.KSerializer;

public final class PortalAuthRequestCompanion {
    public final KSerializer serializer() {
        return PortalAuthRequest.$serializer.INSTANCE;
    }
}
