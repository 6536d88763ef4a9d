/*
 * Defines a job-completion node that sits either as a job's whole state or inside the job's node
 * list, and removes itself from whichever place holds it. dispose reads the owner job's state in a
 * loop. If that state is this node, it is swapped to the shared empty-active state by
 * compare-and-set. If it is an incomplete holder with a list, the node is removed logically by
 * replacing its next pointer with a Removed marker. The job field is lateinit and must be set
 * before dispose, parent or toString runs.
 */
package app.continuation

import internals.LockFreeLinkedListNode
import internals.Removed

abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete
{
    lateinit var job: JobSupport

    override fun dispose()

    {
        val owner = job

        while (true)
        {
            val state = JobSupport.STATE.get(owner)

            // A state that is neither a JobNode nor an incomplete holder with a list needs no
            // unlinking, so dispose just returns.
            if (state !is JobNode)
            {
                if (state is Incomplete && state.getList() != null)
                {
                    // Unlink this node from the job's node list.
                    while (true)
                    {
                        val next = LockFreeLinkedListNode.NEXT.get(this)

                        // A next already marked Removed means the node was unlinked first by
                        // another call, and a next that points back to this node also ends the
                        // removal.
                        if (next is Removed)
                        {
                            return
                        }

                        if (next === this)
                        {
                            return
                        }

                        next as LockFreeLinkedListNode

                        val removedRef = LockFreeLinkedListNode.REMOVED_REF

                        // The Removed wrapper is cached on next, so later removals that see the
                        // same successor reuse it.
                        var removed = removedRef.get(next) as Removed?

                        if (removed == null)
                        {
                            removed = Removed(next)

                            removedRef.set(next, removed)
                        }

                        do
                        {
                            // Swapping next for its Removed marker is the logical removal, and
                            // correctPrev then repairs the back links. The swap is retried only
                            // while next is unchanged; otherwise the outer loop rereads it.
                            if (LockFreeLinkedListNode.NEXT.compareAndSet(this, next, removed))
                            {
                                next.correctPrev()

                                return
                            }
                        }
                        while (LockFreeLinkedListNode.NEXT.get(this) === next)
                    }
                }

                return
            }

            // A different node holding the state means this node is not the job's state, so
            // nothing is changed.
            if (state !== this)
            {
                break
            }

            val empty = CoroutineHelpers.EMPTY_ACTIVE

            do
            {
                if (JobSupport.STATE.compareAndSet(owner, state, empty))
                {
                    return
                }
            }
            // If the swap fails because the state moved on, the outer loop reads and classifies
            // the new state again.
            while (JobSupport.STATE.get(owner) === state)
        }
    }

    // A node standing alone as a job's state reports the job as active and, through getList, as
    // having no list.
    override val isActive: Boolean get() = true

    override fun getList(): NodeList?

    {
        return null
    }

    open val parent: Job? get() = job

    override fun toString(): String

    {
        return "${this::class.java.simpleName}@${CoroutineHelpers.getHexAddress(this)}" +

                "[job@${CoroutineHelpers.getHexAddress(job)}]"
    }

    abstract fun isRemovable(): Boolean

    abstract fun onCancelled(cause: Throwable?)
}
