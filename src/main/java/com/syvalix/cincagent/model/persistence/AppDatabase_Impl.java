/*
 * Implements the abstract database on top of Room. It builds the SQLite open helper, whose
 * callbacks create, drop, open and check five tables. It also sets up the invalidation tracker
 * over those tables, empties them in one transaction, and lazily builds a single DAO instance. The
 * tables form a tree keyed by text ids: a section can point to a parent section, data sections and
 * filters point to a section, and template parts point to a filter. Each of these links cascades
 * on delete and has an index. LastUpdated stands apart, with no keys to or from other tables. Room
 * calls createOpenHelper and createInvalidationTracker while the database is initialised, and
 * clearAllTables and the DAO then work through the helper and tracker they return.
 */
package com.syvalix.cincagent.model.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the cached DAO. It is volatile so that the unlocked null check in getLaunchpadDao only
   * ever sees an instance that another thread has fully published.
   */
  private volatile LaunchpadDao _launchpadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version. RoomOpenHelper checks it, together with
    // the identity hash passed after the delegate, against what the file records, and from that
    // decides whether to create, migrate or reject the stored schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A section points to its own table through parentSectionId, so deleting a section
        // cascades to its child sections and from there to their data sections and filters. The
        // column is nullable, so a row with a null parent has no parent to cascade from.
        // launchpadMode compares case-insensitively because of COLLATE NOCASE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LaunchpadSection` (`id` TEXT NOT NULL, `returnedId` TEXT, `icon` TEXT, `title` TEXT, `titleSubtext` TEXT, `bannerColor` TEXT, `detailCount` INTEGER, `detailDescription` TEXT, `detailDisclosure` TEXT, `detailMode` TEXT, `graphMode` TEXT, `graphTitle` TEXT, `launchpadMode` TEXT COLLATE NOCASE, `isSearchable` INTEGER NOT NULL, `extraData` TEXT, `parentSectionId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentSectionId`) REFERENCES `LaunchpadSection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // An index on the foreign-key column lets cascaded deletes and lookups by parent find
        // child rows without scanning the whole table. The same pattern repeats for each child
        // table below.
        _db.execSQL("CREATE  INDEX `index_LaunchpadSection_parentSectionId` ON `LaunchpadSection` (`parentSectionId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LaunchpadDataSection` (`id` TEXT NOT NULL, `title` TEXT, `value` INTEGER NOT NULL, `formattedValue` TEXT, `xTitle` TEXT, `type` TEXT, `queryString` TEXT, `color` TEXT, `iconColor` TEXT, `iconBackgroundColor` TEXT, `hasCircleAroundIcon` INTEGER NOT NULL, `percent` REAL, `icon` TEXT, `leadFullName` TEXT, `date` TEXT, `todoDID` TEXT, `mdid` TEXT, `detailMode` TEXT, `isDeleted` INTEGER NOT NULL, `parentSectionId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentSectionId`) REFERENCES `LaunchpadSection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_LaunchpadDataSection_parentSectionId` ON `LaunchpadDataSection` (`parentSectionId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LaunchpadFilter` (`id` TEXT NOT NULL, `title` TEXT, `queryString` TEXT, `isSelected` INTEGER, `parentSectionId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentSectionId`) REFERENCES `LaunchpadSection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_LaunchpadFilter_parentSectionId` ON `LaunchpadFilter` (`parentSectionId`)");
        // TemplatePart is keyed by its template text, so two parts with the same template cannot
        // both be stored, even when they belong to different filters. Deleting a filter cascades
        // to its parts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TemplatePart` (`title` TEXT, `valueToShow` TEXT, `defaultValue` TEXT, `template` TEXT NOT NULL, `type` TEXT, `availableItems` TEXT, `parentFilterId` TEXT, PRIMARY KEY(`template`), FOREIGN KEY(`parentFilterId`) REFERENCES `LaunchpadFilter`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_TemplatePart_parentFilterId` ON `TemplatePart` (`parentFilterId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastUpdated` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps one row, with id 42, holding the schema identity hash that Room
        // compares on later opens. INSERT OR REPLACE keeps it to that single row on every create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0abc8e850228398fc5bb8d58b85fcd4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables; SQLite drops their indices along with them.
        // room_master_table is kept, and createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `LaunchpadSection`");
        _db.execSQL("DROP TABLE IF EXISTS `LaunchpadDataSection`");
        _db.execSQL("DROP TABLE IF EXISTS `LaunchpadFilter`");
        _db.execSQL("DROP TABLE IF EXISTS `TemplatePart`");
        _db.execSQL("DROP TABLE IF EXISTS `LastUpdated`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the database builder. It can be null when none
        // were added, which is why it is checked first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection before anything else runs, so RoomDatabase members used by
        // the tracker and the callbacks work on this connection.
        mDatabase = _db;
        // SQLite turns foreign-key enforcement off on each new connection, so it is switched on at
        // every open. Without this, none of the ON DELETE CASCADE clauses above would remove any
        // rows.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker built by createInvalidationTracker on this connection, so it can
        // watch the five entity tables for changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration runs. This schema has no FTS
        // tables, which is also why the shadow-table map below is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // After a migration, builds the expected shape of each table and compares it with what the
      // file actually holds. The shape covers each column's type, NOT NULL flag and key position,
      // plus the foreign keys and indices. The first table that differs throws, with both shapes
      // in the message. So any migration that touches these tables must leave them matching the
      // create statements exactly.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLaunchpadSection = new HashMap<String, TableInfo.Column>(16);
        // The boolean is the NOT NULL flag, and the last number is the column's position in the
        // primary key. Here id gets 1 as the only key column, and every other column gets 0.
        _columnsLaunchpadSection.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLaunchpadSection.put("returnedId", new TableInfo.Column("returnedId", "TEXT", false, 0));
        _columnsLaunchpadSection.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsLaunchpadSection.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLaunchpadSection.put("titleSubtext", new TableInfo.Column("titleSubtext", "TEXT", false, 0));
        _columnsLaunchpadSection.put("bannerColor", new TableInfo.Column("bannerColor", "TEXT", false, 0));
        _columnsLaunchpadSection.put("detailCount", new TableInfo.Column("detailCount", "INTEGER", false, 0));
        _columnsLaunchpadSection.put("detailDescription", new TableInfo.Column("detailDescription", "TEXT", false, 0));
        _columnsLaunchpadSection.put("detailDisclosure", new TableInfo.Column("detailDisclosure", "TEXT", false, 0));
        _columnsLaunchpadSection.put("detailMode", new TableInfo.Column("detailMode", "TEXT", false, 0));
        _columnsLaunchpadSection.put("graphMode", new TableInfo.Column("graphMode", "TEXT", false, 0));
        _columnsLaunchpadSection.put("graphTitle", new TableInfo.Column("graphTitle", "TEXT", false, 0));
        _columnsLaunchpadSection.put("launchpadMode", new TableInfo.Column("launchpadMode", "TEXT", false, 0));
        _columnsLaunchpadSection.put("isSearchable", new TableInfo.Column("isSearchable", "INTEGER", true, 0));
        _columnsLaunchpadSection.put("extraData", new TableInfo.Column("extraData", "TEXT", false, 0));
        _columnsLaunchpadSection.put("parentSectionId", new TableInfo.Column("parentSectionId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLaunchpadSection = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then the
        // local and referenced columns. They mirror the FOREIGN KEY clause in the create
        // statement.
        _foreignKeysLaunchpadSection.add(new TableInfo.ForeignKey("LaunchpadSection", "CASCADE", "NO ACTION",Arrays.asList("parentSectionId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLaunchpadSection = new HashSet<TableInfo.Index>(1);
        _indicesLaunchpadSection.add(new TableInfo.Index("index_LaunchpadSection_parentSectionId", false, Arrays.asList("parentSectionId")));
        final TableInfo _infoLaunchpadSection = new TableInfo("LaunchpadSection", _columnsLaunchpadSection, _foreignKeysLaunchpadSection, _indicesLaunchpadSection);
        final TableInfo _existingLaunchpadSection = TableInfo.read(_db, "LaunchpadSection");
        if (!_infoLaunchpadSection.equals(_existingLaunchpadSection)) {
          throw new IllegalStateException("Migration didn't properly handle LaunchpadSection(com.syvalix.cincagent.launchpad.model.api.LaunchpadSection).\n"
                  + " Expected:\n" + _infoLaunchpadSection + "\n"
                  + " Found:\n" + _existingLaunchpadSection);
        }
        final HashMap<String, TableInfo.Column> _columnsLaunchpadDataSection = new HashMap<String, TableInfo.Column>(20);
        _columnsLaunchpadDataSection.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLaunchpadDataSection.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        // value, hasCircleAroundIcon and isDeleted are NOT NULL, while percent is a nullable REAL.
        // A migration that adds one of the NOT NULL columns has to supply a value for existing
        // rows.
        _columnsLaunchpadDataSection.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        _columnsLaunchpadDataSection.put("formattedValue", new TableInfo.Column("formattedValue", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("xTitle", new TableInfo.Column("xTitle", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("queryString", new TableInfo.Column("queryString", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("iconColor", new TableInfo.Column("iconColor", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("iconBackgroundColor", new TableInfo.Column("iconBackgroundColor", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("hasCircleAroundIcon", new TableInfo.Column("hasCircleAroundIcon", "INTEGER", true, 0));
        _columnsLaunchpadDataSection.put("percent", new TableInfo.Column("percent", "REAL", false, 0));
        _columnsLaunchpadDataSection.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("leadFullName", new TableInfo.Column("leadFullName", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("todoDID", new TableInfo.Column("todoDID", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("mdid", new TableInfo.Column("mdid", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("detailMode", new TableInfo.Column("detailMode", "TEXT", false, 0));
        _columnsLaunchpadDataSection.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsLaunchpadDataSection.put("parentSectionId", new TableInfo.Column("parentSectionId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLaunchpadDataSection = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLaunchpadDataSection.add(new TableInfo.ForeignKey("LaunchpadSection", "CASCADE", "NO ACTION",Arrays.asList("parentSectionId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLaunchpadDataSection = new HashSet<TableInfo.Index>(1);
        _indicesLaunchpadDataSection.add(new TableInfo.Index("index_LaunchpadDataSection_parentSectionId", false, Arrays.asList("parentSectionId")));
        final TableInfo _infoLaunchpadDataSection = new TableInfo("LaunchpadDataSection", _columnsLaunchpadDataSection, _foreignKeysLaunchpadDataSection, _indicesLaunchpadDataSection);
        final TableInfo _existingLaunchpadDataSection = TableInfo.read(_db, "LaunchpadDataSection");
        if (!_infoLaunchpadDataSection.equals(_existingLaunchpadDataSection)) {
          throw new IllegalStateException("Migration didn't properly handle LaunchpadDataSection(com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection).\n"
                  + " Expected:\n" + _infoLaunchpadDataSection + "\n"
                  + " Found:\n" + _existingLaunchpadDataSection);
        }
        final HashMap<String, TableInfo.Column> _columnsLaunchpadFilter = new HashMap<String, TableInfo.Column>(5);
        _columnsLaunchpadFilter.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLaunchpadFilter.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLaunchpadFilter.put("queryString", new TableInfo.Column("queryString", "TEXT", false, 0));
        // isSelected is a nullable INTEGER, unlike the NOT NULL flags in the other tables, so a
        // filter row can store no selection state at all.
        _columnsLaunchpadFilter.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0));
        _columnsLaunchpadFilter.put("parentSectionId", new TableInfo.Column("parentSectionId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLaunchpadFilter = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLaunchpadFilter.add(new TableInfo.ForeignKey("LaunchpadSection", "CASCADE", "NO ACTION",Arrays.asList("parentSectionId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLaunchpadFilter = new HashSet<TableInfo.Index>(1);
        _indicesLaunchpadFilter.add(new TableInfo.Index("index_LaunchpadFilter_parentSectionId", false, Arrays.asList("parentSectionId")));
        final TableInfo _infoLaunchpadFilter = new TableInfo("LaunchpadFilter", _columnsLaunchpadFilter, _foreignKeysLaunchpadFilter, _indicesLaunchpadFilter);
        final TableInfo _existingLaunchpadFilter = TableInfo.read(_db, "LaunchpadFilter");
        if (!_infoLaunchpadFilter.equals(_existingLaunchpadFilter)) {
          throw new IllegalStateException("Migration didn't properly handle LaunchpadFilter(com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter).\n"
                  + " Expected:\n" + _infoLaunchpadFilter + "\n"
                  + " Found:\n" + _existingLaunchpadFilter);
        }
        final HashMap<String, TableInfo.Column> _columnsTemplatePart = new HashMap<String, TableInfo.Column>(7);
        _columnsTemplatePart.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTemplatePart.put("valueToShow", new TableInfo.Column("valueToShow", "TEXT", false, 0));
        _columnsTemplatePart.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", false, 0));
        // template is the key column, with position 1, even though it is not listed first. The
        // columns sit in a map keyed by name, so their order here does not affect the check.
        _columnsTemplatePart.put("template", new TableInfo.Column("template", "TEXT", true, 1));
        _columnsTemplatePart.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsTemplatePart.put("availableItems", new TableInfo.Column("availableItems", "TEXT", false, 0));
        _columnsTemplatePart.put("parentFilterId", new TableInfo.Column("parentFilterId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplatePart = new HashSet<TableInfo.ForeignKey>(1);
        // The cascade from LaunchpadFilter means that deleting a section removes its filters and,
        // through them, their template parts.
        _foreignKeysTemplatePart.add(new TableInfo.ForeignKey("LaunchpadFilter", "CASCADE", "NO ACTION",Arrays.asList("parentFilterId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTemplatePart = new HashSet<TableInfo.Index>(1);
        _indicesTemplatePart.add(new TableInfo.Index("index_TemplatePart_parentFilterId", false, Arrays.asList("parentFilterId")));
        final TableInfo _infoTemplatePart = new TableInfo("TemplatePart", _columnsTemplatePart, _foreignKeysTemplatePart, _indicesTemplatePart);
        final TableInfo _existingTemplatePart = TableInfo.read(_db, "TemplatePart");
        if (!_infoTemplatePart.equals(_existingTemplatePart)) {
          throw new IllegalStateException("Migration didn't properly handle TemplatePart(com.syvalix.cincagent.launchpad.model.api.TemplatePart).\n"
                  + " Expected:\n" + _infoTemplatePart + "\n"
                  + " Found:\n" + _existingTemplatePart);
        }
        final HashMap<String, TableInfo.Column> _columnsLastUpdated = new HashMap<String, TableInfo.Column>(2);
        _columnsLastUpdated.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLastUpdated.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        // LastUpdated expects no foreign keys and no indices, so a migration that adds either one
        // to this table would fail the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastUpdated = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastUpdated = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastUpdated = new TableInfo("LastUpdated", _columnsLastUpdated, _foreignKeysLastUpdated, _indicesLastUpdated);
        final TableInfo _existingLastUpdated = TableInfo.read(_db, "LastUpdated");
        if (!_infoLastUpdated.equals(_existingLastUpdated)) {
          throw new IllegalStateException("Migration didn't properly handle LastUpdated(com.syvalix.cincagent.launchpad.model.LastUpdated).\n"
                  + " Expected:\n" + _infoLastUpdated + "\n"
                  + " Found:\n" + _existingLastUpdated);
        }
      }

      // Nothing needs restoring after a migration, because onPreMigrate found no FTS triggers to
      // remove in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "a0abc8e850228398fc5bb8d58b85fcd4", "e49acbca2c3cb4a4f797a58ab57e3178");
    // Wraps the RoomOpenHelper as the open callback under the configured file name. The factory
    // supplied through the configuration decides which SQLite helper actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The tracker watches
    // exactly the five entity tables named in the return statement.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "LaunchpadSection","LaunchpadDataSection","LaunchpadFilter","TemplatePart","LastUpdated");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, because the deletes
    // below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting the sections first already cascades through the child tables. The later deletes
      // then remove rows with a null parent key, and every row of LastUpdated.
      _db.execSQL("DELETE FROM `LaunchpadSection`");
      _db.execSQL("DELETE FROM `LaunchpadDataSection`");
      _db.execSQL("DELETE FROM `LaunchpadFilter`");
      _db.execSQL("DELETE FROM `TemplatePart`");
      _db.execSQL("DELETE FROM `LastUpdated`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so if any delete throws, the transaction rolls back, since
      // setTransactionSuccessful was never reached.
      super.endTransaction();
    }
  }

  @Override
  public LaunchpadDao getLaunchpadDao() {
    // Double-checked locking: once the DAO exists, this fast path skips the lock. The second check
    // inside the lock stops two threads that both saw null from each building a DAO.
    if (_launchpadDao != null) {
      return _launchpadDao;
    } else {
      synchronized(this) {
        if(_launchpadDao == null) {
          _launchpadDao = new LaunchpadDaoImpl(this);
        }
        return _launchpadDao;
      }
    }
  }
}
