package com.syvalix.cincagent.model.db;

import android.database.Cursor;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of {@link LeadDao} backed by the lead_table.
 */
public final class LeadDaoImpl implements LeadDao {
    /**
     * Turns PhoneType and LeadType into the stored strings and back; reads and writes must use the
     * same mapping.
     */
    private final DBLead.Converters __converters = new DBLead.Converters();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DBLead> __insertionAdapterOfDBLead;
    private final EntityDeletionOrUpdateAdapter<DBLead> __deletionAdapterOfDBLead;
    private final EntityDeletionOrUpdateAdapter<DBLead> __updateAdapterOfDBLead;
    private final SharedSQLiteStatement __preparedStmtOfRemoveLeads;

    public LeadDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Parameter indexes 1 to 6 follow the column order in createQuery; changing one without
        // the other stores values in the wrong columns.
        __insertionAdapterOfDBLead = new EntityInsertionAdapter<DBLead>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DBLead value) {
                // Every lead_table column is NOT NULL, so a null bound here makes the write fail
                // instead of storing an empty value.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhoneNumber());
                }
                String _phoneType = LeadDaoImpl.this.__converters.fromPhoneType(value.getPhoneType());
                if (_phoneType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _phoneType);
                }
                String _leadType = LeadDaoImpl.this.__converters.fromLeadType(value.getLeadType());
                if (_leadType == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _leadType);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE: adding a lead whose id already exists overwrites that row rather
                // than failing.
                return "INSERT OR REPLACE INTO `lead_table`(`id`,`first_name`,`last_name`,`phone_number`,`phone_type`,`lead_type`) VALUES (?,?,?,?,?,?)";
            }
        };
        __deletionAdapterOfDBLead = new EntityDeletionOrUpdateAdapter<DBLead>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DBLead value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }

            @Override
            public String createQuery() {
                // Rows are matched on id alone; the other fields of the passed lead play no part.
                return "DELETE FROM `lead_table` WHERE `id` = ?";
            }
        };
        __updateAdapterOfDBLead = new EntityDeletionOrUpdateAdapter<DBLead>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DBLead value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhoneNumber());
                }
                String _phoneType = LeadDaoImpl.this.__converters.fromPhoneType(value.getPhoneType());
                if (_phoneType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _phoneType);
                }
                String _leadType = LeadDaoImpl.this.__converters.fromLeadType(value.getLeadType());
                if (_leadType == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _leadType);
                }
                // The seventh parameter is the WHERE id. Because it is the same id as in SET, the
                // row keeps its key.
                if (value.getId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getId());
                }
            }

            @Override
            public String createQuery() {
                // If no row has this id, nothing is changed and no error is raised.
                return "UPDATE OR ABORT `lead_table` SET `id` = ?,`first_name` = ?,`last_name` = ?,`phone_number` = ?,`phone_type` = ?,`lead_type` = ? WHERE `id` = ?";
            }
        };
        __preparedStmtOfRemoveLeads = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM lead_table";
            }
        };
    }

    /**
     * Deletes all leads from the database.
     */
    @Override
    public void removeLeads() {
        // Synchronous call, so it must run off the main thread. The shared statement is released
        // in finally so it can be reused even if the delete fails.
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLeads.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveLeads.release(_stmt);
        }
    }

    @Override
    public Object updateLead(final DBLead lead, Continuation<? super Unit> continuation) {
        // Runs the update off the main thread in a transaction for a Kotlin suspend caller; a
        // failure in handle skips setTransactionSuccessful and rolls back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                LeadDaoImpl.this.__db.beginTransaction();
                try {
                    LeadDaoImpl.this.__updateAdapterOfDBLead.handle(lead);
                    LeadDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LeadDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<DBLead>> observeLeads() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lead_table", 0);
        // The callable runs again whenever lead_table is invalidated, so observers get the full
        // list after every change.
        return __db.getInvalidationTracker().createLiveData(new String[]{"lead_table"}, false, new Callable<List<DBLead>>() {
            @Override
            public List<DBLead> call() throws Exception {
                final Cursor _cursor = DBUtil.query(LeadDaoImpl.this.__db, _statement, false);
                final List<DBLead> _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
                    final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
                    final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "lead_type");
                    // Sized from the row count, since every row becomes one item.
                    _result = new ArrayList<DBLead>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _firstName = _cursor.getString(_cursorIndexOfFirstName);
                        final String _lastName = _cursor.getString(_cursorIndexOfLastName);
                        final String _phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        final String _phoneTypeValue = _cursor.getString(_cursorIndexOfPhoneType);
                        final PhoneType _phoneType = LeadDaoImpl.this.__converters.toPhoneType(_phoneTypeValue);
                        final String _leadTypeValue = _cursor.getString(_cursorIndexOfLeadType);
                        final LeadType _leadType = LeadDaoImpl.this.__converters.toLeadType(_leadTypeValue);
                        // id is not a constructor argument, so it is set afterwards. Columns are
                        // looked up by name, so table column order does not matter.
                        final DBLead _item = new DBLead(_firstName, _lastName, _phoneNumber, _phoneType, _leadType);
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object addLead(final DBLead lead, Continuation<? super Unit> continuation) {
        // Same transaction pattern as updateLead, through the insert adapter and its OR REPLACE
        // statement.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                LeadDaoImpl.this.__db.beginTransaction();
                try {
                    LeadDaoImpl.this.__insertionAdapterOfDBLead.insert(lead);
                    LeadDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LeadDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns all leads in the database.
     * @return List<DBLead>
     */
    @Override
    public List<DBLead> getAllLeads() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lead_table", 0);
        // Synchronous read: it throws if called on the main thread. The cursor and statement are
        // released in finally, even when mapping a row fails.
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        final List<DBLead> _result;
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "lead_type");
            _result = new ArrayList<DBLead>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _firstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _lastName = _cursor.getString(_cursorIndexOfLastName);
                final String _phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                final String _phoneTypeValue = _cursor.getString(_cursorIndexOfPhoneType);
                final PhoneType _phoneType = __converters.toPhoneType(_phoneTypeValue);
                final String _leadTypeValue = _cursor.getString(_cursorIndexOfLeadType);
                final LeadType _leadType = __converters.toLeadType(_leadTypeValue);
                final DBLead _item = new DBLead(_firstName, _lastName, _phoneNumber, _phoneType, _leadType);
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Deletes a lead from the database by its id.
     */
    @Override
    public Object removeLead(final DBLead lead, Continuation<? super Unit> continuation) {
        // Deletes only the row whose id matches; a lead with no stored row changes nothing.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                LeadDaoImpl.this.__db.beginTransaction();
                try {
                    LeadDaoImpl.this.__deletionAdapterOfDBLead.handle(lead);
                    LeadDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LeadDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
