/*
 * t stores the incoming value in result, sets the sign bit of label while leaving its lower bits
 * intact, and calls SessionHelper.buildMediaItems again with null, 0 and this object. t itself
 * never reads items or index.
 */
package app.player;

import app.coroutine.SessionHelper;

import ga.c_2;

import java.util.List;

public final class ListContinuation extends c_2 {
    public final SessionHelper holder;
    public List items;
    public int index;
    public int label;
    public Object result;

    public ListContinuation(SessionHelper sessionHelper, c_2 continuation) {
        super(continuation);
        this.holder = sessionHelper;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.buildMediaItems(null, 0, this);
    }
}
