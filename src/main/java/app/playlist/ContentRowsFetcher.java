/*
 * Fetches movie rows for a query bound to the given tables: a sends the query to RowQueryCallable
 * through a2.d_2.k0 on the repository's database.
 */
package app.playlist;

import app.tracking.a0_2;

public final class ContentRowsFetcher extends n7.g_2 {
    public final int variant;
    public final ChannelOrderRepository repository;

    public ContentRowsFetcher(a0_2 sourceQuery, ChannelOrderRepository channelOrderRepository, k7.u database, String[] tables, int variant) {
        super(sourceQuery, database, tables);
        this.variant = variant;
        this.repository = channelOrderRepository;
    }

    @Override
    public final Object a(a0_2 query, ea.c_2 continuation) {
        // Variant 0 selects callable variant 0 and any other value selects variant 1; both map
        // rows to MovieEntity.
        switch (this.variant) {
            case 0:
                return a2.d_2.k0(continuation, this.repository.database, new RowQueryCallable(query, 0), true, false);
            default:
                return a2.d_2.k0(continuation, this.repository.database, new RowQueryCallable(query, 1), true, false);
        }
    }
}
