package androidx.databinding;

/**
 * Written by hand (there is no data-binding compiler in this build): the app-level mapper that
 * DataBindingUtil instantiates. The app module's mapper brings the other modules' mappers in
 * through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrimex.gtacv3.DataBinderMapperImpl());
    }
}
