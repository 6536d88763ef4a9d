package app.xtream

import java.io.IOException

/** The Xtream server refused the account or answered with something other than account info. */
class XtreamException(message: String) : IOException(message)
