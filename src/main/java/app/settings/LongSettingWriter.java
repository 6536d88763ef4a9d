/*
 * Suspend lambda that writes one long value, with variant choosing the target: 0 stores it under
 * the active-playlist key, 1 under the last-channel key, and any other variant calls c on the s1_2
 * held in field a of a q1_2 receiver. As with the other writers, invoke builds a copy through r,
 * binds it to the receiver and runs that copy with Unit.
 */
package app.settings;

import aa.ResultKt;
import aa.Unit;

import ea.Continuation;

import ga.SuspendLambda;

import oa.Function2;

import t.q1_2;
import t.s1_2;

public final class LongSettingWriter extends SuspendLambda implements Function2 {

    public final long value;

    public Object target;
    // selects which setting this lambda writes
    public final int variant;

    @Override
    public final Object invoke(Object first, Object second) {
        Continuation continuation = (Continuation) second;
        // The branches are identical; r keeps variants 0 and 1 and maps every other value to 2.
        switch (variant) {
            case 0: {
                LongSettingWriter writer = (LongSettingWriter) r(continuation, first);
                Unit unit = Unit.INSTANCE;
                writer.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                LongSettingWriter writer = (LongSettingWriter) r(continuation, first);
                Unit unit = Unit.INSTANCE;
                writer.invokeSuspend(unit);
                return unit;
            }
            default: {
                LongSettingWriter writer = (LongSettingWriter) r(continuation, first);
                Unit unit = Unit.INSTANCE;
                writer.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation r(Continuation completion, Object receiver) {
        switch (variant) {
            case 0: {
                LongSettingWriter writer = new LongSettingWriter(value, completion, 0);
                writer.target = receiver;
                return writer;
            }
            case 1: {
                LongSettingWriter writer = new LongSettingWriter(value, completion, 1);
                writer.target = receiver;
                return writer;
            }
            default: {
                // Any variant other than 0 or 1 becomes 2 in the copy, which invokeSuspend still
                // handles in its default branch.
                LongSettingWriter writer = new LongSettingWriter(value, completion, 2);
                writer.target = receiver;
                return writer;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                e4.b_2 preferences = (e4.b_2) target;
                ResultKt.throwOnFailure(result);
                preferences.d(SettingsKeys.activePlaylistKey, value);
                return Unit.INSTANCE;
            }
            case 1: {
                e4.b_2 preferences = (e4.b_2) target;
                ResultKt.throwOnFailure(result);
                preferences.d(SettingsKeys.lastChannelKey, value);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                s1_2 store = ((q1_2) target).a;
                // Passes the store's own k field as the first argument, value second and the
                // constant 1 third.
                store.c(store.k, value, 1);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * target is left null here and is set only by r.
     */
    public LongSettingWriter(long value, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.value = value;
    }
}
