/*
 * Handles java.sql.Timestamp by delegating to the adapter Gson has for java.util.Date. The JSON
 * form therefore follows that adapter's settings, and reading wraps the resulting milliseconds in
 * a new Timestamp.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapter for java.sql.Timestamp.
 * This adapter delegates to the java.util.Date adapter.
 */
class SqlTimestampAdapter extends TypeAdapter {

  static final TypeAdapterFactory factory = new TypeAdapterFactory() {

    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      if (type.getRawType() != Timestamp.class) {
        return null;
      }
      // Looked up from the Gson instance creating this adapter, so that instance's date
      // configuration applies.
      final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
      return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
    }
  };

  private final TypeAdapter<Date> dateAdapter;

  private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    writeTimestamp(out, (Timestamp) value);
  }

  @Override public Timestamp read(JsonReader in) throws IOException {
    Date date = dateAdapter.read(in);
    // Null passes through unchanged. Only the milliseconds the Date carries are restored.
    return (date != null) ? new Timestamp(date.getTime()) : null;
  }

  public void writeTimestamp(JsonWriter out, Timestamp value) throws IOException {
    // A Timestamp is a java.util.Date, so the date adapter writes it directly, null included.
    dateAdapter.write(out, value);
  }
}
