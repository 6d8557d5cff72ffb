package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name (the data-binding compiler would
 * generate it): it joins the mappers of the app's modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jz.common.DataBinderMapperImpl());
        addMapper(new com.jz.platform.jz.DataBinderMapperImpl());
        addMapper(new com.jz.main.DataBinderMapperImpl());
    }
}
