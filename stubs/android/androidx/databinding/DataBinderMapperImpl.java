// Stand-in for the mapper that the data-binding compiler generates for the app: it joins the
// app's own com.cf.jgpdf.DataBinderMapperImpl, found by name while that class is not yet built.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.cf.jgpdf.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        }
    }
}
