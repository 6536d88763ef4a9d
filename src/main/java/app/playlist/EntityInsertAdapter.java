/*
 * Serves nine insert shapes from one class, chosen by the variant fixed at construction: 0
 * categories, 1 channels, 2 epg_programs, 3 episodes, 4 favorites, 5 movies, 6 playlists, 7
 * watch_progress, and any other value series. The entity method j and the SQL method s switch on
 * that same value. So an object passed to j must be the class cast in its branch, and every
 * position it fills must name the same column in the text s returns. Null-capable fields go
 * through a call that takes only the position; booleans go in as 1 or 0.
 */
package app.playlist;

// Binds one entity type to its INSERT statement; the variant selects the table.
public final class EntityInsertAdapter extends k7.x_2 {
    /**
     * Read by both switches on every call. There is no range check, so any value other than 0 to
     * 7, for example 8 or -1, lands in the series branch.
     */
    public final int variant;

    public EntityInsertAdapter(int variant) {
        super();
        this.variant = variant;
    }

    // Always the adapter for the `playlists` table.
    public EntityInsertAdapter(PlaylistDao playlistDao) {
        super();
        this.variant = 6;
    }

    /**
     * Fills positions 1 to N in the column order of the matching SQL; an entity of the wrong class
     * throws ClassCastException at the cast. In these calls long values come after their position,
     * while string and double values come before it, so argument order must be copied with care
     * when editing.
     */
    @Override
    public final void j(final u7.c_2 statement, final Object entity) {
        switch (this.variant) {
            case 0: {
                // Six positions, none null-capable; isAdult becomes 1 or 0 at position 6, matching
                // `isAdult`, the last column.
                CategoryEntity category = (CategoryEntity) entity;
                pa.j_2.f(statement, "statement");
                statement.f(1, category.playlistId);
                statement.n(category.categoryId, 2);
                statement.n(category.name, 3);
                statement.f(4, category.sortOrder);
                statement.n(category.kind, 5);
                statement.f(6, (long) (category.isAdult ? 1 : 0));
                return;
            }
            case 1: {
                // Seventeen positions. Position 1 carries channelId into the `id` column, which
                // the SQL wraps in nullif, so an id of 0 is written as NULL.
                ChannelEntity channel = (ChannelEntity) entity;
                pa.j_2.f(statement, "statement");
                statement.f(1, channel.channelId);
                statement.f(2, channel.playlistId);
                statement.n(channel.streamKey, 3);
                statement.n(channel.name, 4);
                String logo = channel.logo;
                // Null-capable fields (logo, tvgId, userAgent, referrer, xtreamStreamId) take the
                // position-only call when null instead of a value.
                if (logo == null) {
                    statement.c(5);
                } else {
                    statement.n(logo, 5);
                }
                statement.n(channel.categoryId, 6);
                String tvgId = channel.tvgId;
                if (tvgId == null) {
                    statement.c(7);
                } else {
                    statement.n(tvgId, 7);
                }
                statement.n(channel.streamUrl, 8);
                String userAgent = channel.userAgent;
                if (userAgent == null) {
                    statement.c(9);
                } else {
                    statement.n(userAgent, 9);
                }
                String referrer = channel.referrer;
                if (referrer == null) {
                    statement.c(10);
                } else {
                    statement.n(referrer, 10);
                }
                Long xtreamStreamId = channel.xtreamStreamId;
                if (xtreamStreamId == null) {
                    statement.c(11);
                } else {
                    // The Long is unboxed only in the non-null branch, so a null never reaches
                    // longValue().
                    statement.f(11, xtreamStreamId.longValue());
                }
                statement.f(12, channel.number);
                statement.f(13, channel.sortOrder);
                // isFavorite and hidden are stored as 1 or 0; favoriteOrder sits between them,
                // matching the column list.
                statement.f(14, (long) (channel.isFavorite ? 1 : 0));
                statement.f(15, channel.favoriteOrder);
                statement.f(16, (long) (channel.hidden ? 1 : 0));
                statement.n(channel.kind, 17);
                return;
            }
            case 2: {
                // Seven positions; only description may be null, and both of its branches return
                // at once because position 7 is the last.
                EpgProgram program = (EpgProgram) entity;
                pa.j_2.f(statement, "statement");
                statement.f(1, program.id);
                statement.f(2, program.playlistId);
                statement.n(program.channelTvgId, 3);
                statement.f(4, program.start);
                statement.f(5, program.stop);
                statement.n(program.title, 6);
                String description = program.description;
                if (description == null) {
                    statement.c(7);
                    return;
                }
                statement.n(description, 7);
                return;
            }
            case 3: {
                // Twelve positions; containerExt, image, plot and durationSecs may be null.
                EpisodeEntity episode = (EpisodeEntity) entity;
                pa.j_2.f(statement, "statement");
                statement.f(1, episode.id);
                statement.f(2, episode.playlistId);
                statement.n(episode.seriesKey, 3);
                statement.n(episode.episodeKey, 4);
                statement.f(5, episode.season);
                statement.f(6, episode.episodeNum);
                statement.n(episode.title, 7);
                statement.n(episode.streamUrl, 8);
                String containerExt = episode.containerExt;
                if (containerExt == null) {
                    statement.c(9);
                } else {
                    statement.n(containerExt, 9);
                }
                String image = episode.image;
                if (image == null) {
                    statement.c(10);
                } else {
                    statement.n(image, 10);
                }
                String plot = episode.plot;
                if (plot == null) {
                    statement.c(11);
                } else {
                    statement.n(plot, 11);
                }
                Integer durationSecs = episode.durationSecs;
                if (durationSecs == null) {
                    statement.c(12);
                    return;
                } else {
                    // The Integer duration is widened to long; for example 2700 seconds goes in as
                    // 2700L.
                    statement.f(12, (long) durationSecs.intValue());
                    return;
                }
            }
            case 4: {
                // Four positions and no id column, so no nullif. The row is identified by
                // playlistId, kind and itemKey, and OR REPLACE on a repeat of those three
                // overwrites addedAt.
                FavoriteEntity favorite = (FavoriteEntity) entity;
                pa.j_2.f(statement, "statement");
                statement.f(1, favorite.playlistId);
                statement.n(favorite.kind, 2);
                statement.n(favorite.itemKey, 3);
                statement.f(4, favorite.addedAt);
                return;
            }
            case 5: {
                // Fourteen positions; id at position 1 passes through nullif in the SQL, and
                // rating is the one double-typed value here.
                MovieEntity movie = (MovieEntity) entity;
                pa.j_2.f(statement, "statement");
                statement.f(1, movie.id);
                statement.f(2, movie.playlistId);
                statement.n(movie.streamKey, 3);
                statement.n(movie.name, 4);
                String poster = movie.poster;
                if (poster == null) {
                    statement.c(5);
                } else {
                    statement.n(poster, 5);
                }
                statement.n(movie.categoryId, 6);
                Double rating = movie.rating;
                if (rating == null) {
                    statement.c(7);
                } else {
                    // rating and year are unboxed only when non-null, so a missing rating is
                    // written as NULL, not 0.0.
                    statement.a(rating.doubleValue(), 7);
                }
                Integer year = movie.year;
                if (year == null) {
                    statement.c(8);
                } else {
                    statement.f(8, (long) year.intValue());
                }
                statement.f(9, movie.added);
                statement.n(movie.streamUrl, 10);
                String containerExt = movie.containerExt;
                if (containerExt == null) {
                    statement.c(11);
                } else {
                    statement.n(containerExt, 11);
                }
                Long xtreamId = movie.xtreamId;
                if (xtreamId == null) {
                    statement.c(12);
                } else {
                    statement.f(12, xtreamId.longValue());
                }
                // isAdult becomes 1 or 0; syncGen follows at position 14, the value
                // StaleRowsDeleter compares against.
                statement.f(13, (long) (movie.isAdult ? 1 : 0));
                statement.f(14, movie.syncGen);
                return;
            }
            case 6: {
                // Sixteen positions into `playlists`; playlistId fills `id` through nullif, so 0
                // is written as NULL.
                PlaylistEntity playlist = (PlaylistEntity) entity;
                pa.j_2.f(statement, "statement");
                statement.f(1, playlist.playlistId);
                statement.n(playlist.name, 2);
                PlaylistType type = playlist.type;
                pa.j_2.f(type, "v");
                // Enums are stored by constant name via name(), so renaming a PlaylistType or
                // SourceType constant changes the text written for new rows.
                statement.n(type.name(), 3);
                statement.n(playlist.url, 4);
                String username = playlist.username;
                if (username == null) {
                    statement.c(5);
                } else {
                    statement.n(username, 5);
                }
                String password = playlist.password;
                if (password == null) {
                    statement.c(6);
                } else {
                    statement.n(password, 6);
                }
                String epgUrl = playlist.epgUrl;
                if (epgUrl == null) {
                    statement.c(7);
                } else {
                    statement.n(epgUrl, 7);
                }
                String userAgent = playlist.userAgent;
                if (userAgent == null) {
                    statement.c(8);
                } else {
                    statement.n(userAgent, 8);
                }
                statement.n(playlist.outputFormat, 9);
                SourceType source = playlist.source;
                pa.j_2.f(source, "v");
                statement.n(source.name(), 10);
                String remoteId = playlist.remoteId;
                if (remoteId == null) {
                    statement.c(11);
                } else {
                    statement.n(remoteId, 11);
                }
                // lastSync and lastEpgSync are primitive longs and always get a value.
                statement.f(12, playlist.lastSync);
                statement.f(13, playlist.lastEpgSync);
                String accountStatus = playlist.accountStatus;
                if (accountStatus == null) {
                    statement.c(14);
                } else {
                    statement.n(accountStatus, 14);
                }
                Long expiresAt = playlist.expiresAt;
                if (expiresAt == null) {
                    statement.c(15);
                } else {
                    statement.f(15, expiresAt.longValue());
                }
                // maxConnections is the last position, so both branches return directly.
                Integer maxConnections = playlist.maxConnections;
                if (maxConnections == null) {
                    statement.c(16);
                    return;
                } else {
                    statement.f(16, (long) maxConnections.intValue());
                    return;
                }
            }
            case 7: {
                // Eight positions, led by the string key with no nullif; only image may be null.
                WatchProgressEntity watchProgress = (WatchProgressEntity) entity;
                pa.j_2.f(statement, "statement");
                statement.n(watchProgress.key, 1);
                statement.f(2, watchProgress.playlistId);
                statement.n(watchProgress.kind, 3);
                statement.f(4, watchProgress.positionMs);
                statement.f(5, watchProgress.durationMs);
                statement.f(6, watchProgress.updatedAt);
                statement.n(watchProgress.title, 7);
                String image = watchProgress.image;
                if (image == null) {
                    statement.c(8);
                    return;
                }
                statement.n(image, 8);
                return;
            }
            default: {
                // Every variant not listed above casts to EpisodeDetails and fills sixteen
                // `series` positions, id at 1 through nullif.
                EpisodeDetails details = (EpisodeDetails) entity;
                pa.j_2.f(statement, "statement");
                statement.f(1, details.id);
                statement.f(2, details.playlistId);
                statement.n(details.seriesKey, 3);
                statement.n(details.name, 4);
                String cover = details.cover;
                if (cover == null) {
                    statement.c(5);
                } else {
                    statement.n(cover, 5);
                }
                String backdrop = details.backdrop;
                if (backdrop == null) {
                    statement.c(6);
                } else {
                    statement.n(backdrop, 6);
                }
                statement.n(details.categoryId, 7);
                Double rating = details.rating;
                if (rating == null) {
                    statement.c(8);
                } else {
                    statement.a(rating.doubleValue(), 8);
                }
                Integer year = details.year;
                if (year == null) {
                    statement.c(9);
                } else {
                    statement.f(9, (long) year.intValue());
                }
                String genre = details.genre;
                if (genre == null) {
                    statement.c(10);
                } else {
                    statement.n(genre, 10);
                }
                String plot = details.plot;
                if (plot == null) {
                    statement.c(11);
                } else {
                    statement.n(plot, 11);
                }
                String actors = details.actors;
                if (actors == null) {
                    statement.c(12);
                } else {
                    statement.n(actors, 12);
                }
                // lastModified is a primitive long at 13, between the null-capable actors and
                // xtreamId.
                statement.f(13, details.lastModified);
                Long xtreamId = details.xtreamId;
                if (xtreamId == null) {
                    statement.c(14);
                } else {
                    statement.f(14, xtreamId.longValue());
                }
                // isAdult as 1 or 0, then syncGen last at 16, which the series delete in
                // StaleRowsDeleter matches on.
                statement.f(15, (long) (details.isAdult ? 1 : 0));
                statement.f(16, details.syncGen);
                return;
            }
        }
    }

    /**
     * Returns the SQL for the variant; its branches must stay in step with j's, or an entity gets
     * paired with another table's columns. OR REPLACE removes a row that conflicts on a key or
     * unique constraint and then inserts; OR ABORT fails the statement instead.
     */
    @Override
    public final String s() {
        switch (this.variant) {
            case 0: {
                return "INSERT OR REPLACE INTO `categories` (`playlistId`,`categoryId`,`name`,`sortOrder`,`kind`,`isAdult`) VALUES (?,?,?,?,?,?)";
            }
            case 1: {
                // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise,
                // e.g. 42 stays 42.
                return "INSERT OR REPLACE INTO `channels` (`id`,`playlistId`,`streamKey`,`name`,`logo`,`categoryId`,`tvgId`,`streamUrl`,`userAgent`,`referrer`,`xtreamStreamId`,`number`,`sortOrder`,`isFavorite`,`favoriteOrder`,`hidden`,`kind`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 2: {
                // EPG rows use OR ABORT, so a conflicting row makes the insert fail rather than
                // replace.
                return "INSERT OR ABORT INTO `epg_programs` (`id`,`playlistId`,`channelTvgId`,`start`,`stop`,`title`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
            case 3: {
                return "INSERT OR REPLACE INTO `episodes` (`id`,`playlistId`,`seriesKey`,`episodeKey`,`season`,`episodeNum`,`title`,`streamUrl`,`containerExt`,`image`,`plot`,`durationSecs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 4: {
                return "INSERT OR REPLACE INTO `favorites` (`playlistId`,`kind`,`itemKey`,`addedAt`) VALUES (?,?,?,?)";
            }
            case 5: {
                return "INSERT OR REPLACE INTO `movies` (`id`,`playlistId`,`streamKey`,`name`,`poster`,`categoryId`,`rating`,`year`,`added`,`streamUrl`,`containerExt`,`xtreamId`,`isAdult`,`syncGen`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 6: {
                // Playlists also use OR ABORT, so a conflicting row is not overwritten.
                return "INSERT OR ABORT INTO `playlists` (`id`,`name`,`type`,`url`,`username`,`password`,`epgUrl`,`userAgent`,`outputFormat`,`source`,`remoteId`,`lastSync`,`lastEpgSync`,`accountStatus`,`expiresAt`,`maxConnections`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 7: {
                // No conflict clause, which in SQLite means ABORT, the same as OR ABORT.
                return "INSERT INTO `watch_progress` (`key`,`playlistId`,`kind`,`positionMs`,`durationMs`,`updatedAt`,`title`,`image`) VALUES (?,?,?,?,?,?,?,?)";
            }
            default: {
                return "INSERT OR REPLACE INTO `series` (`id`,`playlistId`,`seriesKey`,`name`,`cover`,`backdrop`,`categoryId`,`rating`,`year`,`genre`,`plot`,`actors`,`lastModified`,`xtreamId`,`isAdult`,`syncGen`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }
}
