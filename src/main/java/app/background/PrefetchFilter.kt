/*
 * Callback with two behaviours, picked by mode and sharing one ref: mode 0 gathers the prefetch
 * states of traversal nodes into a list, and any other mode tests string keys against a Bundle.
 */
package app.background

import android.os.Bundle
import kotlin.jvm.internal.Ref
import node.TraversalAction
import node.TraversalNode

class PrefetchFilter(val mutableList: Ref.ObjectRef<Any?>, val mode: Int) : (Any?) -> Any? {

	override fun invoke(argument: Any?): Any? {
		when (mode) {
			0 -> {
				val nodeCoordinate = argument as TraversalNode
				val outerCoordinator = (nodeCoordinate as PrefetchStateNode).prefetchState
				// Creates the list on the first node; writing it back to the ref lets later calls
				// append to it.
				var list = mutableList.element as MutableList<PrefetchState>?
				if (list != null) {
					list.add(outerCoordinator)
				} else {
					list = mutableListOf(outerCoordinator)
				}
				mutableList.element = list
				return TraversalAction.SkipSubtreeAndContinueTraversal
			}
			else -> {
				val it = argument as String
				val metaData = mutableList.element
				// Returns true when the ref holds no Bundle or the key is absent.
				return metaData == null || !(metaData as Bundle).containsKey(it)
			}
		}
	}
}
