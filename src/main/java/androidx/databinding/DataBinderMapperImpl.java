/*
 * Builds the runtime's top-level mapper by registering the app's mapper once, in the constructor,
 * so lookups can reach the app's layouts.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by this name: it joins the app's mapper, which maps
 * the app's layouts to their binding classes, and the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.teltevan.soulsoother.DataBinderMapperImpl());
    }
}
