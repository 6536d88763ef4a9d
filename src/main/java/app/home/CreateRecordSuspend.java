/*
 * Adapts a five-argument suspend call into a SearchRecord. invoke casts the id, CategorySelection,
 * query string and time, copies them into a fresh instance that carries the given continuation,
 * and runs invokeSuspend on it with Unit. invokeSuspend reads those four fields and returns them
 * as one SearchRecord.
 */
package app.home;

import aa.ResultKt;
import aa.Unit;

import ea.Continuation;
import ga.SuspendLambda;
import app.playlist3.CategorySelection;
import oa.Function5;

public final class CreateRecordSuspend extends SuspendLambda implements Function5 {
    public long id;
    public CategorySelection file;
    public String query;
    public long time;

    /**
     * arity is passed straight to SuspendLambda; invoke always uses 5, which matches the four
     * values plus the continuation.
     */
    public CreateRecordSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        long id = ((Number) obj).longValue();
        CategorySelection selection = (CategorySelection) obj2;
        String str = (String) obj3;
        long time = ((Number) obj4).longValue();
        Continuation continuation = (Continuation) obj5;
        CreateRecordSuspend newObj = new CreateRecordSuspend(5, continuation);
        newObj.id = id;
        newObj.file = selection;
        newObj.query = str;
        newObj.time = time;
        // Each call works on a new instance, so concurrent invocations never share the copied
        // fields.
        return newObj.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long id = this.id;
        CategorySelection f = this.file;
        String q = this.query;
        long t = this.time;
        // throwOnFailure rethrows if the resumed value is a failed Result, so no record is built
        // on failure.
        ResultKt.throwOnFailure(obj);
        return new SearchRecord(id, f, q, t);
    }
}
