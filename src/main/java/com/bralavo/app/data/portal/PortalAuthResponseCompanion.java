/*
 * Hands out the one shared generated serializer instance for PortalAuthResponse values.
 */
package com.bralavo.app.data.portal;

import kotlinx.serialization.KSerializer;

public final class PortalAuthResponseCompanion {
    public final KSerializer serializer() {
        return PortalAuthResponse.$serializer.INSTANCE;
    }
}
