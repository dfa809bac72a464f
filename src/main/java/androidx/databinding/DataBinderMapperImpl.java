package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads, as the data-binding compiler writes it for the app: the
 * modules' mappers, which bring their own dependencies in.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tv.solrozo.modules.main.DataBinderMapperImpl());
    addMapper(new tv.solrozo.modules.ktv.DataBinderMapperImpl());
  }
}
