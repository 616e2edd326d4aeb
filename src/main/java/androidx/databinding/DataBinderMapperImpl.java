package androidx.databinding;

/**
 * Build glue, normally written by the data binding compiler: DataBindingUtil's static
 * initializer does {@code new androidx.databinding.DataBinderMapperImpl()} and the runtime AAR
 * does not ship it. It hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solsazo.tygsmusic.DataBinderMapperImpl());
  }
}
