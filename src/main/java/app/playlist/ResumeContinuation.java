/*
 * Carries state for ChunkedTrackWriter.insertTracks across re-entry. Its t method records the
 * passed result and sets the sign bit of resultState. It then calls insertTracks again with this
 * object and null, null and false.
 */
package app.playlist;

import java.util.Iterator;
import java.util.List;

public final class ResumeContinuation extends ga.c_2 {
    public ChunkedTrackWriter current;
    public List items;
    public Iterator itemIterator;
    public boolean flag;
    public int index;
    public int total;
    public Object result;
    public int resultState;
    public final ChunkedTrackWriter owner;

    public ResumeContinuation(ChunkedTrackWriter owner, ga.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return ChunkedTrackWriter.insertTracks(owner, null, null, false, this);
    }
}
