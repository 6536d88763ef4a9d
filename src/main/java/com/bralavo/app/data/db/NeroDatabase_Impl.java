/*
 * Concrete Room database that creates each DAO lazily on first access. It tells Room which tables
 * to track, which open delegate to use and what its migrations need. Each getter returns the value
 * of a synchronized lazy holder, so a DAO is built at most once even when the first calls run
 * concurrently, and every later call returns that instance. No automatic migrations or type
 * converters are registered.
 */
package com.bralavo.app.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import dao.CategoryDao;
import dao.ChannelDao;
import app.playlist.DaoFactory;
import dao.EpgProgramDao;
import dao.EpisodeDao;
import dao.FavoriteDao;
import dao.MovieDao;
import app.playlist.NeroDatabaseOpenDelegate;
import dao.PlaylistDao;
import dao.SeriesDao;
import dao.WatchProgressDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.LazyKt;
import kotlin.SynchronizedLazyImpl;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

public final class NeroDatabase_Impl extends NeroDatabase {
    /**
     * One synchronized lazy per DAO, each wrapping a DaoFactory that gets this database and its
     * own index.
     */
    public final SynchronizedLazyImpl episodeDaoHolder;
    public final SynchronizedLazyImpl playlistDaoHolder;
    public final SynchronizedLazyImpl categoryDaoHolder;
    public final SynchronizedLazyImpl channelDaoHolder;
    public final SynchronizedLazyImpl seriesDaoHolder;
    public final SynchronizedLazyImpl watchProgressDaoHolder;
    public final SynchronizedLazyImpl epgProgramDaoHolder;
    public final SynchronizedLazyImpl movieDaoHolder;
    public final SynchronizedLazyImpl favoriteDaoHolder;

    public NeroDatabase_Impl() {
        // The index given to each DaoFactory must produce the DAO type that the matching getter
        // casts to. Swapping an index between holders would make that getter fail with a
        // ClassCastException on first access.
        this.episodeDaoHolder = LazyKt.lazy(new DaoFactory(this, 0));
        this.playlistDaoHolder = LazyKt.lazy(new DaoFactory(this, 1));
        this.categoryDaoHolder = LazyKt.lazy(new DaoFactory(this, 2));
        this.channelDaoHolder = LazyKt.lazy(new DaoFactory(this, 3));
        this.seriesDaoHolder = LazyKt.lazy(new DaoFactory(this, 4));
        this.watchProgressDaoHolder = LazyKt.lazy(new DaoFactory(this, 5));
        this.epgProgramDaoHolder = LazyKt.lazy(new DaoFactory(this, 6));
        this.movieDaoHolder = LazyKt.lazy(new DaoFactory(this, 7));
        this.favoriteDaoHolder = LazyKt.lazy(new DaoFactory(this, 8));
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap linkedHashMap) {
        // A fresh empty list: no auto-migrations are declared.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // The two empty maps mean no shadow tables and no views. Changes to the listed tables
        // notify observers, so the names must match the entity table names.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "playlists", "categories", "channels", "epg_programs", "movies", "series", "episodes", "favorites", "watch_progress");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // The open delegate handles creating, validating and migrating the schema when the
        // database file is opened.
        return new NeroDatabaseOpenDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Each DAO maps to an empty list, telling Room that none of them needs a type converter
        // class.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(EpisodeDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(PlaylistDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(CategoryDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(ChannelDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(SeriesDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(WatchProgressDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(EpgProgramDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(MovieDao.class), EmptyList.INSTANCE);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(FavoriteDao.class), EmptyList.INSTANCE);
        return linkedHashMap;
    }

    @Override
    public final PlaylistDao getPlaylistDao() {
        // getValue runs the factory on the first call only and returns the cached DAO afterwards.
        return (PlaylistDao) this.playlistDaoHolder.getValue();
    }

    @Override
    public final CategoryDao getCategoryDao() {
        return (CategoryDao) this.categoryDaoHolder.getValue();
    }

    @Override
    public final ChannelDao getChannelDao() {
        return (ChannelDao) this.channelDaoHolder.getValue();
    }

    @Override
    public final EpgProgramDao getEpgProgramDao() {
        return (EpgProgramDao) this.epgProgramDaoHolder.getValue();
    }

    @Override
    public final MovieDao getMovieDao() {
        return (MovieDao) this.movieDaoHolder.getValue();
    }

    @Override
    public final SeriesDao getSeriesDao() {
        return (SeriesDao) this.seriesDaoHolder.getValue();
    }

    @Override
    public final EpisodeDao getEpisodeDao() {
        return (EpisodeDao) this.episodeDaoHolder.getValue();
    }

    @Override
    public final FavoriteDao getFavoriteDao() {
        return (FavoriteDao) this.favoriteDaoHolder.getValue();
    }

    @Override
    public final WatchProgressDao getWatchProgressDao() {
        return (WatchProgressDao) this.watchProgressDaoHolder.getValue();
    }
}
