package device

/** This device's identity as the portal knows it: the MAC address and the device key. */
data class DeviceInfo(val macAddress: String, val deviceKey: String)
