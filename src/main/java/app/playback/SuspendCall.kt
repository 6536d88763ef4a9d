/*
 * Holds a suspending block and one argument, and runs them later.
 */
package app.playback

        class SuspendCall<T>(
    private val block: suspend (T) -> Any?,
    private val argument: T,
) {
    suspend operator fun invoke(): Any? = block(argument)
}
