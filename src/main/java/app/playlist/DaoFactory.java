/*
 * Builds one of nine classes around the given database, picking the class by variant. Each call to
 * b makes a new instance instead of reusing one.
 */
package app.playlist;

import com.bralavo.app.data.db.NeroDatabase_Impl;

public final class DaoFactory implements oa.Function0 {

    public final NeroDatabase_Impl database;
    // Selects which DAO this factory creates.
    public final int variant;

    public DaoFactory(NeroDatabase_Impl database, int variant) {
        this.variant = variant;
        this.database = database;
    }

    @Override // oa.Function0
    public final Object b() {
        switch (this.variant) {
            case 0:
                return new SyncRepository(this.database);
            case 1:
                return new CategoryStore(this.database);
            case 2:
                return new ChunkedTrackWriter(this.database);
            case 3:
                return new EpgStoreHolder(this.database);
            case 4:
                return new ChannelOrderRepository(this.database);
            case 5:
                return new DatabaseDao(this.database);
            case 6:
                return new ItemBatchWriter(this.database);
            case 7:
                return new FavoriteDao(this.database);
            // Any variant outside 0 to 7, negative values included, falls through to
            // ChannelStoreHolder, so an unexpected variant never raises an error.
            default:
                return new ChannelStoreHolder(this.database);
        }
    }
}
