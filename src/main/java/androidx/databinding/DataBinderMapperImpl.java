// Generated form: the mapper DataBindingUtil loads, merging the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talvarex.DataBinderMapperImpl());
  }
}
