/*
 * Implements seven small callbacks behind one oa.a_2 and picks the behaviour from the variant
 * number set at construction, casting its two untyped fields to match that number. Variants 0, 3,
 * 4 and 5 hand the second object, or its id, to the oa.c_2 held in first. Variant 1 writes a
 * PlaylistEntity into a w0_2 holder, and variant 2 starts a ViewModelTask for a station through
 * ab.z_2.w. The two-argument constructor sets variant 6, which calls reader.b in a loop and
 * reports how the loop ended to the connection.
 */
package app.content;

import app.playlist.ChannelEntity;
import app.playlist.EpisodeDetails;
import app.playlist.MovieEntity;
import app.playlist.PlaylistEntity;
import app.playlist.WatchProgressEntity;
import app.radio.RadioViewModel;
import app.tasks.ViewModelTask;

import java.io.IOException;

import app.compose.applier.w0_2;

public final class CallbackAction implements oa.a_2 {
    /**
     * Selects the branch in b(): 0 to 5 come from the three-argument constructor and 6 from the
     * two-argument one, and any value outside 0 to 5 takes the default branch.
     */
    public final int variant;
    /**
     * Its type depends on the variant: the oa.c_2 callback for 0 and 3 to 5, the PlaylistEntity
     * for 1, the RadioViewModel for 2, and the zb.r_2 reader for the default branch.
     */
    public final Object first;
    /**
     * Holds a WatchProgressEntity, w0_2 holder, ChannelEntity, MovieEntity, EpisodeDetails or
     * zb.n_2 connection, to match the variant; a pair that does not match fails with
     * ClassCastException only when b() runs.
     */
    public final Object second;

    public CallbackAction(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b() {
        switch (variant) {
            case 0:
                {
                    ((oa.c_2) this.first).c((WatchProgressEntity) this.second);
                    return aa.b0_2.a;
                }
            case 1:
                ((w0_2) this.second).setValue((PlaylistEntity) this.first);
                return aa.b0_2.a;
            case 2:
                {
                    RadioViewModel viewModel = (RadioViewModel) this.first;
                    ChannelEntity station = (ChannelEntity) this.second;
                    ab.z_2.w(androidx.lifecycle.i0_2.i(viewModel), null, null,
                            new ViewModelTask(viewModel, station, null, 9), 3);
                    return aa.b0_2.a;
                }
            case 3:
                {
                    ((oa.c_2) this.first).c(((ChannelEntity) this.second).id);
                    return aa.b0_2.a;
                }
            case 4:
                {
                    ((oa.c_2) this.first).c(((MovieEntity) this.second).id);
                    return aa.b0_2.a;
                }
            case 5:
                {
                    ((oa.c_2) this.first).c(((EpisodeDetails) this.second).id);
                    return aa.b0_2.a;
                }
            default:
                {
                    zb.n_2 connection = (zb.n_2) this.second;
                    zb.r_2 reader = (zb.r_2) this.first;
                    try {
                        // The first call passes true, and a false result is turned into an
                        // IOException that the catch below reports.
                        if (!reader.b(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // Calls again with false until reader.b returns false; the empty body
                        // means all the work happens inside the call.
                        while (reader.b(false, this)) {}
                    } catch (IOException e) {
                        // An IOException does not propagate: the connection gets codes 2, 2 and
                        // the exception, the reader goes to tb.b_2.d, and the method returns
                        // normally.
                        connection.b(2, 2, e);
                        tb.b_2.d(reader);
                        return aa.b0_2.a;
                    } catch (Throwable e) {
                        // Any other throwable reports 3, 3 without its cause, still passes the
                        // reader to tb.b_2.d, and then rethrows.
                        connection.b(3, 3, null);
                        tb.b_2.d(reader);
                        throw e;
                    }
                    // A normal end of the loop reports 1, 9 before the reader is passed to
                    // tb.b_2.d.
                    connection.b(1, 9, null);
                    tb.b_2.d(reader);
                    return aa.b0_2.a;
                }
        }
    }

    /**
     * Fixes variant at 6 so that b() takes the default branch; the connection goes into second and
     * the reader into first.
     */
    public CallbackAction(zb.n_2 connection, zb.r_2 reader) {
        variant = 6;
        this.second = connection;
        this.first = reader;
    }
}
