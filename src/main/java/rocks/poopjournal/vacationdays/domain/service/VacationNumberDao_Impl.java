package rocks.poopjournal.vacationdays.domain.service;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.processing.Generated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import rocks.poopjournal.vacationdays.data.VacationNumber;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class VacationNumberDao_Impl implements VacationNumberDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<VacationNumber> __insertAdapterOfVacationNumber;

  private final EntityDeleteOrUpdateAdapter<VacationNumber> __deleteAdapterOfVacationNumber;

  private final EntityDeleteOrUpdateAdapter<VacationNumber> __updateAdapterOfVacationNumber;

  public VacationNumberDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVacationNumber = new EntityInsertAdapter<VacationNumber>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `vacationNumberTable` (`id`,`numberOfVacation`,`name`,`currentYear`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VacationNumber entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNumberOfVacation());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getCurrentYear() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCurrentYear());
        }
      }
    };
    this.__deleteAdapterOfVacationNumber = new EntityDeleteOrUpdateAdapter<VacationNumber>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `vacationNumberTable` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VacationNumber entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfVacationNumber = new EntityDeleteOrUpdateAdapter<VacationNumber>() {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `vacationNumberTable` SET `id` = ?,`numberOfVacation` = ?,`name` = ?,`currentYear` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VacationNumber entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNumberOfVacation());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getCurrentYear() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCurrentYear());
        }
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final VacationNumber vacationNumber,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfVacationNumber.insert(_connection, vacationNumber);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteVacationNumber(final VacationNumber vacationNumber,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfVacationNumber.handle(_connection, vacationNumber);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final VacationNumber vacationNumber,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfVacationNumber.handle(_connection, vacationNumber);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getVacationNumberById(final int id,
      final Continuation<? super VacationNumber> $completion) {
    final String _sql = "SELECT * FROM vacationNumberTable WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfNumberOfVacation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfVacation");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCurrentYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentYear");
        final VacationNumber _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpNumberOfVacation;
          _tmpNumberOfVacation = (int) (_stmt.getLong(_columnIndexOfNumberOfVacation));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpCurrentYear;
          if (_stmt.isNull(_columnIndexOfCurrentYear)) {
            _tmpCurrentYear = null;
          } else {
            _tmpCurrentYear = _stmt.getText(_columnIndexOfCurrentYear);
          }
          _result = new VacationNumber(_tmpId,_tmpNumberOfVacation,_tmpName,_tmpCurrentYear);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<List<VacationNumber>> getAllVacationNumbers() {
    final String _sql = "SELECT * FROM vacationNumberTable";
    return FlowUtil.createFlow(__db, false, new String[] {"vacationNumberTable"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfNumberOfVacation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfVacation");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCurrentYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentYear");
        final List<VacationNumber> _result = new ArrayList<VacationNumber>();
        while (_stmt.step()) {
          final VacationNumber _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpNumberOfVacation;
          _tmpNumberOfVacation = (int) (_stmt.getLong(_columnIndexOfNumberOfVacation));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpCurrentYear;
          if (_stmt.isNull(_columnIndexOfCurrentYear)) {
            _tmpCurrentYear = null;
          } else {
            _tmpCurrentYear = _stmt.getText(_columnIndexOfCurrentYear);
          }
          _item = new VacationNumber(_tmpId,_tmpNumberOfVacation,_tmpName,_tmpCurrentYear);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getVacationNumber(final String year,
      final Continuation<? super VacationNumber> $completion) {
    final String _sql = "SELECT * FROM vacationNumberTable WHERE name = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (year == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, year);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfNumberOfVacation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfVacation");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCurrentYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentYear");
        final VacationNumber _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpNumberOfVacation;
          _tmpNumberOfVacation = (int) (_stmt.getLong(_columnIndexOfNumberOfVacation));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpCurrentYear;
          if (_stmt.isNull(_columnIndexOfCurrentYear)) {
            _tmpCurrentYear = null;
          } else {
            _tmpCurrentYear = _stmt.getText(_columnIndexOfCurrentYear);
          }
          _result = new VacationNumber(_tmpId,_tmpNumberOfVacation,_tmpName,_tmpCurrentYear);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLatestVacationNumber(final Continuation<? super VacationNumber> $completion) {
    final String _sql = "SELECT * FROM vacationNumberTable ORDER BY id DESC LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfNumberOfVacation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfVacation");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCurrentYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currentYear");
        final VacationNumber _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpNumberOfVacation;
          _tmpNumberOfVacation = (int) (_stmt.getLong(_columnIndexOfNumberOfVacation));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpCurrentYear;
          if (_stmt.isNull(_columnIndexOfCurrentYear)) {
            _tmpCurrentYear = null;
          } else {
            _tmpCurrentYear = _stmt.getText(_columnIndexOfCurrentYear);
          }
          _result = new VacationNumber(_tmpId,_tmpNumberOfVacation,_tmpName,_tmpCurrentYear);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
