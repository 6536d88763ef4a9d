package app.transaction

import app.tracking.AppDatabase
import app.tracking.BlockContinuation
import app.tracking.TransactionMode
import app.tracking.TransactionRunner

/**
 * 트랜잭션 밖이면 잠금을 얻은 뒤 IMMEDIATE 트랜잭션으로 block을 실행하고,
 * 실행 후에도 트랜잭션 밖이면 잠금을 해제합니다.
 * variant(0 또는 1)는 block을 감쌀 continuation 종류를 고릅니다.
 */
class RetryingTransactionLambda(
    private val database: AppDatabase,
    private val block: (TransactionRunner) -> Any?,
    private val variant: Int,
) {
    suspend operator fun invoke(transactionRunner: TransactionRunner): Any? {

        val priority = TransactionMode.IMMEDIATE

        if (!transactionRunner.prepare()) {
            val handle = database.openHandle()
            handle.await()
        }

        // Variant 0 selects continuation kind 1; any other variant selects kind 2.
        val result = try {
            transactionRunner.execute(priority, BlockContinuation(if (variant == 0) 1 else 2, null, block))
        } finally {
            // prepare() is checked again after the block, so the lock is released only when still
            // outside a transaction.
            if (!transactionRunner.prepare()) {
                val handle = database.openHandle()
                handle.lock.release(handle.key, handle.token)
            }
        }

        return result
    }
}
