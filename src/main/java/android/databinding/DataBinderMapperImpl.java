package android.databinding;

/**
 * The app's root mapper, which DataBindingUtil asks for every binding: the app's own mapper and,
 * through its collectDependencies, those of the libraries.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenvarix.bellasante.DataBinderMapperImpl());
    }
}
