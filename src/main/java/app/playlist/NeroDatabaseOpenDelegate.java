package app.playlist;

import com.bralavo.app.data.db.NeroDatabase_Impl;

import app.collections.BuilderList;
import app.collections.BuilderListIterator;
import app.database.OpenDelegate;
import app.io.IntListEncoder;
import app.navigation2.SchemaUtil;
import app.sqlite.Cursor;
import app.sqlite.SQLiteConnection;
import app.text.StringUtil;
import app.tracking.AppIcons;
import app.tracking.InvalidationTracker;
import app.tracking.JsonValueWriter;
import app.tracking.SetupLatch;
import app.tracking.TrackerConfig;
import app.transaction.ColumnInfo;
import app.transaction.IndexInfo;
import app.transaction.TableInfo;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room open delegate for {@code NeroDatabase_Impl}: creates, drops and validates the schema and
 * prepares the invalidation tracker when a connection is opened.
 */
public final class NeroDatabaseOpenDelegate extends OpenDelegate {
	/**
	 * Owning database object; onOpen reads its invalidation tracker to decide how the modification
	 * log is created and to flag setup as done.
	 */
	public final NeroDatabase_Impl database;

	public NeroDatabaseOpenDelegate(NeroDatabase_Impl database) {
		// Passes schema version 2 and two hash strings to the base class; the first string is the
		// same value createAllTables writes into room_master_table, so the two must be changed
		// together.
		super(2, "14682b140b1e121429cdc70de2b8e8a4", "a11a3b84cf718015ee3781d11baf3faf");
		this.database = database;
	}

	/**
	 * Every statement uses IF NOT EXISTS, so calling this on a database that already holds some of
	 * the tables only adds what is missing. Column types, nullability, defaults and indexes
	 * written here must match the expectations built in onValidateSchema, or the next validation
	 * reports a mismatch.
	 */
	@Override
	public void createAllTables(SQLiteConnection connection) {
		Intrinsics.checkNotNullParameter(connection, "connection");
		// Columns declared without NOT NULL (username, password, epgUrl and others) are the ones
		// onValidateSchema expects with a false last argument; id is AUTOINCREMENT, so SQLite does
		// not reuse ids of deleted rows.
		SchemaUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `username` TEXT, `password` TEXT, `epgUrl` TEXT, `userAgent` TEXT, `outputFormat` TEXT NOT NULL, `source` TEXT NOT NULL, `remoteId` TEXT, `lastSync` INTEGER NOT NULL, `lastEpgSync` INTEGER NOT NULL, `accountStatus` TEXT, `expiresAt` INTEGER, `maxConnections` INTEGER)");
		// The composite key (playlistId, kind, categoryId) allows the same categoryId once per
		// kind within a playlist; an insert that omits kind gets 'live' and one that omits isAdult
		// gets 0.
		SchemaUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categories` (`playlistId` INTEGER NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `kind` TEXT NOT NULL DEFAULT 'live', `isAdult` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`playlistId`, `kind`, `categoryId`))");
		// kind defaults to 'live' here as in categories; the other NOT NULL columns have no
		// default, so inserts must supply them.
		SchemaUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `streamKey` TEXT NOT NULL, `name` TEXT NOT NULL, `logo` TEXT, `categoryId` TEXT NOT NULL, `tvgId` TEXT, `streamUrl` TEXT NOT NULL, `userAgent` TEXT, `referrer` TEXT, `xtreamStreamId` INTEGER, `number` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `favoriteOrder` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `kind` TEXT NOT NULL DEFAULT 'live')");
		// Unique on (playlistId, streamKey): a second channel with the same streamKey in the same
		// playlist violates the constraint, while the same key in another playlist is allowed.
		SchemaUtil.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_channels_playlistId_streamKey` ON `channels` (`playlistId`, `streamKey`)");
		// The next three indexes all lead with playlistId, so each serves filters that fix the
		// playlist and then narrow by category, favourite flag or kind.
		SchemaUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_playlistId_categoryId` ON `channels` (`playlistId`, `categoryId`)");
		SchemaUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_playlistId_isFavorite` ON `channels` (`playlistId`, `isFavorite`)");
		SchemaUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_playlistId_kind` ON `channels` (`playlistId`, `kind`)");
		// start and stop are plain INTEGER columns; the schema places no rule on their unit or on
		// stop being after start.
		SchemaUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `epg_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `channelTvgId` TEXT NOT NULL, `start` INTEGER NOT NULL, `stop` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT)");
		// Column order playlistId, channelTvgId, start lets SQLite answer a filter on one playlist
		// and channel and walk its rows in start order from the index.
		SchemaUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_epg_programs_playlistId_channelTvgId_start` ON `epg_programs` (`playlistId`, `channelTvgId`, `start`)");
		// rating is REAL and nullable, while isAdult and syncGen are NOT NULL with no default, so
		// every movie insert must set them.
		SchemaUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `streamKey` TEXT NOT NULL, `name` TEXT NOT NULL, `poster` TEXT, `categoryId` TEXT NOT NULL, `rating` REAL, `year` INTEGER, `added` INTEGER NOT NULL, `streamUrl` TEXT NOT NULL, `containerExt` TEXT, `xtreamId` INTEGER, `isAdult` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL)");
		// Same uniqueness rule as channels: streamKey is unique only within one playlistId.
		SchemaUtil.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_movies_playlistId_streamKey` ON `movies` (`playlistId`, `streamKey`)");
		SchemaUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_movies_playlistId_categoryId_added` ON `movies` (`playlistId`, `categoryId`, `added`)");
		SchemaUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_movies_playlistId_added` ON `movies` (`playlistId`, `added`)");
		// series mirrors movies, keyed by seriesKey instead of streamKey and ordered in its
		// indexes by lastModified instead of added.
		SchemaUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `seriesKey` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT, `backdrop` TEXT, `categoryId` TEXT NOT NULL, `rating` REAL, `year` INTEGER, `genre` TEXT, `plot` TEXT, `actors` TEXT, `lastModified` INTEGER NOT NULL, `xtreamId` INTEGER, `isAdult` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL)");
		SchemaUtil.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_series_playlistId_seriesKey` ON `series` (`playlistId`, `seriesKey`)");
		SchemaUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_playlistId_categoryId_lastModified` ON `series` (`playlistId`, `categoryId`, `lastModified`)");
		SchemaUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_playlistId_lastModified` ON `series` (`playlistId`, `lastModified`)");
		// Episodes point at their series by the seriesKey text, not by series.id, and no foreign
		// key is declared, so SQLite does not remove episodes when their series row is deleted.
		SchemaUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `episodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `seriesKey` TEXT NOT NULL, `episodeKey` TEXT NOT NULL, `season` INTEGER NOT NULL, `episodeNum` INTEGER NOT NULL, `title` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `containerExt` TEXT, `image` TEXT, `plot` TEXT, `durationSecs` INTEGER)");
		SchemaUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_episodes_playlistId_seriesKey_season_episodeNum` ON `episodes` (`playlistId`, `seriesKey`, `season`, `episodeNum`)");
		// Unique on (playlistId, episodeKey), whereas the season and episode-number index above is
		// not unique, so two episodes may share season and number.
		SchemaUtil.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_episodes_playlistId_episodeKey` ON `episodes` (`playlistId`, `episodeKey`)");
		// The key (playlistId, kind, itemKey) allows each item at most once per kind and playlist;
		// no index is declared beyond this key.
		SchemaUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorites` (`playlistId` INTEGER NOT NULL, `kind` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `kind`, `itemKey`))");
		// key alone is the primary key, so two rows with equal key but different playlistId cannot
		// coexist; an insert with an existing key conflicts.
		SchemaUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `watch_progress` (`key` TEXT NOT NULL, `playlistId` INTEGER NOT NULL, `kind` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT, PRIMARY KEY(`key`))");
		SchemaUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_watch_progress_playlistId_updatedAt` ON `watch_progress` (`playlistId`, `updatedAt`)");
		// Holds the schema identity; the row below always uses id 42, so INSERT OR REPLACE keeps a
		// single row whose hash is overwritten on each run.
		SchemaUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		SchemaUtil.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14682b140b1e121429cdc70de2b8e8a4')");
	}

	/**
	 * Drops the nine data tables; the indexes created above go with them because SQLite drops a
	 * table's indexes along with the table. room_master_table is left in place.
	 */
	@Override
	public void dropAllTables(SQLiteConnection connection) {
		Intrinsics.checkNotNullParameter(connection, "connection");
		SchemaUtil.execSQL(connection, "DROP TABLE IF EXISTS `playlists`");
		SchemaUtil.execSQL(connection, "DROP TABLE IF EXISTS `categories`");
		SchemaUtil.execSQL(connection, "DROP TABLE IF EXISTS `channels`");
		SchemaUtil.execSQL(connection, "DROP TABLE IF EXISTS `epg_programs`");
		SchemaUtil.execSQL(connection, "DROP TABLE IF EXISTS `movies`");
		SchemaUtil.execSQL(connection, "DROP TABLE IF EXISTS `series`");
		SchemaUtil.execSQL(connection, "DROP TABLE IF EXISTS `episodes`");
		SchemaUtil.execSQL(connection, "DROP TABLE IF EXISTS `favorites`");
		SchemaUtil.execSQL(connection, "DROP TABLE IF EXISTS `watch_progress`");
	}

	/**
	 * Only checks its argument; nothing is prepared before a migration runs.
	 */
	@Override
	public void onPreMigrate(SQLiteConnection connection) {
		Intrinsics.checkNotNullParameter(connection, "connection");
	}

	@Override
	public void onOpen(SQLiteConnection connection) {
		Intrinsics.checkNotNullParameter(connection, "connection");
		InvalidationTracker tracker = database.getInvalidationTracker();
		TrackerConfig config = tracker.config;
		// Dereferences config so a null config fails with a NullPointerException here, before any
		// query is issued.
		config.getClass();
		Cursor cursor = connection.query("PRAGMA query_only");
		boolean z;
		try {
			// The cursor starts before its first row, so moveToNext must run before the value is
			// read.
			cursor.moveToNext();
			z = cursor.getBoolean();
		} catch (Throwable throwable) {
			try {
				throw throwable;
			} finally {
				IntListEncoder.closeQuietly(cursor, throwable);
			}
		}
		// Reached only on success; passing null tells closeQuietly there is no pending error to
		// attach.
		IntListEncoder.closeQuietly(cursor, null);
		// The modification log can only be set up on writable connections.
		if (!z) {
			// Keeps temporary tables such as the TEMP modification log in memory rather than in a
			// temporary file.
			SchemaUtil.execSQL(connection, "PRAGMA temp_store = MEMORY");
			// Lets a trigger's own writes fire further triggers instead of being ignored.
			SchemaUtil.execSQL(connection, "PRAGMA recursive_triggers = 1");
			// When useTempTrigger is false the log is created as an ordinary table that outlives
			// the connection; dropping it first means every open starts with a fresh table whose
			// invalidated flags are all 0.
			SchemaUtil.execSQL(connection, "DROP TABLE IF EXISTS room_table_modification_log");
			// With temp triggers the log lives only for this connection; otherwise the same
			// statement is sent through StringUtil.replace to strip the TEMP keyword so the table
			// is created in the main schema.
			if (config.useTempTrigger) {
				SchemaUtil.execSQL(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
			} else {
				SchemaUtil.execSQL(connection, StringUtil.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
			}
			// ready is written while holding the latch's own lock, so a thread that reads it under
			// that lock sees the update; a read-only connection never reaches this and leaves
			// ready as it was.
			SetupLatch setupLatch = config.setupLatch;
			ReentrantLock reentrantLock = setupLatch.lock;
			reentrantLock.lock();
			try {
				setupLatch.ready = true;
			} finally {
				reentrantLock.unlock();
			}
		}
		synchronized (tracker.syncLock) {
		}
	}

	/**
	 * Only checks its argument; no work is done after a migration.
	 */
	@Override
	public void onPostMigrate(SQLiteConnection connection) {
		Intrinsics.checkNotNullParameter(connection, "connection");
	}

	/**
	 * Removes every trigger whose name begins with room_fts_content_sync_ and leaves all other
	 * triggers alone. All names are read and the cursor closed before any DROP runs, so the
	 * sqlite_master scan is never open while the schema changes.
	 */
	@Override
	public void dropFtsSyncTriggers(SQLiteConnection connection) {
		Intrinsics.checkNotNullParameter(connection, "connection");
		// Collects the names first; the DROP statements run from this list only after the query is
		// finished.
		BuilderList triggerNames = AppIcons.newTriggerList();
		// Lists triggers of every table in the main schema, not only those tied to FTS tables;
		// filtering by name happens in the loop below.
		Cursor cursor = connection.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
		try {
			while (cursor.moveToNext()) {
				triggerNames.add(cursor.getText(0));
			}
		} catch (Throwable throwable) {
			try {
				throw throwable;
			} finally {
				IntListEncoder.closeQuietly(cursor, throwable);
			}
		}
		// Closes the cursor on the success path; the catch above has already closed it when the
		// read failed.
		IntListEncoder.closeQuietly(cursor, null);
		// Iterates a list made from the collected names, starting at index 0; an empty list
		// returns at once without running any statement.
		ListIterator iterator = AppIcons.toList(triggerNames).listIterator(0);
		while (true) {
			BuilderListIterator iterator2 = (BuilderListIterator) iterator;
			if (!iterator2.hasNext()) {
				return;
			}
			String triggerName = (String) iterator2.next();
			// A trigger named room_fts_content_sync_docs_BEFORE_UPDATE matches the prefix and is
			// dropped, while one named audit_log does not and stays; IF EXISTS keeps a trigger
			// removed in the meantime from failing the drop.
			if (StringUtil.startsWith(triggerName, "room_fts_content_sync_", false)) {
				SchemaUtil.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
			}
		}
	}

	/**
	 * Checks the nine tables in a fixed order and returns at the first mismatch, so later tables
	 * are not inspected once one fails. Success is reported only when every table matches.
	 */
	@Override
	public JsonValueWriter onValidateSchema(SQLiteConnection connection) {
		Intrinsics.checkNotNullParameter(connection, "connection");
		// Column expectations are keyed by name; each ColumnInfo takes the primary-key position, a
		// constant 1, the name, the declared type, the default text or null, and whether NOT NULL
		// is required.
		LinkedHashMap linkedHashMap = new LinkedHashMap();
		// id is the only primary-key column of playlists, so its position is 1; every other column
		// uses 0.
		linkedHashMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
		linkedHashMap.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
		linkedHashMap.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
		linkedHashMap.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, true));
		linkedHashMap.put("username", new ColumnInfo(0, 1, "username", "TEXT", null, false));
		linkedHashMap.put("password", new ColumnInfo(0, 1, "password", "TEXT", null, false));
		linkedHashMap.put("epgUrl", new ColumnInfo(0, 1, "epgUrl", "TEXT", null, false));
		linkedHashMap.put("userAgent", new ColumnInfo(0, 1, "userAgent", "TEXT", null, false));
		linkedHashMap.put("outputFormat", new ColumnInfo(0, 1, "outputFormat", "TEXT", null, true));
		linkedHashMap.put("source", new ColumnInfo(0, 1, "source", "TEXT", null, true));
		linkedHashMap.put("remoteId", new ColumnInfo(0, 1, "remoteId", "TEXT", null, false));
		linkedHashMap.put("lastSync", new ColumnInfo(0, 1, "lastSync", "INTEGER", null, true));
		linkedHashMap.put("lastEpgSync", new ColumnInfo(0, 1, "lastEpgSync", "INTEGER", null, true));
		linkedHashMap.put("accountStatus", new ColumnInfo(0, 1, "accountStatus", "TEXT", null, false));
		linkedHashMap.put("expiresAt", new ColumnInfo(0, 1, "expiresAt", "INTEGER", null, false));
		linkedHashMap.put("maxConnections", new ColumnInfo(0, 1, "maxConnections", "INTEGER", null, false));
		// Both sets stay empty for playlists: the third TableInfo argument is empty for every
		// table here, and the fourth holds indexes, which playlists has none of.
		LinkedHashSet linkedHashSet = new LinkedHashSet();
		LinkedHashSet linkedHashSet2 = new LinkedHashSet();
		TableInfo tableInfo = new TableInfo("playlists", linkedHashMap, linkedHashSet, linkedHashSet2);
		// Reads the live table's structure from this connection; a missing table yields a
		// TableInfo that does not equal the expected one.
		TableInfo tableInfoReadTableInfo = SchemaUtil.readTableInfo(connection, "playlists");
		// On a mismatch the result carries false and a message naming the table with the expected
		// and found descriptions, which is what a maintainer compares when a column change was
		// made in only one place.
		if (!tableInfo.equals(tableInfoReadTableInfo)) {
			return new JsonValueWriter("playlists(com.bralavo.app.data.db.PlaylistEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoReadTableInfo, false);
		}
		LinkedHashMap linkedHashMap2 = new LinkedHashMap();
		// Positions follow PRIMARY KEY(playlistId, kind, categoryId): playlistId is 1, kind is 2
		// and categoryId is 3, even though categoryId is listed before kind in the table.
		linkedHashMap2.put("playlistId", new ColumnInfo(1, 1, "playlistId", "INTEGER", null, true));
		linkedHashMap2.put("categoryId", new ColumnInfo(3, 1, "categoryId", "TEXT", null, true));
		linkedHashMap2.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
		linkedHashMap2.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
		// The default is compared as SQL text, so 'live' keeps its quotes and isAdult below
		// expects 0, matching the DEFAULT clauses in createAllTables.
		linkedHashMap2.put("kind", new ColumnInfo(2, 1, "kind", "TEXT", "'live'", true));
		linkedHashMap2.put("isAdult", new ColumnInfo(0, 1, "isAdult", "INTEGER", "0", true));
		LinkedHashSet linkedHashSet3 = new LinkedHashSet();
		LinkedHashSet linkedHashSet4 = new LinkedHashSet();
		TableInfo tableInfo2 = new TableInfo("categories", linkedHashMap2, linkedHashSet3, linkedHashSet4);
		TableInfo tableInfoReadTableInfo2 = SchemaUtil.readTableInfo(connection, "categories");
		if (!tableInfo2.equals(tableInfoReadTableInfo2)) {
			return new JsonValueWriter("categories(com.bralavo.app.data.db.CategoryEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoReadTableInfo2, false);
		}
		LinkedHashMap linkedHashMap3 = new LinkedHashMap();
		linkedHashMap3.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
		linkedHashMap3.put("playlistId", new ColumnInfo(0, 1, "playlistId", "INTEGER", null, true));
		linkedHashMap3.put("streamKey", new ColumnInfo(0, 1, "streamKey", "TEXT", null, true));
		linkedHashMap3.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
		linkedHashMap3.put("logo", new ColumnInfo(0, 1, "logo", "TEXT", null, false));
		linkedHashMap3.put("categoryId", new ColumnInfo(0, 1, "categoryId", "TEXT", null, true));
		linkedHashMap3.put("tvgId", new ColumnInfo(0, 1, "tvgId", "TEXT", null, false));
		linkedHashMap3.put("streamUrl", new ColumnInfo(0, 1, "streamUrl", "TEXT", null, true));
		linkedHashMap3.put("userAgent", new ColumnInfo(0, 1, "userAgent", "TEXT", null, false));
		linkedHashMap3.put("referrer", new ColumnInfo(0, 1, "referrer", "TEXT", null, false));
		linkedHashMap3.put("xtreamStreamId", new ColumnInfo(0, 1, "xtreamStreamId", "INTEGER", null, false));
		linkedHashMap3.put("number", new ColumnInfo(0, 1, "number", "INTEGER", null, true));
		linkedHashMap3.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
		linkedHashMap3.put("isFavorite", new ColumnInfo(0, 1, "isFavorite", "INTEGER", null, true));
		linkedHashMap3.put("favoriteOrder", new ColumnInfo(0, 1, "favoriteOrder", "INTEGER", null, true));
		linkedHashMap3.put("hidden", new ColumnInfo(0, 1, "hidden", "INTEGER", null, true));
		linkedHashMap3.put("kind", new ColumnInfo(0, 1, "kind", "TEXT", "'live'", true));
		LinkedHashSet linkedHashSet5 = new LinkedHashSet();
		LinkedHashSet linkedHashSet6 = new LinkedHashSet();
		// Each IndexInfo gives the index name, whether it is unique, its columns in order and one
		// sort order per column; the unique flag must match CREATE UNIQUE INDEX in
		// createAllTables.
		linkedHashSet6.add(new IndexInfo("index_channels_playlistId_streamKey", true, AppIcons.toArrayList("playlistId", "streamKey"), AppIcons.toArrayList("ASC", "ASC")));
		linkedHashSet6.add(new IndexInfo("index_channels_playlistId_categoryId", false, AppIcons.toArrayList("playlistId", "categoryId"), AppIcons.toArrayList("ASC", "ASC")));
		linkedHashSet6.add(new IndexInfo("index_channels_playlistId_isFavorite", false, AppIcons.toArrayList("playlistId", "isFavorite"), AppIcons.toArrayList("ASC", "ASC")));
		linkedHashSet6.add(new IndexInfo("index_channels_playlistId_kind", false, AppIcons.toArrayList("playlistId", "kind"), AppIcons.toArrayList("ASC", "ASC")));
		// channels has four expected indexes; a missing index or one with a different column order
		// makes the comparison fail even when all columns match.
		TableInfo tableInfo3 = new TableInfo("channels", linkedHashMap3, linkedHashSet5, linkedHashSet6);
		TableInfo tableInfoReadTableInfo3 = SchemaUtil.readTableInfo(connection, "channels");
		if (!tableInfo3.equals(tableInfoReadTableInfo3)) {
			return new JsonValueWriter("channels(com.bralavo.app.data.db.ChannelEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoReadTableInfo3, false);
		}
		LinkedHashMap linkedHashMap4 = new LinkedHashMap();
		linkedHashMap4.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
		linkedHashMap4.put("playlistId", new ColumnInfo(0, 1, "playlistId", "INTEGER", null, true));
		linkedHashMap4.put("channelTvgId", new ColumnInfo(0, 1, "channelTvgId", "TEXT", null, true));
		linkedHashMap4.put("start", new ColumnInfo(0, 1, "start", "INTEGER", null, true));
		linkedHashMap4.put("stop", new ColumnInfo(0, 1, "stop", "INTEGER", null, true));
		linkedHashMap4.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
		linkedHashMap4.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
		LinkedHashSet linkedHashSet7 = new LinkedHashSet();
		LinkedHashSet linkedHashSet8 = new LinkedHashSet();
		linkedHashSet8.add(new IndexInfo("index_epg_programs_playlistId_channelTvgId_start", false, AppIcons.toArrayList("playlistId", "channelTvgId", "start"), AppIcons.toArrayList("ASC", "ASC", "ASC")));
		TableInfo tableInfo4 = new TableInfo("epg_programs", linkedHashMap4, linkedHashSet7, linkedHashSet8);
		TableInfo tableInfoReadTableInfo4 = SchemaUtil.readTableInfo(connection, "epg_programs");
		if (!tableInfo4.equals(tableInfoReadTableInfo4)) {
			return new JsonValueWriter("epg_programs(com.bralavo.app.data.db.EpgProgramEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoReadTableInfo4, false);
		}
		LinkedHashMap linkedHashMap5 = new LinkedHashMap();
		linkedHashMap5.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
		linkedHashMap5.put("playlistId", new ColumnInfo(0, 1, "playlistId", "INTEGER", null, true));
		linkedHashMap5.put("streamKey", new ColumnInfo(0, 1, "streamKey", "TEXT", null, true));
		linkedHashMap5.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
		linkedHashMap5.put("poster", new ColumnInfo(0, 1, "poster", "TEXT", null, false));
		linkedHashMap5.put("categoryId", new ColumnInfo(0, 1, "categoryId", "TEXT", null, true));
		linkedHashMap5.put("rating", new ColumnInfo(0, 1, "rating", "REAL", null, false));
		linkedHashMap5.put("year", new ColumnInfo(0, 1, "year", "INTEGER", null, false));
		linkedHashMap5.put("added", new ColumnInfo(0, 1, "added", "INTEGER", null, true));
		linkedHashMap5.put("streamUrl", new ColumnInfo(0, 1, "streamUrl", "TEXT", null, true));
		linkedHashMap5.put("containerExt", new ColumnInfo(0, 1, "containerExt", "TEXT", null, false));
		linkedHashMap5.put("xtreamId", new ColumnInfo(0, 1, "xtreamId", "INTEGER", null, false));
		linkedHashMap5.put("isAdult", new ColumnInfo(0, 1, "isAdult", "INTEGER", null, true));
		linkedHashMap5.put("syncGen", new ColumnInfo(0, 1, "syncGen", "INTEGER", null, true));
		LinkedHashSet linkedHashSet9 = new LinkedHashSet();
		LinkedHashSet linkedHashSet10 = new LinkedHashSet();
		linkedHashSet10.add(new IndexInfo("index_movies_playlistId_streamKey", true, AppIcons.toArrayList("playlistId", "streamKey"), AppIcons.toArrayList("ASC", "ASC")));
		linkedHashSet10.add(new IndexInfo("index_movies_playlistId_categoryId_added", false, AppIcons.toArrayList("playlistId", "categoryId", "added"), AppIcons.toArrayList("ASC", "ASC", "ASC")));
		linkedHashSet10.add(new IndexInfo("index_movies_playlistId_added", false, AppIcons.toArrayList("playlistId", "added"), AppIcons.toArrayList("ASC", "ASC")));
		TableInfo tableInfo5 = new TableInfo("movies", linkedHashMap5, linkedHashSet9, linkedHashSet10);
		TableInfo tableInfoReadTableInfo5 = SchemaUtil.readTableInfo(connection, "movies");
		if (!tableInfo5.equals(tableInfoReadTableInfo5)) {
			return new JsonValueWriter("movies(com.bralavo.app.data.db.MovieEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoReadTableInfo5, false);
		}
		LinkedHashMap linkedHashMap6 = new LinkedHashMap();
		linkedHashMap6.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
		linkedHashMap6.put("playlistId", new ColumnInfo(0, 1, "playlistId", "INTEGER", null, true));
		linkedHashMap6.put("seriesKey", new ColumnInfo(0, 1, "seriesKey", "TEXT", null, true));
		linkedHashMap6.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
		linkedHashMap6.put("cover", new ColumnInfo(0, 1, "cover", "TEXT", null, false));
		linkedHashMap6.put("backdrop", new ColumnInfo(0, 1, "backdrop", "TEXT", null, false));
		linkedHashMap6.put("categoryId", new ColumnInfo(0, 1, "categoryId", "TEXT", null, true));
		linkedHashMap6.put("rating", new ColumnInfo(0, 1, "rating", "REAL", null, false));
		linkedHashMap6.put("year", new ColumnInfo(0, 1, "year", "INTEGER", null, false));
		linkedHashMap6.put("genre", new ColumnInfo(0, 1, "genre", "TEXT", null, false));
		linkedHashMap6.put("plot", new ColumnInfo(0, 1, "plot", "TEXT", null, false));
		linkedHashMap6.put("actors", new ColumnInfo(0, 1, "actors", "TEXT", null, false));
		linkedHashMap6.put("lastModified", new ColumnInfo(0, 1, "lastModified", "INTEGER", null, true));
		linkedHashMap6.put("xtreamId", new ColumnInfo(0, 1, "xtreamId", "INTEGER", null, false));
		linkedHashMap6.put("isAdult", new ColumnInfo(0, 1, "isAdult", "INTEGER", null, true));
		linkedHashMap6.put("syncGen", new ColumnInfo(0, 1, "syncGen", "INTEGER", null, true));
		LinkedHashSet linkedHashSet11 = new LinkedHashSet();
		LinkedHashSet linkedHashSet12 = new LinkedHashSet();
		linkedHashSet12.add(new IndexInfo("index_series_playlistId_seriesKey", true, AppIcons.toArrayList("playlistId", "seriesKey"), AppIcons.toArrayList("ASC", "ASC")));
		linkedHashSet12.add(new IndexInfo("index_series_playlistId_categoryId_lastModified", false, AppIcons.toArrayList("playlistId", "categoryId", "lastModified"), AppIcons.toArrayList("ASC", "ASC", "ASC")));
		linkedHashSet12.add(new IndexInfo("index_series_playlistId_lastModified", false, AppIcons.toArrayList("playlistId", "lastModified"), AppIcons.toArrayList("ASC", "ASC")));
		TableInfo tableInfo6 = new TableInfo("series", linkedHashMap6, linkedHashSet11, linkedHashSet12);
		TableInfo tableInfoReadTableInfo6 = SchemaUtil.readTableInfo(connection, "series");
		if (!tableInfo6.equals(tableInfoReadTableInfo6)) {
			return new JsonValueWriter("series(com.bralavo.app.data.db.SeriesEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoReadTableInfo6, false);
		}
		LinkedHashMap linkedHashMap7 = new LinkedHashMap();
		linkedHashMap7.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
		linkedHashMap7.put("playlistId", new ColumnInfo(0, 1, "playlistId", "INTEGER", null, true));
		linkedHashMap7.put("seriesKey", new ColumnInfo(0, 1, "seriesKey", "TEXT", null, true));
		linkedHashMap7.put("episodeKey", new ColumnInfo(0, 1, "episodeKey", "TEXT", null, true));
		linkedHashMap7.put("season", new ColumnInfo(0, 1, "season", "INTEGER", null, true));
		linkedHashMap7.put("episodeNum", new ColumnInfo(0, 1, "episodeNum", "INTEGER", null, true));
		linkedHashMap7.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
		linkedHashMap7.put("streamUrl", new ColumnInfo(0, 1, "streamUrl", "TEXT", null, true));
		linkedHashMap7.put("containerExt", new ColumnInfo(0, 1, "containerExt", "TEXT", null, false));
		linkedHashMap7.put("image", new ColumnInfo(0, 1, "image", "TEXT", null, false));
		linkedHashMap7.put("plot", new ColumnInfo(0, 1, "plot", "TEXT", null, false));
		linkedHashMap7.put("durationSecs", new ColumnInfo(0, 1, "durationSecs", "INTEGER", null, false));
		LinkedHashSet linkedHashSet13 = new LinkedHashSet();
		LinkedHashSet linkedHashSet14 = new LinkedHashSet();
		// Index order in the set follows the CREATE order in createAllTables; the non-unique
		// four-column index and the unique episodeKey index must both be present.
		linkedHashSet14.add(new IndexInfo("index_episodes_playlistId_seriesKey_season_episodeNum", false, AppIcons.toArrayList("playlistId", "seriesKey", "season", "episodeNum"), AppIcons.toArrayList("ASC", "ASC", "ASC", "ASC")));
		linkedHashSet14.add(new IndexInfo("index_episodes_playlistId_episodeKey", true, AppIcons.toArrayList("playlistId", "episodeKey"), AppIcons.toArrayList("ASC", "ASC")));
		TableInfo tableInfo7 = new TableInfo("episodes", linkedHashMap7, linkedHashSet13, linkedHashSet14);
		TableInfo tableInfoReadTableInfo7 = SchemaUtil.readTableInfo(connection, "episodes");
		if (!tableInfo7.equals(tableInfoReadTableInfo7)) {
			return new JsonValueWriter("episodes(com.bralavo.app.data.db.EpisodeEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoReadTableInfo7, false);
		}
		LinkedHashMap linkedHashMap8 = new LinkedHashMap();
		// PRIMARY KEY(playlistId, kind, itemKey) gives positions 1, 2 and 3; addedAt is not part
		// of the key and uses 0.
		linkedHashMap8.put("playlistId", new ColumnInfo(1, 1, "playlistId", "INTEGER", null, true));
		linkedHashMap8.put("kind", new ColumnInfo(2, 1, "kind", "TEXT", null, true));
		linkedHashMap8.put("itemKey", new ColumnInfo(3, 1, "itemKey", "TEXT", null, true));
		linkedHashMap8.put("addedAt", new ColumnInfo(0, 1, "addedAt", "INTEGER", null, true));
		LinkedHashSet linkedHashSet15 = new LinkedHashSet();
		LinkedHashSet linkedHashSet16 = new LinkedHashSet();
		TableInfo tableInfo8 = new TableInfo("favorites", linkedHashMap8, linkedHashSet15, linkedHashSet16);
		TableInfo tableInfoReadTableInfo8 = SchemaUtil.readTableInfo(connection, "favorites");
		if (!tableInfo8.equals(tableInfoReadTableInfo8)) {
			return new JsonValueWriter("favorites(com.bralavo.app.data.db.FavoriteEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoReadTableInfo8, false);
		}
		LinkedHashMap linkedHashMap9 = new LinkedHashMap();
		// key is the single primary-key column of watch_progress, so it alone has position 1.
		linkedHashMap9.put("key", new ColumnInfo(1, 1, "key", "TEXT", null, true));
		linkedHashMap9.put("playlistId", new ColumnInfo(0, 1, "playlistId", "INTEGER", null, true));
		linkedHashMap9.put("kind", new ColumnInfo(0, 1, "kind", "TEXT", null, true));
		linkedHashMap9.put("positionMs", new ColumnInfo(0, 1, "positionMs", "INTEGER", null, true));
		linkedHashMap9.put("durationMs", new ColumnInfo(0, 1, "durationMs", "INTEGER", null, true));
		linkedHashMap9.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));
		linkedHashMap9.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
		linkedHashMap9.put("image", new ColumnInfo(0, 1, "image", "TEXT", null, false));
		LinkedHashSet linkedHashSet17 = new LinkedHashSet();
		LinkedHashSet linkedHashSet18 = new LinkedHashSet();
		linkedHashSet18.add(new IndexInfo("index_watch_progress_playlistId_updatedAt", false, AppIcons.toArrayList("playlistId", "updatedAt"), AppIcons.toArrayList("ASC", "ASC")));
		TableInfo tableInfo9 = new TableInfo("watch_progress", linkedHashMap9, linkedHashSet17, linkedHashSet18);
		TableInfo tableInfoReadTableInfo9 = SchemaUtil.readTableInfo(connection, "watch_progress");
		if (!tableInfo9.equals(tableInfoReadTableInfo9)) {
			return new JsonValueWriter("watch_progress(com.bralavo.app.data.db.WatchProgressEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfoReadTableInfo9, false);
		}
		// Reached only after all nine tables match: no message and a true flag.
		return new JsonValueWriter((String) null, true);
	}
}
