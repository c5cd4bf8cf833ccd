package androidx.databinding;

/**
 * The top-level mapper that the data-binding compiler generates and DataBindingUtil instantiates: it adds
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new co.meltato.DataBinderMapperImpl());
    }
}
