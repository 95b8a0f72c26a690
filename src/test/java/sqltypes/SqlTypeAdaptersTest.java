/*
 * Checks that the SqlTypeAdapters factories let Gson write java.sql Date, Time and Timestamp and
 * read them back.
 */
package sqltypes;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;

public class SqlTypeAdaptersTest {

  /**
   * All three factories must be registered, or Gson would have no adapter from them for that type.
   */
  private final Gson gson = new GsonBuilder()
      .registerTypeAdapterFactory(SqlTypeAdapters.dateFactory)
      .registerTypeAdapterFactory(SqlTypeAdapters.timeFactory)
      .registerTypeAdapterFactory(SqlTypeAdapters.timestampFactory)
      .create();

  @Test
  public void roundTripsTheSqlTypes() {
    Date date = Date.valueOf("2020-03-15");
    Time time = Time.valueOf("15:15:00");
    Timestamp timestamp = Timestamp.valueOf("2020-03-15 10:20:30");

    // Each value is written to JSON and parsed back, and must equal the value it started from.
    assertEquals(date, gson.fromJson(gson.toJson(date), Date.class));
    assertEquals(time, gson.fromJson(gson.toJson(time), Time.class));
    assertEquals(timestamp, gson.fromJson(gson.toJson(timestamp), Timestamp.class));
  }

  /**
   * Text that does not parse as a date makes fromJson throw JsonSyntaxException.
   */
  @Test(expected = JsonSyntaxException.class)
  public void refusesAMalformedDate() {
    gson.fromJson("\"not a date\"", Date.class);
  }
}
