// Stand-in for androidx.databinding:databinding-runtime (not served): ViewDataBinding, the base of
// every generated binding class.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the views of one inflated layout and keeps them in step with the layout's variables.
 * <p>
 * A subclass marks what changed in its dirty flags and calls requestRebind; the rebind runs on
 * the main looper once the root view is attached (and the lifecycle owner, if any, is started),
 * or at once through executePendingBindings. Observables registered with updateRegistration
 * report their changes to onFieldChange, which decides whether they need a rebind. A binding of
 * an included layout hands its rebinds to the binding that contains it.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    /** Root view to its binding. The root keeps its binding alive through mRootAttachListener. */
    private static final Map<View, WeakReference<ViewDataBinding>> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // A detached root binds when it is attached again (mRootAttachListener).
            if (mRoot.isAttachedToWindow()) {
                executePendingBindings();
            }
        }
    };
    /**
     * The library adds its reattach listener only when a scheduled rebind finds the root detached,
     * and removes it after one attach; here the listener stays on the root from setRootTag on and
     * binds on every attach that finds changes pending.
     */
    private final View.OnAttachStateChangeListener mRootAttachListener =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (hasPendingBindings()) {
                        executePendingBindings();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private StartObserver mStartObserver;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The component is checked here but not kept, whereas the library's binding stores it in
        // its mBindingComponent field.
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    /** Copies the variables' current values into the views. Runs only through executePendingBindings. */
    protected abstract void executeBindings();

    /** Marks every binding dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** True while some change has not been bound to the views yet. */
    public abstract boolean hasPendingBindings();

    /** Sets the variable with this BR id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /**
     * Called when the observable registered under localFieldId changes property fieldId (0 for
     * all). True means the change touches the views and a rebind is needed. A binding that
     * registers no observables is never asked and need not override it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library declares onFieldChange abstract; this stub's default answers false, so a
        // subclass that does not override it never rebinds on observable changes.
        return false;
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * While the owner is below STARTED, rebinds wait and run when it starts. Null binds whenever
     * the root is attached.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The library also hands the new owner to every LiveData registration; this stub has no
        // such registrations, so the owner only holds rebinds back until it starts.
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartObserver == null) {
                mStartObserver = new StartObserver(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
    }

    /** Binds whatever is pending now, on the calling thread, which must be the main thread. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            // A change made while binding is bound in the next pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // Unlike the library, no OnRebindCallback is told before the pass or can halt it;
        // executeBindings always runs.
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs the pending bindings of an included layout's binding inside its container's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    /** Schedules executePendingBindings on the main looper, once however often it is asked. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library posts the rebind as a Choreographer frame callback and throws when a binding
        // is built on a thread with no looper; this stub always posts a Runnable to the main
        // looper's handler and checks no thread.
        mMainHandler.post(mRebindRunnable);
    }

    /** Makes an included layout's binding rebind as part of this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Records this binding as the binding of its root view, where DataBindingUtil finds it. */
    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            // The library keeps the binding in the root's own view tag under R.id.dataBinding;
            // this stub keeps it in a static map that holds its keys weakly instead.
            sRootBindings.put(view, new WeakReference<>(this));
        }
        view.addOnAttachStateChangeListener(mRootAttachListener);
    }

    /** The binding whose root view this is, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (sRootBindings) {
            WeakReference<ViewDataBinding> ref = sRootBindings.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /** Stops listening to every registered observable. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            unregisterFrom(i);
        }
    }

    /**
     * Listens to observable under localFieldId instead of whatever was registered there (null
     * stops listening). True if the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PROPERTY_LISTENER);
    }

    /**
     * The library also has overloads for ObservableMap and LiveData; this stub can listen only to
     * an Observable or an ObservableList.
     */
    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable, LIST_LISTENER);
    }

    private boolean updateRegistration(int localFieldId, Object target, ListenerFactory factory) {
        if (target == null) {
            return unregisterFrom(localFieldId);
        }
        FieldListener current = mLocalFieldObservers[localFieldId];
        if (current != null) {
            if (current.mTarget == target) {
                return false;
            }
            unregisterFrom(localFieldId);
        }
        FieldListener listener = factory.create(this, localFieldId);
        mLocalFieldObservers[localFieldId] = listener;
        listener.listenTo(target);
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            return false;
        }
        mLocalFieldObservers[localFieldId] = null;
        listener.stop();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Builds a binding of layoutId, used by the generated XBinding.inflate methods. The component
     * is passed as an Object, and must be a DataBindingComponent or null.
     */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /** Binds an inflated root view of layoutId, used by the generated XBinding.bind methods. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The binding component must be a DataBindingComponent, not "
                    + bindingComponent.getClass().getName());
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Collects the views of a layout into an array of numBindings slots. A slot is filled by the
     * root (tag "layout/name_N" gives slot N), by a view tagged "binding_N", or by a view whose id
     * viewsWithIds maps to the slot. Where includes lists layouts included directly in the view of
     * slot N, each such child (its root tagged "layout/included_0") is bound with its own binding,
     * which fills the slot given for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(bindingComponent, root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void collectViews(DataBindingComponent bindingComponent, View view, boolean isRoot,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) {
            // Already the root of another binding.
            return;
        }
        int slot = taggedSlot(view, isRoot);
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0 && bindings[idSlot] == null) {
                bindings[idSlot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = slot >= 0 && includes != null ? includes.layouts[slot] : null;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedNames == null ? -1 : findInclude(child, includedNames, nextInclude);
            if (include >= 0) {
                nextInclude = include + 1;
                bindings[includes.indexes[slot][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][include]);
            } else {
                collectViews(bindingComponent, child, false, bindings, includes, viewsWithIds);
            }
        }
    }

    /** The slot a view's tag gives it, or -1. Only the root is placed by a "layout/" tag. */
    private static int taggedSlot(View view, boolean isRoot) {
        if (!(view.getTag() instanceof String)) {
            return -1;
        }
        String tag = (String) view.getTag();
        if (tag.startsWith(BINDING_TAG_PREFIX)) {
            return parseIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (isRoot && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            return parseIndex(tag, tag.lastIndexOf('_') + 1);
        }
        return -1;
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Index in names, from first on, of the layout whose root this child is, or -1. */
    private static int findInclude(View child, String[] names, int first) {
        if (!(child.getTag() instanceof String)) {
            return -1;
        }
        String tag = (String) child.getTag();
        int slash = tag.indexOf('/');
        // The library also binds an included merge layout, whose roots are tagged name_0, name_1
        // and so on, as one View[] binding; here only a root tagged _0 is matched and bound alone,
        // and the later roots are walked as plain views.
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || slash < 0 || !tag.endsWith("_0")) {
            return -1;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int i = first; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The value of a nullable Boolean in an expression, false for null. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // The library falls back to Resources.getColor below API 23; this stub always calls
        // Context.getColor, which exists only from API 23.
        return view.getContext().getColor(resourceId);
    }

    /**
     * The layouts included directly in a bound view: for the view in binding slot N, the included
     * layouts' names, the slots their bindings fill and their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private interface ListenerFactory {
        FieldListener create(ViewDataBinding binding, int localFieldId);
    }

    private static final ListenerFactory PROPERTY_LISTENER = PropertyListener::new;
    private static final ListenerFactory LIST_LISTENER = ListListener::new;

    /**
     * Listens to one observable for one local field. It holds its binding weakly, so an
     * observable that outlives the views does not keep them.
     */
    private abstract static class FieldListener {
        final WeakReference<ViewDataBinding> mBinding;
        final int mLocalFieldId;
        Object mTarget;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        void listenTo(Object target) {
            mTarget = target;
            add(target);
        }

        void stop() {
            if (mTarget != null) {
                remove(mTarget);
                mTarget = null;
            }
        }

        void changed(Object sender, int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                stop();
            } else if (sender == mTarget) {
                binding.handleFieldChange(mLocalFieldId, sender, fieldId);
            }
        }

        abstract void add(Object target);

        abstract void remove(Object target);
    }

    private static final class PropertyListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(sender, propertyId);
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void add(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void remove(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class ListListener extends FieldListener {
        private final ObservableList.OnListChangedCallback mCallback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                changed(sender, 0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                changed(sender, 0);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                changed(sender, 0);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                changed(sender, 0);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                changed(sender, 0);
            }
        };

        ListListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void add(Object target) {
            ((ObservableList) target).addOnListChangedCallback(mCallback);
        }

        @Override
        void remove(Object target) {
            ((ObservableList) target).removeOnListChangedCallback(mCallback);
        }
    }

    /** Runs the rebinds held back while the lifecycle owner was below STARTED. */
    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        StartObserver(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                source.getLifecycle().removeObserver(this);
            } else if (event == Lifecycle.Event.ON_START) {
                binding.executePendingBindings();
            }
        }
    }
}
