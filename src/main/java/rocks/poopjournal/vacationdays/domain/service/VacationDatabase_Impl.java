package rocks.poopjournal.vacationdays.domain.service;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class VacationDatabase_Impl extends VacationDatabase {
  private static final String IDENTITY_HASH = "5d1f0f4c8a3e4b2a9c7e6d5b4a3f2e1d";

  private volatile VacationDao _vacationDao;

  private volatile VacationNumberDao _vacationNumberDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    return new RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `vacationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT, `type` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `vacationNumberTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `numberOfVacation` INTEGER NOT NULL, `name` TEXT, `currentYear` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `vacationTable`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `vacationNumberTable`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsVacationTable = new HashMap<String, TableInfo.Column>(5);
        _columnsVacationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationTable.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationTable.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Map<String, TableInfo.Column> _columnsVacationNumberTable = new HashMap<String, TableInfo.Column>(4);
        _columnsVacationNumberTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationNumberTable.put("numberOfVacation", new TableInfo.Column("numberOfVacation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationNumberTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationNumberTable.put("currentYear", new TableInfo.Column("currentYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo[] _expected = new TableInfo[] {
            new TableInfo("vacationTable", _columnsVacationTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)),
            new TableInfo("vacationNumberTable", _columnsVacationNumberTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0))};
        for (final TableInfo _info : _expected) {
          final TableInfo _existing = TableInfo.Companion.read(connection, _info.name);
          if (!_info.equals(_existing)) {
            return new RoomOpenDelegate.ValidationResult(false, _info.name + "(rocks.poopjournal.vacationdays.data).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vacationTable", "vacationNumberTable");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "vacationTable", "vacationNumberTable");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VacationDao.class, VacationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VacationNumberDao.class, VacationNumberDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public VacationDao vacationDao() {
    if (_vacationDao != null) {
      return _vacationDao;
    } else {
      synchronized(this) {
        if(_vacationDao == null) {
          _vacationDao = new VacationDao_Impl(this);
        }
        return _vacationDao;
      }
    }
  }

  @Override
  public VacationNumberDao vacationNumberDao() {
    if (_vacationNumberDao != null) {
      return _vacationNumberDao;
    } else {
      synchronized(this) {
        if(_vacationNumberDao == null) {
          _vacationNumberDao = new VacationNumberDao_Impl(this);
        }
        return _vacationNumberDao;
      }
    }
  }
}
