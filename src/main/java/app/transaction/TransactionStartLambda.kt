/*
 * Runs block inside runTransaction through RawTransactionLambda. exclusive is used as both
 * readOnly and nested, so an exclusive call skips inner locking and uses DEFERRED mode.
 * upgradingRead becomes deferred, and when it is false, block runs directly on the raw connection.
 */
package app.transaction

import app.continuation.TransactionScope
import app.tracking.AppDatabase

/**
 * 데이터베이스 트랜잭션을 시작하고 그 안에서 RawTransactionLambda로 block을 실행합니다.
 */
class TransactionStartLambda(
    private val database: AppDatabase,
    private val block: (Any?) -> Any,
    private val exclusive: Boolean,
    private val upgradingRead: Boolean,

) {
    suspend operator fun invoke(scope: TransactionScope): Any {
        return database.runTransaction(
            readOnly = exclusive,
            transaction = RawTransactionLambda(
                database = database,
                block = block,
                deferred = upgradingRead,
                nested = exclusive,
            )
        )
    }
}
