package com.bralavo.app.data.db;

import androidx.room.RoomDatabase;

import dao.CategoryDao;
import dao.ChannelDao;
import dao.EpgProgramDao;
import dao.EpisodeDao;
import app.playlist.FavoriteDao;
import dao.MovieDao;
import dao.PlaylistDao;
import dao.SeriesDao;
import dao.WatchProgressDao;

/**
 * Room database for the app's playlist and content tables. Each getter returns the DAO for one
 * group of tables.
 */
public abstract class NeroDatabase extends RoomDatabase {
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
