/*
 * t stores the incoming value in value, sets the sign bit of state while leaving its lower bits
 * intact, and calls SessionHelper.seekRelative with 0 and this object.
 */
package app.player;

import app.coroutine.SessionHelper;

import ga.c_2;

public final class IndexContinuation extends c_2 {
    public int indexOf;
    public final SessionHelper owner;
    public int state;
    public Object value;

    public IndexContinuation(SessionHelper sessionHelper, c_2 continuation) {
        super(continuation);
        this.owner = sessionHelper;
    }

    @Override
    public final Object t(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.seekRelative(0, this);
    }
}
