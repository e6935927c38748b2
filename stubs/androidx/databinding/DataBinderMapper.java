// Stand-in for androidx.databinding:databinding-runtime (not served): DataBinderMapper.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns layout ids and root tags of one module into its binding classes. Each module (the
 * program and every library with bound layouts) has one; DataBindingUtil asks them through the
 * merged root mapper.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout inflated to a single root, or null if the layout is not this module's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding for a layout inflated to several roots (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/item_user_0", or 0 if the tag is not this module's. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null if this module does not know it. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one uses. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
