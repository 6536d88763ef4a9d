package network

import java.io.IOException

/** A server answered with a status outside 2xx; [code] is that status. */
class HttpStatusException(message: String, val code: Int) : IOException(message)
