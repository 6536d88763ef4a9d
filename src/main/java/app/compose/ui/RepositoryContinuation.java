/*
 * Continuation frame for Repository.load: invokeSuspend stores the resume result, sets the sign
 * bit of label, and calls load again with itself so that load resumes.
 */
package app.compose.ui;

import app.coroutine.Repository;

import coroutines.Continuation;

import coroutinesinternal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Repository repository;

    public RepositoryContinuation(Repository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}
