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

import rocks.poopjournal.vacationdays.data.VacationData;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class VacationDao_Impl implements VacationDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<VacationData> __insertAdapterOfVacationData;

  private final EntityDeleteOrUpdateAdapter<VacationData> __deleteAdapterOfVacationData;

  private final EntityDeleteOrUpdateAdapter<VacationData> __updateAdapterOfVacationData;

  public VacationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVacationData = new EntityInsertAdapter<VacationData>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `vacationTable` (`id`,`title`,`startDate`,`endDate`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VacationData entity) {
        statement.bindLong(1, entity.getId());
        bindColumns(statement, entity);
      }
    };
    this.__deleteAdapterOfVacationData = new EntityDeleteOrUpdateAdapter<VacationData>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `vacationTable` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VacationData entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfVacationData = new EntityDeleteOrUpdateAdapter<VacationData>() {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `vacationTable` SET `id` = ?,`title` = ?,`startDate` = ?,`endDate` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VacationData entity) {
        statement.bindLong(1, entity.getId());
        bindColumns(statement, entity);
        statement.bindLong(6, entity.getId());
      }
    };
  }

  private static void bindColumns(final SQLiteStatement statement, final VacationData entity) {
    statement.bindText(2, entity.getTitle());
    statement.bindText(3, entity.getStartDate());
    if (entity.getEndDate() == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.getEndDate());
    }
    statement.bindText(5, entity.getType());
  }

  @Override
  public Object insert(final VacationData vacationData,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfVacationData.insert(_connection, vacationData);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final VacationData vacationData,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfVacationData.handle(_connection, vacationData);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final VacationData vacationData,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfVacationData.handle(_connection, vacationData);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<VacationData>> getAllVacations() {
    final String _sql = "SELECT * FROM vacationTable";
    return FlowUtil.createFlow(__db, false, new String[] {"vacationTable"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<VacationData> _result = new ArrayList<VacationData>();
        while (_stmt.step()) {
          _result.add(readVacationData(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getVacationById(final int id,
      final Continuation<? super VacationData> $completion) {
    final String _sql = "SELECT * FROM vacationTable WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, id);
        return _stmt.step() ? readVacationData(_stmt) : null;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  private static VacationData readVacationData(final SQLiteStatement _stmt) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
    final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
    final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDate");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
    final String _tmpEndDate;
    if (_stmt.isNull(_columnIndexOfEndDate)) {
      _tmpEndDate = null;
    } else {
      _tmpEndDate = _stmt.getText(_columnIndexOfEndDate);
    }
    return new VacationData((int) (_stmt.getLong(_columnIndexOfId)), _stmt.getText(_columnIndexOfTitle),
        _stmt.getText(_columnIndexOfStartDate), _tmpEndDate, _stmt.getText(_columnIndexOfType));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
