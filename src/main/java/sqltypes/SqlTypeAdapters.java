package sqltypes;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

/**
 * Type adapters for java.sql types.
 *
 * This class provides type adapter factories for the following
 * classes
 * <ul>
 * <li> java.sql.Date</li>
 * <li> java.sql.Time</li>
 * <li> java.sql.Timestamp</li>
 * </ul>
 */
public abstract class SqlTypeAdapters {

  /**
   * Whether java.sql.Date could be loaded. When false, all other fields
   * of this class are null.
   */
  public static final boolean sqlAvailable;
  static {
    // Probes for java.sql at class load; on runtimes without it every factory and date type below
    // stays null, so callers must check sqlAvailable first.
    boolean isAvailable = false;
    try {
      Class.forName("java.sql.Date");
      isAvailable = true;
    }
    catch (ClassNotFoundException e) {
      // ignore
    }
    sqlAvailable = isAvailable;
  }

  /** Factory for java.sql.Date adapters. */
  public static TypeAdapterFactory dateFactory;

  /** Factory for java.sql.Timestamp adapters. */
  public static TypeAdapterFactory timestampFactory;

  /** Factory for java.sql.Time adapters. */
  public static TypeAdapterFactory timeFactory;

  /** Date type that converts a java.util.Date into a java.sql.Date. */
  public static DefaultDateTypeAdapter.DateType dateType;

  /** Date type that converts a java.util.Date into a java.sql.Timestamp. */
  public static DefaultDateTypeAdapter.DateType timestampType;

  static {
    // The java.sql types are only referenced inside this branch, so nothing here touches them when
    // the probe failed.
    if (sqlAvailable) {
      dateType = new DefaultDateTypeAdapter.DateType(Date.class) {
        @Override
        protected Date deserialize(java.util.Date date) {
          // Keeps only the millisecond value of the parsed java.util.Date.
          return new Date(date.getTime());
        }
      };

      timestampType = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
        @Override
        protected Timestamp deserialize(java.util.Date date) {
          return new Timestamp(date.getTime());
        }
      };  

      dateFactory = SqlDateAdapter.factory;
      timeFactory = SqlTimeAdapter.factory;
      timestampFactory = SqlTimestampAdapter.factory;
    }
    else {
      dateType = null;
      timestampType = null;

      dateFactory = null;
      timeFactory = null;
      timestampFactory = null;
    }
  }
}
