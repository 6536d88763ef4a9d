/*
 * Finds the PlaylistEntity whose playlistId equals a given id in a list. invoke casts the list,
 * the number and the continuation, copies them into a new instance that keeps the same caseIndex,
 * and runs invokeSuspend with Unit. Both caseIndex branches of each method contain identical code.
 */
package app.home;

import aa.ResultKt;
import aa.Unit;

import app.playlist.PlaylistEntity;

import java.util.Iterator;
import java.util.List;

import ea.Continuation;
import ga.SuspendLambda;
import oa.Function3;

public final class FindTrackSuspend extends SuspendLambda implements Function3 {
    /**
     * Set only by the constructor; invoke passes 0 or 1 on to the copy that does the work.
     */
    public final int caseIndex;
    public long timeId;
    public List items;

    public FindTrackSuspend(int arity, Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int caseIndex = this.caseIndex;
        List list = (List) obj;
        // obj2 must be a Number; a long is read from it, so an Integer id of 7 is compared as 7L.
        Number number = (Number) obj2;
        switch (caseIndex) {
            case 0:
                {
                    long id = number.longValue();
                    Continuation completion = (Continuation) obj3;
                    FindTrackSuspend suspend = new FindTrackSuspend(3, completion, 0);
                    suspend.items = list;
                    suspend.timeId = id;
                    return suspend.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    long id = number.longValue();
                    Continuation completion = (Continuation) obj3;
                    FindTrackSuspend suspend = new FindTrackSuspend(3, completion, 1);
                    suspend.items = list;
                    suspend.timeId = id;
                    return suspend.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    /**
     * Returns the first PlaylistEntity in items whose playlistId equals timeId, or null if none
     * match.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                {
                    Iterable entries = this.items;
                    long id = this.timeId;
                    ResultKt.throwOnFailure(obj);
                    // A linear scan in list order: with duplicate ids the earliest entry wins, and
                    // an empty list gives null. Each element is cast to PlaylistEntity, so any
                    // other type raises ClassCastException.
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((PlaylistEntity) next).playlistId == id) {
                            return next;
                        }
                    }
                    return null;
                }
            default:
                {
                    Iterable entries = this.items;
                    long id = this.timeId;
                    ResultKt.throwOnFailure(obj);
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((PlaylistEntity) next).playlistId == id) {
                            return next;
                        }
                    }
                    return null;
                }
        }
    }
}
