/*
 * Supplies the SQL text and the values for updating a whole row in either the playlists table or
 * the watch_progress table, with variant deciding which. v gives the statement text and n fills it
 * from an entity, so both must take the same branch for the values to line up with the ? marks.
 * Each row is found by its own key, and that key is also written back as the first column.
 */
package app.playlist;

import pa.Intrinsics;
import u7.SQLiteStatement;

public final class EntityUpdateAdapter extends c8.EntityDeleteOrUpdateAdapter {
    // 0 updates playlists; any other value updates watch progress.
    public final int variant;

    /**
     * The no-argument form selects the watch_progress update.
     */
    public EntityUpdateAdapter() {
        this.variant = 1;
    }

    /**
     * The dao argument is not kept; passing it only selects the playlists update.
     */
    public EntityUpdateAdapter(SyncRepository dao) {
        this.variant = 0;
    }

    @Override // c8.EntityDeleteOrUpdateAdapter
    public final void n(SQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                PlaylistEntity entity = (PlaylistEntity) obj;
                Intrinsics.f(statement, "statement");
                long id = entity.id;
                // The id is given twice: at 1 for the SET list and at 17 for the WHERE clause, so
                // the row keeps its id. The 17 values fill the 16 columns plus the key.
                statement.f(1, id);
                statement.n(entity.name, 2);
                PlaylistType type = entity.type;
                Intrinsics.f(type, "v");
                // Enums are stored by name(), and PlaylistListQuery turns that text back with
                // valueOf. Renaming a constant therefore makes older rows fail to load.
                statement.n(type.name(), 3);
                statement.n(entity.url, 4);
                String username = entity.username;
                // Every nullable field follows the same rule: a null takes the one-argument call
                // on the same index, and any other value is passed as is.
                if (username == null) {
                    statement.c(5);
                } else {
                    statement.n(username, 5);
                }
                String password = entity.password;
                if (password == null) {
                    statement.c(6);
                } else {
                    statement.n(password, 6);
                }
                String epgUrl = entity.epgUrl;
                if (epgUrl == null) {
                    statement.c(7);
                } else {
                    statement.n(epgUrl, 7);
                }
                String userAgent = entity.userAgent;
                if (userAgent == null) {
                    statement.c(8);
                } else {
                    statement.n(userAgent, 8);
                }
                statement.n(entity.outputFormat, 9);
                SourceType source = entity.source;
                Intrinsics.f(source, "v");
                statement.n(source.name(), 10);
                String remoteId = entity.remoteId;
                if (remoteId == null) {
                    statement.c(11);
                } else {
                    statement.n(remoteId, 11);
                }
                statement.f(12, entity.lastSync);
                statement.f(13, entity.lastEpgSync);
                String accountStatus = entity.accountStatus;
                if (accountStatus == null) {
                    statement.c(14);
                } else {
                    statement.n(accountStatus, 14);
                }
                Long expiresAt = entity.expiresAt;
                if (expiresAt == null) {
                    statement.c(15);
                } else {
                    statement.f(15, expiresAt.longValue());
                }
                Integer maxConnections = entity.maxConnections;
                if (maxConnections == null) {
                    statement.c(16);
                } else {
                    statement.f(16, maxConnections.intValue());
                }
                statement.f(17, id);
                return;
            default:
                WatchProgressEntity entity2 = (WatchProgressEntity) obj;
                Intrinsics.f(statement, "statement");
                String key = entity2.key;
                // The key is reused at 9 for WHERE `key` = ?, so the row keeps its key. In this
                // branch only image can be null.
                statement.n(key, 1);
                statement.f(2, entity2.playlistId);
                statement.n(entity2.kind, 3);
                statement.f(4, entity2.positionMs);
                statement.f(5, entity2.durationMs);
                statement.f(6, entity2.updatedAt);
                statement.n(entity2.title, 7);
                String image = entity2.image;
                if (image == null) {
                    statement.c(8);
                } else {
                    statement.n(image, 8);
                }
                statement.n(key, 9);
                return;
        }
    }

    @Override // c8.EntityDeleteOrUpdateAdapter
    public final String v() {
        switch (this.variant) {
            case 0:
                // OR ABORT makes a constraint failure stop this statement and undo its changes
                // before the error is raised. The watch_progress update has no conflict clause,
                // which in SQLite means the same ABORT behavior.
                return "UPDATE OR ABORT `playlists` SET `id` = ?,`name` = ?,`type` = ?,`url` = ?,`username` = ?,`password` = ?,`epgUrl` = ?,`userAgent` = ?,`outputFormat` = ?,`source` = ?,`remoteId` = ?,`lastSync` = ?,`lastEpgSync` = ?,`accountStatus` = ?,`expiresAt` = ?,`maxConnections` = ? WHERE `id` = ?";
            default:
                return "UPDATE `watch_progress` SET `key` = ?,`playlistId` = ?,`kind` = ?,`positionMs` = ?,`durationMs` = ?,`updatedAt` = ?,`title` = ?,`image` = ? WHERE `key` = ?";
        }
    }
}
