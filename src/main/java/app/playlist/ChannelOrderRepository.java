/*
 * Reorders channels: reorderChannels passes the continuation, the database and a callable built
 * from this repository and the list to a2.d_2.k0.
 */
package app.playlist;

import java.util.List;

public final class ChannelOrderRepository {
    public final EntityInsertAdapter __insertAdapterOfChannelEntity;
    public final k7.u database;

    public ChannelOrderRepository(k7.u database) {
        this.database = database;
        this.__insertAdapterOfChannelEntity = new EntityInsertAdapter(5);
    }

    public final Object reorderChannels(List list, ga.c_2 continuation) {
        Object result = a2.d_2.k0(continuation, this.database, new a0.v_2(13, this, list), false, true);
        // The suspension marker is passed through unchanged; any other outcome is reported as
        // aa.b0_2.a.
        return result == fa.a_2.COROUTINE_SUSPENDED ? result : aa.b0_2.a;
    }
}
