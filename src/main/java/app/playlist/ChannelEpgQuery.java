/*
 * Runs one read against the connection passed to invoke. It selects the EPG programs of one
 * playlist whose channelTvgId matches and whose time span overlaps a window, and returns them in
 * start order as a list of EpgProgram objects. The playlist id, tvg id and window bounds are fixed
 * at construction, so each instance answers exactly one query.
 */
package app.playlist;

import java.util.ArrayList;
import oa.Function1;
import pa.Intrinsics;
import u7.SQLiteConnection;
import u7.SQLiteStatement;

public final class ChannelEpgQuery implements Function1 {
    public final String $channelTvgId;
    public final long $playlistId;
    public final long $windowEnd;
    public final long $windowStart;

    public ChannelEpgQuery(long playlistId, long windowStart, long windowEnd, String channelTvgId) {
        this.$playlistId = playlistId;
        this.$channelTvgId = channelTvgId;
        this.$windowStart = windowStart;
        this.$windowEnd = windowEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        final long playlistId = this.$playlistId;
        final String channelTvgId = this.$channelTvgId;
        final long windowStart = this.$windowStart;
        final long windowEnd = this.$windowEnd;
        // The overlap test is stop > windowStart and start < windowEnd. With a window of 100..200,
        // a program at 50..100 is left out, one at 150..250 is kept, and one at 200..300 is left
        // out.
        SQLiteStatement statement = _connection.e0("\n        SELECT * FROM epg_programs\n        WHERE playlistId = ? AND channelTvgId = ? AND stop > ? AND start < ?\n        ORDER BY start\n        ");
        try {
            // Positions 1 to 4 follow the placeholder order in the SQL: playlist id, tvg id,
            // window start, window end.
            statement.f(1, playlistId);
            statement.n(channelTvgId, 2);
            statement.f(3, windowStart);
            statement.f(4, windowEnd);
            int idIndex = android.support.v4.media.session.b_2.C(statement, "id");
            int playlistIdIndex = android.support.v4.media.session.b_2.C(statement, "playlistId");
            int channelTvgIdIndex = android.support.v4.media.session.b_2.C(statement, "channelTvgId");
            int startIndex = android.support.v4.media.session.b_2.C(statement, "start");
            int stopIndex = android.support.v4.media.session.b_2.C(statement, "stop");
            int titleIndex = android.support.v4.media.session.b_2.C(statement, "title");
            int descriptionIndex = android.support.v4.media.session.b_2.C(statement, "description");
            ArrayList programs = new ArrayList();
            // Only description is read through an isNull check, so it alone can come back null,
            // while title and channelTvgId are read directly. No matching rows gives an empty
            // list.
            while (statement.X()) {
                long programId = statement.getLong(idIndex);
                long programPlaylistId = statement.getLong(playlistIdIndex);
                String programTvgId = statement.o(channelTvgIdIndex);
                long start = statement.getLong(startIndex);
                long stop = statement.getLong(stopIndex);
                String title = statement.o(titleIndex);
                String description = statement.isNull(descriptionIndex) ? null : statement.o(descriptionIndex);
                programs.add(new EpgProgram(programId, programPlaylistId, programTvgId, start, stop, title, description));
            }
            return programs;
        } finally {
            // Runs on both return and exception, so the statement is released even if reading a
            // row fails.
            statement.close();
        }
    }
}
