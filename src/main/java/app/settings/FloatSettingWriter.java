/*
 * Suspend lambda that stores scale under the UI-scale float key: invoke makes a copy bound to the
 * receiver through r and runs its invokeSuspend with Unit, which casts that receiver to e4.b_2 and
 * calls its d method.
 */
package app.settings;

import aa.ResultKt;
import aa.Unit;

import ea.Continuation;

import ga.SuspendLambda;

import oa.Function2;

public final class FloatSettingWriter extends SuspendLambda implements Function2 {

    public final float scale;

    public Object target;

    @Override
    public final Object invoke(Object first, Object second) {
        FloatSettingWriter writer = (FloatSettingWriter) r((Continuation) second, first);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation r(Continuation completion, Object receiver) {
        FloatSettingWriter writer = new FloatSettingWriter(scale, completion);
        writer.target = receiver;
        return writer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e4.b_2 preferences = (e4.b_2) target;
        // A failed result is rethrown before the write, so nothing is stored on failure.
        ResultKt.throwOnFailure(result);
        preferences.d(SettingsKeys.uiScaleKey, scale);
        return Unit.INSTANCE;
    }

    public FloatSettingWriter(float scale, Continuation continuation) {
        super(2, continuation);
        this.scale = scale;
    }
}
