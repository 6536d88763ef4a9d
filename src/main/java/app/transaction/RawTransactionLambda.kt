/*
 * Runs block for a TransactionRunner in one of two ways: directly on the runner's raw connection,
 * or through execute inside a transaction. On the transaction path, a nested call uses DEFERRED
 * mode and skips all lock handling. A non-nested call uses IMMEDIATE mode, awaits the database
 * handle first, and releases that handle's lock afterwards.
 */
package app.transaction

import androidx.room.coroutines.RawConnectionAccessor
import app.continuation.TaskContinuation
import app.tracking.AppDatabase
import app.tracking.TransactionMode
import app.tracking.TransactionRunner
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * deferred가 false이면 원시 연결로 block을 바로 실행합니다.
 * 그렇지 않으면 트랜잭션으로 실행하며, nested가 아닐 때만 잠금을 얻고 해제합니다.
 */
class RawTransactionLambda(
    private val database: AppDatabase,
    private val block: (Any?) -> Any?,
    private val deferred: Boolean,
    private val nested: Boolean,
) {
    suspend operator fun invoke(transactionRunner: TransactionRunner): Any? {
        if (!deferred) {
            // A runner that is not a RawConnectionAccessor throws ClassCastException here.
            return block.invoke((transactionRunner as RawConnectionAccessor).rawConnection)
        }

        val priority = if (nested) {
            TransactionMode.DEFERRED
        } else {
            TransactionMode.IMMEDIATE
        }

        if (!nested) {
            // The await is guarded by prepare(), which is checked again, separately, before the
            // release.
            if (!transactionRunner.prepare()) {
                val handle = database.openHandle()

                handle.await()
            }
        }

        val result = try {
            transactionRunner.execute(
                priority,
                TaskContinuation(
                    lock = null,
                    connection = block,
                ),
            )
        } finally {
            // Nested calls skip the release because they never took the lock.
            if (!nested) {
                // NonCancellable lets the release run even when the caller was cancelled during
                // execute, so the lock is not left held.
                withContext(NonCancellable) {
                    if (!transactionRunner.prepare()) {
                        val handle = database.openHandle()

                        handle.lock.release(handle.key, handle.token)
                    }
                }
            }
        }

        return result
    }
}
