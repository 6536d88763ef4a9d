/*
 * t stores the incoming value in result, sets the sign bit of label while leaving its lower bits
 * intact, and calls SessionHelper.connectController again with this object.
 */
package app.player;

import app.coroutine.SessionHelper;

import ga.c_2;

public final class ResultContinuation extends c_2 {
    public final SessionHelper holder;
    public int label;
    public Object result;

    public ResultContinuation(SessionHelper sessionHelper, c_2 continuation) {
        super(continuation);
        this.holder = sessionHelper;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.connectController(this);
    }
}
