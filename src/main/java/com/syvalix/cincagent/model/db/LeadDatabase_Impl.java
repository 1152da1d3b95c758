package com.syvalix.cincagent.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database holding the single table lead_table at schema version 1; the DAO is created on
 * first use.
 */
public final class LeadDatabase_Impl extends LeadDatabase {
  private volatile LeadDao _leadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The hash string passed below must equal the one written into room_master_table in
    // createAllTables. Room compares them on open to detect a schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lead_table` (`id` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `phone_type` TEXT NOT NULL, `lead_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row key and INSERT OR REPLACE keep exactly one identity row, however often
        // tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c7804047fd3fde1826ca912307757c1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `lead_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and callbacks run, so they can use the
        // open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema after a migration. It must match createAllTables exactly in column
        // names, types, nullability and key position, or opening throws IllegalStateException
        // listing both versions.
        final HashMap<String, TableInfo.Column> _columnsLeadTable = new HashMap<String, TableInfo.Column>(6);
        // The last argument is the primary key position: 1 for id, 0 for columns outside the key.
        _columnsLeadTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLeadTable.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0));
        _columnsLeadTable.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0));
        _columnsLeadTable.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0));
        _columnsLeadTable.put("phone_type", new TableInfo.Column("phone_type", "TEXT", true, 0));
        _columnsLeadTable.put("lead_type", new TableInfo.Column("lead_type", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeadTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeadTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeadTable = new TableInfo("lead_table", _columnsLeadTable, _foreignKeysLeadTable, _indicesLeadTable);
        final TableInfo _existingLeadTable = TableInfo.read(_db, "lead_table");
        if (! _infoLeadTable.equals(_existingLeadTable)) {
          throw new IllegalStateException("Migration didn't properly handle lead_table(com.syvalix.cincagent.model.db.DBLead).\n"
                  + " Expected:\n" + _infoLeadTable + "\n"
                  + " Found:\n" + _existingLeadTable);
        }
      }
    }, "6c7804047fd3fde1826ca912307757c1", "d8c2b9089649003ec6d9b0cbee25b835");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only lead_table is tracked, so LiveData from observeLeads refreshes on any write to that
    // table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lead_table");
  }

  @Override
  public LeadDao leadDao() {
    // Double-checked locking. The field is volatile so another thread sees a fully built DAO and
    // not a partly constructed one.
    if (_leadDao != null) {
      return _leadDao;
    } else {
      synchronized(this) {
        if(_leadDao == null) {
          _leadDao = new LeadDaoImpl(this);
        }
        return _leadDao;
      }
    }
  }
}
