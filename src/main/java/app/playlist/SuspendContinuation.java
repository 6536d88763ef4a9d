/*
 * Carries state for ChunkedTrackWriter.writeChunks: t records the value it is resumed with in
 * result, sets the high bit of resumeFlags, and calls writeChunks again with this object so it can
 * read the fields stored here.
 */
package app.playlist;

import java.util.Iterator;
import java.util.List;

public final class SuspendContinuation extends ga.c_2 {
    public int I$0;
    public long J$0;
    public List items;
    public ChunkedTrackWriter playlistSyncer;
    public Iterator iterator;
    public Object result;
    public final ChunkedTrackWriter owner;
    public int resumeFlags;

    public SuspendContinuation(ChunkedTrackWriter enclosing, ga.c_2 passThru) {
        super(passThru);
        this.owner = enclosing;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // high bit marks that the suspended call is being resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        return ChunkedTrackWriter.writeChunks(this.owner, 0L, null, this);
    }
}
