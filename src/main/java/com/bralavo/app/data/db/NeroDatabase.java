/*
 * Declares the Room database: nine entity tables and one accessor per DAO, with NeroDatabase_Impl
 * implementing the accessors. The schema version is 2 and no schema file is exported. Changing any
 * entity needs a version bump and a migration path, or Room will refuse the existing database.
 */
package com.bralavo.app.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.playlist.CategoryEntity;
import app.playlist.ChannelEntity;
import app.playlist.EpgProgram;
import app.playlist.EpisodeEntity;
import app.playlist.FavoriteEntity;
import app.playlist.MovieEntity;
import app.playlist.PlaylistEntity;
import app.playlist.SeriesEntity;
import app.playlist.WatchProgressEntity;

import dao.CategoryDao;
import dao.ChannelDao;
import dao.EpgProgramDao;
import dao.EpisodeDao;
import dao.FavoriteDao;
import dao.MovieDao;
import dao.PlaylistDao;
import dao.SeriesDao;
import dao.WatchProgressDao;

@Database(
        entities = {PlaylistEntity.class, CategoryEntity.class, ChannelEntity.class, EpgProgram.class, MovieEntity.class,
                SeriesEntity.class, EpisodeEntity.class, FavoriteEntity.class, WatchProgressEntity.class},
        version = 2,
        exportSchema = false)
public abstract class NeroDatabase extends RoomDatabase {
    // Each accessor returns the DAO for its matching table, and the implementation hands back the
    // same instance on every call.
    public abstract PlaylistDao getPlaylistDao();
    public abstract CategoryDao getCategoryDao();
    public abstract ChannelDao getChannelDao();
    public abstract EpgProgramDao getEpgProgramDao();
    public abstract MovieDao getMovieDao();
    public abstract SeriesDao getSeriesDao();
    public abstract EpisodeDao getEpisodeDao();
    public abstract FavoriteDao getFavoriteDao();
    public abstract WatchProgressDao getWatchProgressDao();
}
