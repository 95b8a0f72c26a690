/*
 * Serializes java.sql.Time as a 12-hour string with seconds and an AM/PM marker, and parses that
 * form back. The factory serves only the exact Time class, and each adapter guards its own
 * SimpleDateFormat with its monitor because the formatter keeps state between calls.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Adapter for java.sql.Time. */
final class SqlTimeAdapter extends TypeAdapter {

  static final TypeAdapterFactory factory = new TypeAdapterFactory() {

    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returns null for every other type so Gson keeps looking. Time subclasses are not matched.
      return type.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
    }
  };

  /**
   * For example, 15:05:09 is written as "03:05:09 PM" in an English default locale. No date part
   * is written, so parsed values fall on the epoch day in the default zone.
   */
  private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeAdapter() {
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    writeTime(out, (Time) value);
  }

  @Override public Time read(JsonReader in) throws IOException {
    // A JSON null is consumed and yields null.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    try {
      synchronized (this) {
        Date date = format.parse(s);
        // Only the milliseconds of the parsed Date are kept.
        return new Time(date.getTime());
      }
    } catch (ParseException e) {
      // Wraps the ParseException with the input and path so the failing JSON location is visible.
      throw new JsonSyntaxException(
          "Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
    }
  }

  public void writeTime(JsonWriter out, Time value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    String s;
    synchronized (this) {
      s = format.format(value);
    }
    out.value(s);
  }
}
