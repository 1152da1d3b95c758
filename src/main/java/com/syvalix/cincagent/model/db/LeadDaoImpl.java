/*
 * Implements LeadDao on a Room database's leads table. Insert, update and delete each run through
 * CoroutinesRoom.execute inside their own transaction and suspend the caller until they finish.
 * clearLeads and getAllLeads block on the calling thread. observeLeads returns LiveData whose
 * query runs again after changes to the table. The entity adapters and the clear statement are
 * built once in the constructor and reused. One LeadConverter maps the PhoneType and LeadType
 * values to text columns on write and back on read.
 */
package com.syvalix.cincagent.model.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of {@link LeadDao} backed by the leads table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LeadDaoImpl implements LeadDao {
  // Every adapter, statement and transaction in this class goes through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Lead> __insertionAdapterOfLead;

  // Shared by the write adapters and the read loops, so stored text and parsed enums use the same
  // mapping.
  private final Lead.LeadConverter __leadConverter = new Lead.LeadConverter();

  private final EntityDeletionOrUpdateAdapter<Lead> __deletionAdapterOfLead;

  private final EntityDeletionOrUpdateAdapter<Lead> __updateAdapterOfLead;

  // acquire hands out the cached compiled statement when it is free, so release must follow in
  // finally for later calls to reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearLeads;

  public LeadDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLead = new EntityInsertionAdapter<Lead>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: adding a lead whose leadKey already exists overwrites that row rather
        // than failing.
        return "INSERT OR REPLACE INTO `leads` (`firstName`,`lastName`,`phoneNumber`,`phoneType`,`leadType`,`leadKey`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Lead entity) {
        // Parameter indexes are 1-based and follow the column list in createQuery, so a column
        // added to the query needs a bind at the same position here.
        statement.bindString(1, entity.getFirstName());
        statement.bindString(2, entity.getLastName());
        statement.bindString(3, entity.getPhoneNumber());
        // The enum is stored as the converter's text form; the read paths reverse it with
        // toPhoneType.
        final String _tmp = __leadConverter.fromPhoneType(entity.getPhoneType());
        statement.bindString(4, _tmp);
        final String _tmp_1 = __leadConverter.fromLeadType(entity.getLeadType());
        statement.bindString(5, _tmp_1);
        statement.bindString(6, entity.getLeadKey());
      }
    };
    this.__deletionAdapterOfLead = new EntityDeletionOrUpdateAdapter<Lead>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched on leadKey alone; the other fields of the passed lead play no part.
        return "DELETE FROM `leads` WHERE `leadKey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Lead entity) {
        statement.bindString(1, entity.getLeadKey());
      }
    };
    this.__updateAdapterOfLead = new EntityDeletionOrUpdateAdapter<Lead>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If no row has this leadKey, nothing is changed and no error is raised.
        return "UPDATE OR ABORT `leads` SET `firstName` = ?,`lastName` = ?,`phoneNumber` = ?,`phoneType` = ?,`leadType` = ?,`leadKey` = ? WHERE `leadKey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Lead entity) {
        // Positions 1 to 6 follow the SET list, in the same order as the insert adapter.
        statement.bindString(1, entity.getFirstName());
        statement.bindString(2, entity.getLastName());
        statement.bindString(3, entity.getPhoneNumber());
        final String _tmp = __leadConverter.fromPhoneType(entity.getPhoneType());
        statement.bindString(4, _tmp);
        final String _tmp_1 = __leadConverter.fromLeadType(entity.getLeadType());
        statement.bindString(5, _tmp_1);
        statement.bindString(6, entity.getLeadKey());
        // The seventh parameter is the WHERE leadKey. Because it is the same key as in SET, the
        // row keeps its key.
        statement.bindString(7, entity.getLeadKey());
      }
    };
    this.__preparedStmtOfClearLeads = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM leads";
        return _query;
      }
    };
  }

  /**
   * Deletes all leads from the database.
   */
  @Override
  public void clearLeads() {
    // Fails fast when called from inside a suspending Room transaction, where a blocking call like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLeads.acquire();
    try {
      // setTransactionSuccessful before endTransaction commits the delete; if executeUpdateDelete
      // throws, endTransaction rolls it back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLeads.release(_stmt);
    }
  }

  @Override
  public Object updateLead(final Lead lead, final Continuation<? super Unit> $completion) {
    // The Object return value and the Continuation parameter are the Kotlin suspend calling form.
    // With true, the callable runs on Room's transaction executor and the call resolves to Unit
    // when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is not passed on to the caller.
          __updateAdapterOfLead.handle(lead);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Lead>> observeLeads() {
    final String _sql = "SELECT * FROM leads ORDER BY firstName ASC";
    // The query takes no arguments. It is kept for the life of the LiveData because every
    // invalidation runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again whenever leads is invalidated, so observers get the full list
    // after every change.
    return __db.getInvalidationTracker().createLiveData(new String[] {"leads"}, false, new Callable<List<Lead>>() {
      // The false argument runs this callable outside a transaction, on Room's query executor
      // rather than the main thread.
      @Override
      @Nullable
      public List<Lead> call() throws Exception {
        // With false for maybeCopy, the live cursor is returned directly; null means the query has
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is missing, so a schema mismatch surfaces
          // as an error rather than as wrong data.
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneType");
          final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
          final int _cursorIndexOfLeadKey = CursorUtil.getColumnIndexOrThrow(_cursor, "leadKey");
          // The list is sized to the row count up front; an empty table gives an empty list, never
          // null.
          final List<Lead> _result = new ArrayList<Lead>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Lead _item;
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final PhoneType _tmpPhoneType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPhoneType);
            _tmpPhoneType = __leadConverter.toPhoneType(_tmp);
            final LeadType _tmpLeadType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLeadType);
            _tmpLeadType = __leadConverter.toLeadType(_tmp_1);
            // leadKey is not a constructor argument, so it is set afterwards. Columns are
            // looked up by name, so table column order does not matter.
            _item = new Lead(_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPhoneType,_tmpLeadType);
            final String _tmpLeadKey;
            _tmpLeadKey = _cursor.getString(_cursorIndexOfLeadKey);
            _item.setLeadKey(_tmpLeadKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to RoomSQLiteQuery's pool only when this callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertLead(final Lead lead, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row id that insert produces is discarded; callers receive only Unit.
          __insertionAdapterOfLead.insert(lead);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns all leads in the database.
   * @return List<Lead>
   */
  @Override
  public List<Lead> getAllLeads() {
    // Unlike observeLeads, this query has no ORDER BY, so rows come back in SQLite's own order.
    final String _sql = "SELECT * FROM leads";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneType");
      final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
      final int _cursorIndexOfLeadKey = CursorUtil.getColumnIndexOrThrow(_cursor, "leadKey");
      final List<Lead> _result = new ArrayList<Lead>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Lead _item;
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final PhoneType _tmpPhoneType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPhoneType);
        _tmpPhoneType = __leadConverter.toPhoneType(_tmp);
        final LeadType _tmpLeadType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLeadType);
        _tmpLeadType = __leadConverter.toLeadType(_tmp_1);
        _item = new Lead(_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPhoneType,_tmpLeadType);
        final String _tmpLeadKey;
        _tmpLeadKey = _cursor.getString(_cursorIndexOfLeadKey);
        _item.setLeadKey(_tmpLeadKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used once, so it is released right away, unlike the one in observeLeads.
      _statement.release();
    }
  }

  /**
   * Deletes a lead from the database by its leadKey.
   */
  @Override
  public Object deleteLead(final Lead lead, final Continuation<? super Unit> $completion) {
    // Deletes only the row whose leadKey matches; a lead with no stored row changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As in updateLead, the number of deleted rows is not passed on.
          __deletionAdapterOfLead.handle(lead);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters are needed from the database configuration, because LeadConverter is
  // created directly in this class. LeadDatabase_Impl reports this empty list.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
