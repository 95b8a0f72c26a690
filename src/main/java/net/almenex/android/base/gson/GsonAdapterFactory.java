/*
 * Supplies a new StringTypeAdapter when the requested token's a field is String.class, and null
 * for every other type.
 */
package net.almenex.android.base.gson;

import mnetinternal.Gson;
import mnetinternal.StringTypeAdapter;
import mnetinternal.TypeAdapter;
import mnetinternal.TypeAdapterFactory;
import mnetinternal.TypeToken;

public final class GsonAdapterFactory implements TypeAdapterFactory {

  @Override
  @SuppressWarnings("unchecked")
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (type.a != String.class) return null;
    return (TypeAdapter<T>) new StringTypeAdapter();
  }
}
