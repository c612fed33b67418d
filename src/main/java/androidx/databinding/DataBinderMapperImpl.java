package androidx.databinding;

/**
 * The app's entry into data binding, in the form the data-binding compiler generates: DataBindingUtil
 * looks layouts up through it, and it hands them to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.ralnofen.omsandroid.DataBinderMapperImpl());
  }
}
