/*
 * Small suspend helpers around Preferences: one runs a lambda and flags the status of its result,
 * one hands a lambda a fresh Preferences built from the map, and one runs a collector lambda
 * through Dispatch.
 */
package prefs

import app.flow.FlowCollector
import dispatch.Dispatch
import app.coroutine2.StateMachineLambda
import util.PreferenceUtils
import java.util.concurrent.atomic.AtomicBoolean

suspend fun markStale(preferences: Preferences, lambda: suspend (Preferences) -> Any?): Preferences {
    val mutablePreferences = lambda(preferences) as Preferences
    (mutablePreferences.status.flag as AtomicBoolean).set(true)
    return mutablePreferences
}

suspend fun copyPreferences(preferences: Preferences, lambda: suspend (Preferences) -> Any?): Preferences {
    val mutablePreferences = Preferences(
        PreferenceUtils.mutableCopy(preferences.asMap()),
        false
    )
    // The lambda's return value is ignored; the caller gets back the new instance that the lambda
    // was handed.
    lambda(mutablePreferences)
    return mutablePreferences
}

suspend fun FlowCollector<Any?>.collectScoped(lambda: suspend (FlowCollector<Any?>) -> Unit) {
    val stateMachineLambda = StateMachineLambda(this, lambda, null)
    Dispatch.runInScope(stateMachineLambda)
}
