package app.util

/**
 * A server address as typed into its base URL: trimmed, "http://" added when no scheme is given,
 * and trailing slashes dropped. "host:8080/" gives "http://host:8080".
 */
fun normalizeBaseUrl(server: String): String {
    val trimmed = server.trim()
    val withScheme = if (trimmed.contains("://")) trimmed else "http://$trimmed"
    return withScheme.trimEnd('/')
}
