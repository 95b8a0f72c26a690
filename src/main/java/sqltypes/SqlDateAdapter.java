/*
 * Lets Gson convert java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern. The
 * factory creates an adapter only when the requested raw type is exactly java.sql.Date, and each
 * adapter owns one SimpleDateFormat.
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Adapter for java.sql.Date. The DateFormat is shared by all calls, so
 * access to it is synchronized.
 */
final class SqlDateAdapter extends TypeAdapter {

  static final TypeAdapterFactory factory = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Null tells Gson to try its next factory. Because of the == check, subclasses of
      // java.sql.Date are not matched.
      return type.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
    }
  };

  /**
   * Uses the default locale and time zone, so month names and the parsed day depend on device
   * settings.
   */
  private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

  private SqlDateAdapter() {
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    writeDate(out, (Date) value);
  }

  @Override public Date read(JsonReader in) throws IOException {
    // A JSON null is consumed and read as a null date.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    try {
      synchronized (this) {
        java.util.Date date = format.parse(s);
        // Only the parsed milliseconds carry over, midnight of that day in the default zone.
        return new Date(date.getTime());
      }
    } catch (ParseException e) {
      // Parse failures become JsonSyntaxException naming the input and its JSON path.
      throw new JsonSyntaxException(
          "Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
    }
  }

  public void writeDate(JsonWriter out, Date value) throws IOException {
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
