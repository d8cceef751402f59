package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads: the app's mapper and, through it, the adapters'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new a.com.happy.step.DataBinderMapperImpl());
    }
}
