package app.xtream

/** Account details from player_api.php; expiresAt in epoch milliseconds. */
data class XtreamAccount(
    val status: String,
    val expiresAt: Long?,
    val maxConnections: Int?,
    val activeConnections: Int?,
    val allowedFormats: List<String>,
)
