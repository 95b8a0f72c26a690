package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it merges the app's own mapper (which
 * adds the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Mappers are added at construction, so they are in place before the first binding lookup.
   */
  DataBinderMapperImpl() {
    addMapper(new com.gallemex.barcodescannerforebay.DataBinderMapperImpl());
  }
}
