/*
 * Keeps launchpad data in Room-managed SQLite tables (sections, data sections, filters, template
 * parts and last-updated stamps) and reads it back as entity objects. The constructor builds one
 * insert adapter per entity, a delete adapter for data sections and reusable shared statements for
 * fixed updates and deletes. Each write method binds its arguments, runs one of these inside a
 * transaction, marks it successful and ends it. Each read binds its arguments at once, then maps
 * cursor rows to entities by column name when the returned Maybe is subscribed. Rows are linked
 * through parentSectionId, and template parts through parentFilterId, which is how sub-sections,
 * filters, data sections and template parts are fetched for one parent.
 */
package com.syvalix.cincagent.model.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvalix.cincagent.launchpad.model.LastUpdated;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadField;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the launchpad tables. Every write method wraps its statement in try/finally so that
 * __db.endTransaction() runs even when the statement throws. Every read returns a Maybe whose query is built
 * and bound at call time but runs only when subscribed.
 */
public final class LaunchpadDaoImpl implements LaunchpadDao {
  /**
   * Database that every adapter and statement below is built on; it is also the target of every
   * transaction call in the write methods and of DBUtil.query in the reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole LaunchpadSection rows with INSERT OR REPLACE; insertSection is its only caller
   * here.
   */
  private final EntityInsertionAdapter<LaunchpadSection> __insertionAdapterOfLaunchpadSection;

  /**
   * Writes LaunchpadDataSection rows; insertDataSections passes a whole list to it in one call.
   */
  private final EntityInsertionAdapter<LaunchpadDataSection> __insertionAdapterOfLaunchpadDataSection;

  /**
   * Writes a single LaunchpadFilter row per call from insertFilter, keeping the tri-state
   * isSelected value.
   */
  private final EntityInsertionAdapter<LaunchpadFilter> __insertionAdapterOfLaunchpadFilter;

  /**
   * Writes LaunchpadField objects into the TemplatePart table, the same table getTemplateParts
   * reads.
   */
  private final EntityInsertionAdapter<LaunchpadField> __insertionAdapterOfLaunchpadField;

  /**
   * Writes LastUpdated rows from the entity's public id and time fields.
   */
  private final EntityInsertionAdapter<LastUpdated> __insertionAdapterOfLastUpdated;

  /**
   * Removes one LaunchpadDataSection, matched only on its id; deleteDataSection sums the count it
   * returns.
   */
  private final EntityDeletionOrUpdateAdapter<LaunchpadDataSection> __deletionAdapterOfLaunchpadDataSection;

  /**
   * Fixed UPDATE that sets detailCount on the 'online-users' section row only; it has one
   * placeholder, the new count.
   */
  private final SharedSQLiteStatement sectionDetailCountUpdater;

  /**
   * UPDATE with no placeholder and no WHERE, so every LastUpdated row gets time 0 each time it
   * runs.
   */
  private final SharedSQLiteStatement lastUpdatedTimeUpdater;

  /**
   * UPDATE with two placeholders in this order: the selected flag first, then the filter id.
   */
  private final SharedSQLiteStatement filterSelectedUpdater;

  /**
   * DELETE with no WHERE, emptying the LaunchpadSection table in one statement.
   */
  private final SharedSQLiteStatement sectionDeleteAllStatement;

  /**
   * DELETE with no WHERE, emptying the LastUpdated table.
   */
  private final SharedSQLiteStatement lastUpdatedDeleteStatement;

  /**
   * Deletes one data section row by a bare id string, for callers that hold only the id and not
   * the entity.
   */
  private final SharedSQLiteStatement dataSectionDeleteStatement;

  /**
   * Only builds the adapters and statements and keeps them in fields; no SQL runs here, as Room
   * asks each object for its query string only when it needs it.
   */
  public LaunchpadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLaunchpadSection = new EntityInsertionAdapter<LaunchpadSection>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique or primary key is removed and the
        // new one written, so re-inserting a section with an existing key overwrites it instead of
        // failing. The column list order must match the bind indexes in bind(), which start at 1.
        return "INSERT OR REPLACE INTO `LaunchpadSection`(`id`,`returnedId`,`icon`,`title`,`titleSubtext`,`bannerColor`,`detailCount`,`detailDescription`,`detailDisclosure`,`detailMode`,`graphMode`,`graphTitle`,`launchpadMode`,`isSearchable`,`extraData`,`parentSectionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LaunchpadSection value) {
        // A null getter binds SQL NULL through bindNull(); any other value goes through the typed call.
        // The same pattern repeats for every nullable column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The entity's group value goes into the returnedId column; getSection and getSubSections
        // read that column back through setGroup, so both sides must change together.
        if (value.getGroup() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getTitleSubtext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitleSubtext());
        }
        if (value.getBannerColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBannerColor());
        }
        // detailCount is a nullable Integer: null stays SQL NULL, and the reads use isNull to
        // bring it back as null instead of 0.
        if (value.getDetailCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDetailCount());
        }
        if (value.getDetailDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDetailDescription());
        }
        if (value.getDetailDisclosure() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDetailDisclosure());
        }
        if (value.getDetailMode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDetailMode());
        }
        if (value.getGraphMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGraphMode());
        }
        if (value.getGraphTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGraphTitle());
        }
        if (value.getLaunchpadMode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLaunchpadMode());
        }
        // isSearchable is a primitive boolean with no null case: true is stored as 1 and false as
        // 0, and the reads turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isSearchable() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getExtraData() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtraData());
        }
        if (value.getParentSectionId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getParentSectionId());
        }
      }
    };
    // Twenty columns, bound at indexes 1 to 20 in the same order as the column list in the query
    // below.
    this.__insertionAdapterOfLaunchpadDataSection = new EntityInsertionAdapter<LaunchpadDataSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LaunchpadDataSection`(`id`,`title`,`value`,`formattedValue`,`xTitle`,`type`,`queryString`,`color`,`iconColor`,`iconBackgroundColor`,`hasCircleAroundIcon`,`percent`,`icon`,`leadFullName`,`date`,`todoDID`,`mdid`,`detailMode`,`isDeleted`,`parentSectionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LaunchpadDataSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // value has no null branch: it is always bound as a number, and getDataSections reads it
        // back with getInt into a primitive int.
        stmt.bindLong(3, value.getValue());
        if (value.getFormattedValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFormattedValue());
        }
        if (value.getXTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getXTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getQueryString() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQueryString());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getIconColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIconColor());
        }
        if (value.getIconBackgroundColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIconBackgroundColor());
        }
        // hasCircleAroundIcon is stored as 1 or 0, following the same rule as isSearchable on
        // sections.
        final int _tmp;
        _tmp = value.getHasCircleAroundIcon() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // A null percent stays SQL NULL so getDataSections can tell a missing percent apart from 0
        // with isNull; otherwise it is stored as a REAL through bindDouble.
        if (value.getPercent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getPercent());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIcon());
        }
        if (value.getLeadFullName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLeadFullName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDate());
        }
        if (value.getTodoDID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTodoDID());
        }
        if (value.getMdid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMdid());
        }
        if (value.getDetailMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDetailMode());
        }
        // isDeleted is stored as 1 or 0; rows with 1 stay in the table and are still returned by
        // getDataSections, whose query has no condition on this column.
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        if (value.getParentSectionId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getParentSectionId());
        }
      }
    };
    // Filter rows carry parentSectionId, which getFilters uses to pick the filters of one section.
    this.__insertionAdapterOfLaunchpadFilter = new EntityInsertionAdapter<LaunchpadFilter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LaunchpadFilter`(`id`,`title`,`queryString`,`isSelected`,`parentSectionId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LaunchpadFilter value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getQueryString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQueryString());
        }
        // isSelected is a nullable Boolean, so it first becomes a nullable Integer: null gives
        // NULL, true gives 1, false gives 0. getFilters reverses this, so all three states survive
        // a round trip.
        final Integer _tmp;
        if (value.getIsSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getParentSectionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentSectionId());
        }
      }
    };
    // The entity type and the table name differ: LaunchpadField objects are stored in
    // TemplatePart.
    this.__insertionAdapterOfLaunchpadField = new EntityInsertionAdapter<LaunchpadField>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TemplatePart`(`title`,`valueToShow`,`defaultValue`,`template`,`type`,`availableItems`,`parentFilterId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LaunchpadField value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getValueToShow() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValueToShow());
        }
        if (value.getDefaultValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDefaultValue());
        }
        if (value.getTemplate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTemplate());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getAvailableItems() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvailableItems());
        }
        if (value.getSelectedValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSelectedValue());
        }
      }
    };
    this.__insertionAdapterOfLastUpdated = new EntityInsertionAdapter<LastUpdated>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LastUpdated`(`id`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastUpdated value) {
        // LastUpdated is accessed through its public fields rather than getters; time is a
        // primitive long and is bound with no null branch.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.time);
      }
    };
    // Only the id is bound, so the other fields of the passed section do not affect which row
    // goes. Because the SQL uses `=`, a null id binds NULL, matches no row, and the delete reports
    // 0.
    this.__deletionAdapterOfLaunchpadDataSection = new EntityDeletionOrUpdateAdapter<LaunchpadDataSection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LaunchpadDataSection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LaunchpadDataSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.sectionDetailCountUpdater = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is fixed in the SQL, so the only caller argument is the count; if no
        // 'online-users' row exists the update changes 0 rows and nothing is inserted.
        final String _query = "UPDATE LaunchpadSection SET detailCount = ? WHERE id is 'online-users'";
        return _query;
      }
    };
    this.lastUpdatedTimeUpdater = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause the rows are kept and only their time is zeroed; the number of rows
        // changed is what resetLastUpdatedTimes returns.
        final String _query = "UPDATE LastUpdated SET time = 0";
        return _query;
      }
    };
    this.filterSelectedUpdater = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `id is ?` rather than `id = ?`: when id is bound as NULL it matches rows whose id is
        // NULL instead of matching nothing.
        final String _query = "UPDATE LaunchpadFilter SET isSelected = ? WHERE id is ?";
        return _query;
      }
    };
    this.sectionDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every section row at once, including sub-sections, since no parentSectionId
        // condition is applied.
        final String _query = "DELETE FROM LaunchpadSection";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TemplatePart";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LaunchpadDataSection";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LaunchpadFilter";
        return _query;
      }
    };
    // Clears all stamps; after it runs, getLastUpdated completes empty for every id until a new
    // stamp is inserted.
    this.lastUpdatedDeleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastUpdated";
        return _query;
      }
    };
    this.dataSectionDeleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses `=`, so a null id deletes nothing and 0 is returned, the same outcome as the
        // entity-based delete adapter.
        final String _query = "DELETE FROM LaunchpadDataSection WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSection(LaunchpadSection section) {
    // Room throws here if the call is made from inside a suspending transaction, before any
    // transaction is opened by this method.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row clashing on a key is overwritten, so calling this twice with the same section leaves
      // one row holding the second call's values.
      __insertionAdapterOfLaunchpadSection.insert(section);
      // Without this mark endTransaction rolls the write back; it is reached only when insert did
      // not throw, and the exception still reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written inside one try block. If one item throws, the rest are not reached,
   * __db.setTransactionSuccessful() is skipped, and only __db.endTransaction() runs.
   */
  @Override
  public void insertDataSections(List<LaunchpadDataSection> sections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list performs no row insert, yet the transaction is still opened and committed.
      __insertionAdapterOfLaunchpadDataSection.insert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFilter(LaunchpadFilter filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A filter with a null isSelected is written with isSelected as NULL, not as 0.
      __insertionAdapterOfLaunchpadFilter.insert(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTemplateParts(List<LaunchpadField> parts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same one-transaction rule as insertDataSections: a failure on any part rolls back every
      // part of this call.
      __insertionAdapterOfLaunchpadField.insert(parts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLastUpdated(LastUpdated item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces a stored stamp only when the new row clashes on a key; otherwise it adds a row.
      __insertionAdapterOfLastUpdated.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDataSection(LaunchpadDataSection section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed for this section: 0 when no row has its id, and
      // 0 as well for a null id because of the `=` match.
      int _total = 0;
      _total += __deletionAdapterOfLaunchpadDataSection.handle(section);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the detail count of the 'online-users' section.
  @Override
  public int setSectionDetailCount(int value) {
    __db.assertNotSuspendingTransaction();
    // acquire gives this call a statement no other call is using until release; the count is bound
    // before the transaction starts.
    SupportSQLiteStatement _stmt = sectionDetailCountUpdater.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, value);
    __db.beginTransaction();
    try {
      // Returns the rows changed: 1 when the 'online-users' row exists, 0 when it does not.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release runs in finally, after endTransaction, so the shared statement goes back for reuse
      // even when the update throws.
      sectionDetailCountUpdater.release(_stmt);
    }
  }

  @Override
  public int setFilterSelected(String id, boolean usingFilter) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = filterSelectedUpdater.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag goes to placeholder 1 and the id to placeholder 2, matching the order in the UPDATE
    // text; for example (id "f1", true) runs with isSelected = 1 where id is "f1".
    _tmp = usingFilter ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Gives 0 when no filter has the given id, so callers can tell a missing filter from a
      // successful change.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      filterSelectedUpdater.release(_stmt);
    }
  }

  @Override
  public void deleteAllSections() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = sectionDeleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is not returned by this void method.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      sectionDeleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int deleteDataSectionById(String id) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = dataSectionDeleteStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which `id = ?` never matches, so the call deletes nothing and returns
    // 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Gives 1 when the id was present and 0 when it was not, assuming ids are unique.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      dataSectionDeleteStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<LastUpdated> getLastUpdated(String id) {
    // `IS ?` lets a null id find a row whose id is NULL; LIMIT 1 keeps at most one row even if
    // several share an id.
    final String _sql = "SELECT * FROM LastUpdated WHERE id IS ? LIMIT 1";
    // Takes a query object sized for one argument from Room's pool; the id is bound into it right
    // away, before any subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Nothing runs until subscription; each subscription reruns the same query with the id bound
    // above, so later changes to the table are seen.
    return Maybe.fromCallable(new Callable<LastUpdated>() {
      @Override
      public LastUpdated call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // If the id or time column is missing, this throws and the Maybe signals that error
          // instead of returning a partial object.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final LastUpdated _result;
          // With no row the result is null, which Maybe.fromCallable turns into an empty
          // completion rather than an error or a null item.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result = new LastUpdated(_tmpId,_tmpTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so a failed column lookup or read does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query goes back to Room's pool only when this Callable is garbage collected,
        // not after each call, which is why repeated subscriptions can reuse the bound id.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<LaunchpadSection> getSection(String id) {
    // There is no LIMIT here: if several rows share the id, moveToFirst below makes only the first
    // returned row count.
    final String _sql = "SELECT * FROM LaunchpadSection WHERE id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<LaunchpadSection>() {
      @Override
      public LaunchpadSection call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Each column is found by name, so the order of columns in the table does not matter to
          // this mapping.
          final int _cursorIndexOfReturnedId = CursorUtil.getColumnIndexOrThrow(_cursor, "returnedId");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleSubtext = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSubtext");
          final int _cursorIndexOfBannerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerColor");
          final int _cursorIndexOfDetailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "detailCount");
          final int _cursorIndexOfDetailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDescription");
          final int _cursorIndexOfDetailDisclosure = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDisclosure");
          final int _cursorIndexOfDetailMode = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMode");
          final int _cursorIndexOfGraphMode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphMode");
          final int _cursorIndexOfGraphTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "graphTitle");
          final int _cursorIndexOfLaunchpadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "launchpadMode");
          final int _cursorIndexOfIsSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearchable");
          final int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData");
          final int _cursorIndexOfParentSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSectionId");
          final LaunchpadSection _result;
          if(_cursor.moveToFirst()) {
            _result = new LaunchpadSection();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpReturnedId;
            _tmpReturnedId = _cursor.getString(_cursorIndexOfReturnedId);
            // The returnedId column is read into the group property, mirroring the insert adapter
            // that writes getGroup into that column.
            _result.setGroup(_tmpReturnedId);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _result.setIcon(_tmpIcon);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpTitleSubtext;
            _tmpTitleSubtext = _cursor.getString(_cursorIndexOfTitleSubtext);
            _result.setTitleSubtext(_tmpTitleSubtext);
            final String _tmpBannerColor;
            _tmpBannerColor = _cursor.getString(_cursorIndexOfBannerColor);
            _result.setBannerColor(_tmpBannerColor);
            final Integer _tmpDetailCount;
            // getInt would give 0 for a NULL column, so isNull is checked first to keep an absent
            // count as null instead of a real 0.
            if (_cursor.isNull(_cursorIndexOfDetailCount)) {
              _tmpDetailCount = null;
            } else {
              _tmpDetailCount = _cursor.getInt(_cursorIndexOfDetailCount);
            }
            _result.setDetailCount(_tmpDetailCount);
            final String _tmpDetailDescription;
            _tmpDetailDescription = _cursor.getString(_cursorIndexOfDetailDescription);
            _result.setDetailDescription(_tmpDetailDescription);
            final String _tmpDetailDisclosure;
            _tmpDetailDisclosure = _cursor.getString(_cursorIndexOfDetailDisclosure);
            _result.setDetailDisclosure(_tmpDetailDisclosure);
            final String _tmpDetailMode;
            _tmpDetailMode = _cursor.getString(_cursorIndexOfDetailMode);
            _result.setDetailMode(_tmpDetailMode);
            final String _tmpGraphMode;
            _tmpGraphMode = _cursor.getString(_cursorIndexOfGraphMode);
            _result.setGraphMode(_tmpGraphMode);
            final String _tmpGraphTitle;
            _tmpGraphTitle = _cursor.getString(_cursorIndexOfGraphTitle);
            _result.setGraphTitle(_tmpGraphTitle);
            final String _tmpLaunchpadMode;
            _tmpLaunchpadMode = _cursor.getString(_cursorIndexOfLaunchpadMode);
            _result.setLaunchpadMode(_tmpLaunchpadMode);
            final boolean _tmpIsSearchable;
            final int _tmp;
            // Any non-zero value means true: 1 gives true, 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsSearchable);
            _tmpIsSearchable = _tmp != 0;
            _result.setSearchable(_tmpIsSearchable);
            final String _tmpExtraData;
            _tmpExtraData = _cursor.getString(_cursorIndexOfExtraData);
            _result.setExtraData(_tmpExtraData);
            final String _tmpParentSectionId;
            _tmpParentSectionId = _cursor.getString(_cursorIndexOfParentSectionId);
            _result.setParentSectionId(_tmpParentSectionId);
          } else {
            // No matching row leaves the result null, so the Maybe completes empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<LaunchpadSection>> getSubSections(String sectionId, String isLaunchpad) {
    // Both conditions use IS, so passing null for isLaunchpad selects rows whose launchpadMode is
    // NULL instead of dropping that condition; for example ("s1", "x") returns only children of s1
    // whose launchpadMode equals "x".
    final String _sql = "SELECT * FROM LaunchpadSection WHERE parentSectionId IS ? AND launchpadMode IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    _argIndex = 2;
    if (isLaunchpad == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isLaunchpad);
    }
    return Maybe.fromCallable(new Callable<List<LaunchpadSection>>() {
      @Override
      public List<LaunchpadSection> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReturnedId = CursorUtil.getColumnIndexOrThrow(_cursor, "returnedId");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleSubtext = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSubtext");
          final int _cursorIndexOfBannerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerColor");
          final int _cursorIndexOfDetailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "detailCount");
          final int _cursorIndexOfDetailDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDescription");
          final int _cursorIndexOfDetailDisclosure = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDisclosure");
          final int _cursorIndexOfDetailMode = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMode");
          final int _cursorIndexOfGraphMode = CursorUtil.getColumnIndexOrThrow(_cursor, "graphMode");
          final int _cursorIndexOfGraphTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "graphTitle");
          final int _cursorIndexOfLaunchpadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "launchpadMode");
          final int _cursorIndexOfIsSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearchable");
          final int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData");
          final int _cursorIndexOfParentSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSectionId");
          // The list is presized to the row count; with no rows an empty list is returned, which
          // the Maybe emits as an item, unlike getSection's empty completion.
          final List<LaunchpadSection> _result = new ArrayList<LaunchpadSection>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in the
          // order the query returns them.
          while(_cursor.moveToNext()) {
            final LaunchpadSection _item;
            _item = new LaunchpadSection();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpReturnedId;
            _tmpReturnedId = _cursor.getString(_cursorIndexOfReturnedId);
            _item.setGroup(_tmpReturnedId);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpTitleSubtext;
            _tmpTitleSubtext = _cursor.getString(_cursorIndexOfTitleSubtext);
            _item.setTitleSubtext(_tmpTitleSubtext);
            final String _tmpBannerColor;
            _tmpBannerColor = _cursor.getString(_cursorIndexOfBannerColor);
            _item.setBannerColor(_tmpBannerColor);
            final Integer _tmpDetailCount;
            if (_cursor.isNull(_cursorIndexOfDetailCount)) {
              _tmpDetailCount = null;
            } else {
              _tmpDetailCount = _cursor.getInt(_cursorIndexOfDetailCount);
            }
            _item.setDetailCount(_tmpDetailCount);
            final String _tmpDetailDescription;
            _tmpDetailDescription = _cursor.getString(_cursorIndexOfDetailDescription);
            _item.setDetailDescription(_tmpDetailDescription);
            final String _tmpDetailDisclosure;
            _tmpDetailDisclosure = _cursor.getString(_cursorIndexOfDetailDisclosure);
            _item.setDetailDisclosure(_tmpDetailDisclosure);
            final String _tmpDetailMode;
            _tmpDetailMode = _cursor.getString(_cursorIndexOfDetailMode);
            _item.setDetailMode(_tmpDetailMode);
            final String _tmpGraphMode;
            _tmpGraphMode = _cursor.getString(_cursorIndexOfGraphMode);
            _item.setGraphMode(_tmpGraphMode);
            final String _tmpGraphTitle;
            _tmpGraphTitle = _cursor.getString(_cursorIndexOfGraphTitle);
            _item.setGraphTitle(_tmpGraphTitle);
            final String _tmpLaunchpadMode;
            _tmpLaunchpadMode = _cursor.getString(_cursorIndexOfLaunchpadMode);
            _item.setLaunchpadMode(_tmpLaunchpadMode);
            final boolean _tmpIsSearchable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSearchable);
            _tmpIsSearchable = _tmp != 0;
            _item.setSearchable(_tmpIsSearchable);
            final String _tmpExtraData;
            _tmpExtraData = _cursor.getString(_cursorIndexOfExtraData);
            _item.setExtraData(_tmpExtraData);
            final String _tmpParentSectionId;
            _tmpParentSectionId = _cursor.getString(_cursorIndexOfParentSectionId);
            _item.setParentSectionId(_tmpParentSectionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<LaunchpadFilter>> getFilters(String sectionId) {
    // Returns every filter whose parentSectionId matches, with null matching filters that have no
    // parent section.
    final String _sql = "SELECT * FROM LaunchpadFilter WHERE parentSectionId IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    return Maybe.fromCallable(new Callable<List<LaunchpadFilter>>() {
      @Override
      public List<LaunchpadFilter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfQueryString = CursorUtil.getColumnIndexOrThrow(_cursor, "queryString");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfParentSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSectionId");
          final List<LaunchpadFilter> _result = new ArrayList<LaunchpadFilter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LaunchpadFilter _item;
            _item = new LaunchpadFilter();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpQueryString;
            _tmpQueryString = _cursor.getString(_cursorIndexOfQueryString);
            _item.setQueryString(_tmpQueryString);
            final Boolean _tmpIsSelected;
            final Integer _tmp;
            // Three-way read: NULL gives a null Boolean, 0 gives false, any other number gives
            // true, matching how the insert adapter wrote the flag.
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp != 0;
            }
            _item.setSelected(_tmpIsSelected);
            final String _tmpParentSectionId;
            _tmpParentSectionId = _cursor.getString(_cursorIndexOfParentSectionId);
            _item.setParentSectionId(_tmpParentSectionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<LaunchpadDataSection>> getDataSections(String sectionId) {
    // All matching rows come back, whether their isDeleted flag is 0 or 1.
    final String _sql = "SELECT * FROM LaunchpadDataSection WHERE parentSectionId IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    return Maybe.fromCallable(new Callable<List<LaunchpadDataSection>>() {
      @Override
      public List<LaunchpadDataSection> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfFormattedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedValue");
          final int _cursorIndexOfXTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "xTitle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQueryString = CursorUtil.getColumnIndexOrThrow(_cursor, "queryString");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
          final int _cursorIndexOfIconBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconBackgroundColor");
          final int _cursorIndexOfHasCircleAroundIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCircleAroundIcon");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfLeadFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "leadFullName");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTodoDID = CursorUtil.getColumnIndexOrThrow(_cursor, "todoDID");
          final int _cursorIndexOfMdid = CursorUtil.getColumnIndexOrThrow(_cursor, "mdid");
          final int _cursorIndexOfDetailMode = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMode");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfParentSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSectionId");
          final List<LaunchpadDataSection> _result = new ArrayList<LaunchpadDataSection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LaunchpadDataSection _item;
            _item = new LaunchpadDataSection();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final int _tmpValue;
            // Read as a primitive int, so a NULL in this column would come back as 0.
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
            final String _tmpFormattedValue;
            _tmpFormattedValue = _cursor.getString(_cursorIndexOfFormattedValue);
            _item.setFormattedValue(_tmpFormattedValue);
            final String _tmpXTitle;
            _tmpXTitle = _cursor.getString(_cursorIndexOfXTitle);
            _item.setXTitle(_tmpXTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpQueryString;
            _tmpQueryString = _cursor.getString(_cursorIndexOfQueryString);
            _item.setQueryString(_tmpQueryString);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final String _tmpIconColor;
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            _item.setIconColor(_tmpIconColor);
            final String _tmpIconBackgroundColor;
            _tmpIconBackgroundColor = _cursor.getString(_cursorIndexOfIconBackgroundColor);
            _item.setIconBackgroundColor(_tmpIconBackgroundColor);
            final boolean _tmpHasCircleAroundIcon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasCircleAroundIcon);
            _tmpHasCircleAroundIcon = _tmp != 0;
            _item.setHasCircleAroundIcon(_tmpHasCircleAroundIcon);
            final Float _tmpPercent;
            // NULL stays a null Float; any other stored REAL is read back with getFloat.
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getFloat(_cursorIndexOfPercent);
            }
            _item.setPercent(_tmpPercent);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final String _tmpLeadFullName;
            _tmpLeadFullName = _cursor.getString(_cursorIndexOfLeadFullName);
            _item.setLeadFullName(_tmpLeadFullName);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpTodoDID;
            _tmpTodoDID = _cursor.getString(_cursorIndexOfTodoDID);
            _item.setTodoDID(_tmpTodoDID);
            final String _tmpMdid;
            _tmpMdid = _cursor.getString(_cursorIndexOfMdid);
            _item.setMdid(_tmpMdid);
            final String _tmpDetailMode;
            _tmpDetailMode = _cursor.getString(_cursorIndexOfDetailMode);
            _item.setDetailMode(_tmpDetailMode);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            // Same non-zero-means-true rule as the other flags: a stored 1 gives true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpParentSectionId;
            _tmpParentSectionId = _cursor.getString(_cursorIndexOfParentSectionId);
            _item.setParentSectionId(_tmpParentSectionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<LaunchpadField>> getTemplateParts(String filterId) {
    // Selects template parts by parentFilterId with IS, so a null filterId returns parts whose
    // parentFilterId is NULL.
    final String _sql = "SELECT * FROM TemplatePart WHERE parentFilterId IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterId);
    }
    return Maybe.fromCallable(new Callable<List<LaunchpadField>>() {
      @Override
      public List<LaunchpadField> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfValueToShow = CursorUtil.getColumnIndexOrThrow(_cursor, "valueToShow");
          final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAvailableItems = CursorUtil.getColumnIndexOrThrow(_cursor, "availableItems");
          final int _cursorIndexOfParentFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFilterId");
          final List<LaunchpadField> _result = new ArrayList<LaunchpadField>(_cursor.getCount());
          // Each row becomes a new LaunchpadField; no rows gives an empty list rather than an
          // empty Maybe.
          while(_cursor.moveToNext()) {
            final LaunchpadField _item;
            _item = new LaunchpadField();
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpValueToShow;
            _tmpValueToShow = _cursor.getString(_cursorIndexOfValueToShow);
            _item.setValueToShow(_tmpValueToShow);
            final String _tmpDefaultValue;
            _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
            _item.setDefaultValue(_tmpDefaultValue);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            _item.setTemplate(_tmpTemplate);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpAvailableItems;
            _tmpAvailableItems = _cursor.getString(_cursorIndexOfAvailableItems);
            _item.setAvailableItems(_tmpAvailableItems);
            final String _tmpParentFilterId;
            _tmpParentFilterId = _cursor.getString(_cursorIndexOfParentFilterId);
            _item.setSelectedValue(_tmpParentFilterId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAllLastUpdated() {
    __db.assertNotSuspendingTransaction();
    // Shared-statement pattern as in deleteAllSections: acquire, run inside a transaction, release
    // in finally.
    SupportSQLiteStatement _stmt = lastUpdatedDeleteStatement.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, as the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      lastUpdatedDeleteStatement.release(_stmt);
    }
  }

  @Override
  public int resetLastUpdatedTimes() {
    __db.assertNotSuspendingTransaction();
    // Unlike deleteAllLastUpdated, the rows stay, so getLastUpdated still returns a stamp for a
    // known id, now with time 0.
    SupportSQLiteStatement _stmt = lastUpdatedTimeUpdater.acquire();
    __db.beginTransaction();
    try {
      // Gives the number of rows reset; for example, with three stamps stored it returns 3, and
      // with an empty table 0.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      lastUpdatedTimeUpdater.release(_stmt);
    }
  }
}
