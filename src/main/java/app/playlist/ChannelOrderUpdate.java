/*
 * Writes one channel's position into the channels table: the constructor stores the new order, a
 * variant and the channel id, and c runs a single UPDATE on the connection it is given, closing
 * the statement afterwards.
 */
package app.playlist;

import pa.j_2;
import u7.a_2;
import u7.c_2;

public final class ChannelOrderUpdate implements oa.c_2 {
    public final int variant;
    public final long channelId;
    public final int order;

    public ChannelOrderUpdate(int order, int variant, long channelId) {
        this.variant = variant;
        this.channelId = channelId;
        this.order = order;
    }

    @Override
    public final Object c(Object obj) {
        int i = this.variant;
        int order = this.order;
        long channelId = this.channelId;
        // Variant 0 updates sortOrder and every other variant updates favoriteOrder, so both
        // orderings share this class.
        switch (i) {
            case 0:
                a_2 _connection = (a_2) obj;
                j_2.f(_connection, "_connection");
                c_2 cursor = _connection.e0("UPDATE channels SET sortOrder = ? WHERE id = ?");
                try {
                    cursor.f(1, order);
                    cursor.f(2, channelId);
                    // Stepping once runs the UPDATE; its result is not used, so an id with no
                    // matching row changes nothing and raises no error.
                    cursor.X();
                } finally {
                    cursor.close();
                }
                break;
            default:
                a_2 _connection2 = (a_2) obj;
                j_2.f(_connection2, "_connection");
                c_2 cursor2 = _connection2.e0("UPDATE channels SET favoriteOrder = ? WHERE id = ?");
                try {
                    cursor2.f(1, order);
                    cursor2.f(2, channelId);
                    cursor2.X();
                } finally {
                    cursor2.close();
                }
                break;
        }
        // The same value is returned for either variant.
        return aa.b0_2.a;
    }
}
