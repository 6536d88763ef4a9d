/*
 * Writes one boolean setting as a two-argument suspend lambda. The variant picks where it goes:
 * variants 0 to 3 store the value under the amoled, compact-list, show-adult or show-numbers key
 * through the receiver's d method, and any other variant updates fields of a k_2 object and fires
 * its callback. invoke first asks r for a fresh copy bound to the receiver, then runs that copy's
 * invokeSuspend with Unit. The invoked instance therefore acts only as a template, and for
 * variants 0 to 3 its own target is never touched.
 */
package app.settings;

import aa.ResultKt;
import aa.Unit;

import e.k_2;

import ea.Continuation;

import ga.SuspendLambda;

import oa.Function0;
import oa.Function2;

public final class BooleanSettingWriter extends SuspendLambda implements Function2 {

    public final boolean value;

    // selects which setting this lambda writes
    public final int variant;
    /**
     * For variants 0 to 3 this holds the receiver bound by r; for the other variant it is the k_2
     * passed to the first constructor.
     */
    public Object target;

    @Override
    public final Object invoke(Object first, Object second) {
        Continuation continuation = (Continuation) second;
        // All five branches run the same steps; the variant only matters inside r and
        // invokeSuspend.
        switch (variant) {
            case 0: {
                BooleanSettingWriter writer = (BooleanSettingWriter) r(continuation, first);
                Unit unit = Unit.INSTANCE;
                writer.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                BooleanSettingWriter writer = (BooleanSettingWriter) r(continuation, first);
                Unit unit = Unit.INSTANCE;
                writer.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                BooleanSettingWriter writer = (BooleanSettingWriter) r(continuation, first);
                Unit unit = Unit.INSTANCE;
                writer.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                BooleanSettingWriter writer = (BooleanSettingWriter) r(continuation, first);
                Unit unit = Unit.INSTANCE;
                writer.invokeSuspend(unit);
                return unit;
            }
            default: {
                BooleanSettingWriter writer = (BooleanSettingWriter) r(continuation, first);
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
                BooleanSettingWriter writer = new BooleanSettingWriter(value, completion, 0);
                writer.target = receiver;
                return writer;
            }
            case 1: {
                BooleanSettingWriter writer = new BooleanSettingWriter(value, completion, 1);
                writer.target = receiver;
                return writer;
            }
            case 2: {
                BooleanSettingWriter writer = new BooleanSettingWriter(value, completion, 2);
                writer.target = receiver;
                return writer;
            }
            case 3: {
                BooleanSettingWriter writer = new BooleanSettingWriter(value, completion, 3);
                writer.target = receiver;
                return writer;
            }
            default:
                // This branch ignores receiver and carries over the current target, so a variant-4
                // copy always acts on the k_2 it was built with; that constructor also fixes the
                // copy's variant to 4.
                return new BooleanSettingWriter((k_2) target, value, completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                e4.b_2 preferences = (e4.b_2) target;
                // A failed result is rethrown here, before any preference is written.
                ResultKt.throwOnFailure(result);
                preferences.d(SettingsKeys.amoledKey, value);
                return Unit.INSTANCE;
            }
            case 1: {
                e4.b_2 preferences = (e4.b_2) target;
                ResultKt.throwOnFailure(result);
                preferences.d(SettingsKeys.compactListKey, value);
                return Unit.INSTANCE;
            }
            case 2: {
                e4.b_2 preferences = (e4.b_2) target;
                ResultKt.throwOnFailure(result);
                preferences.d(SettingsKeys.showAdultKey, value);
                return Unit.INSTANCE;
            }
            case 3: {
                e4.b_2 preferences = (e4.b_2) target;
                ResultKt.throwOnFailure(result);
                preferences.d(SettingsKeys.showNumbersKey, value);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                k_2 toggle = (k_2) target;
                boolean value = this.value;
                // Extra step only when switching off: with value false, g false and a still true,
                // f.b() runs if f is set. The test reads a before the assignment below overwrites
                // it, so moving that assignment up would stop this from ever firing; e.g. a true,
                // g false, value false calls b, while value true skips it.
                if (!value && !toggle.g && toggle.a) {
                    a5.f_2 component = toggle.f;
                    if (component != null) {
                        component.b();
                    }
                }
                toggle.a = value;
                // notify the listener that the enabled state changed
                pa.h callback = toggle.c;
                // The callback runs after a holds the new value, and is skipped when c is null.
                if (callback != null) {
                    ((Function0) callback).invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public BooleanSettingWriter(k_2 toggleState, boolean value, Continuation continuation) {
        super(2, continuation);
        this.variant = 4;
        this.target = toggleState;
        this.value = value;
    }

    /**
     * Used for variants 0 to 3; target stays null until r assigns it, so these instances are meant
     * to run through invoke rather than through invokeSuspend directly.
     */
    public BooleanSettingWriter(boolean value, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.value = value;
    }
}
