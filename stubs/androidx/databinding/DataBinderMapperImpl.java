// Stand-in for androidx.databinding:databinding-runtime (not served): the root mapper that
// DataBindingUtil uses, merging the program's mapper with the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks every known mapper in turn and answers with the first that knows the layout, tag or BR id.
 * The program's mapper is loaded by its class name, so this runtime builds on its own; the
 * mappers it lists in collectDependencies, and theirs, are added once each.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    static final String APP_MAPPER = "com.valdator.mchatmessenger.DataBinderMapperImpl";

    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final Set<Class<?>> mMapperClasses = new HashSet<>();

    DataBinderMapperImpl() {
        DataBinderMapper app;
        try {
            // The library's generated root mapper names the program's mapper directly in its
            // constructor; this stub loads it by class name through reflection, so a missing class
            // fails only at run time, with IllegalStateException.
            app = (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The program's data-binding mapper " + APP_MAPPER
                    + " cannot be loaded", e);
        }
        addMapper(app);
    }

    private void addMapper(DataBinderMapper mapper) {
        if (!mMapperClasses.add(mapper.getClass())) {
            return;
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
