// Stands in for the data-binding compiler's generated glue: the module-level mapper that
// DataBindingUtil instantiates. It merges in the app's own mapper, which lists its dependencies'
// mappers in turn. Not shipped in any served artifact.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cydenex.wanwujie.cport.DataBinderMapperImpl());
  }
}
