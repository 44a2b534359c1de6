package androidx.databinding;

/**
 * What the data-binding compiler generates as the runtime's entry mapper: the app's own layouts
 * (com.talbevia.skyticket.DataBinderMapperImpl) and, through its dependencies, the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talbevia.skyticket.DataBinderMapperImpl());
    }
}
