// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (not served here), with
// the members the hand-written *BindingImpl classes call: finding the bound views (mapBindings),
// listening to ObservableField / LiveData slots, and rebinding on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

@SuppressWarnings("unchecked")
public abstract class ViewDataBinding extends BaseObservable {
    private final View mRoot;
    /** Per local field slot: the observed ObservableField / LiveData, and the listener put on it. */
    private final Object[] mTargets;
    private final Object[] mListeners;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            // The library waits until the root is attached to a window before rebinding, but this
            // stub rebinds at once.
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mExecuting;
    private boolean mInLiveDataRegister;
    private LifecycleOwner mLifecycleOwner;

    /** Included layouts of a binding; none of this project's layouts include another. */
    public static class IncludedLayouts {
    }

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mTargets = new Object[localFieldCount];
        mListeners = new Object[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /** Nothing here looks a binding up by its root view, so there is nothing to record. */
    protected void setRootTag(View view) {
    }

    /** Schedules one executePendingBindings on the main looper; further requests before it runs join it. */
    protected void requestRebind() {
        // Unlike the library, this posts even when the lifecycle owner has not started, and it
        // posts through a Handler rather than on the next Choreographer frame.
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now (on the main thread). */
    public void executePendingBindings() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    /** LiveData slots are observed only while an owner is set; a new owner takes them over. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == mLifecycleOwner) {
            return;
        }
        mLifecycleOwner = owner;
        for (int i = 0; i < mTargets.length; i++) {
            if (mTargets[i] instanceof LiveData) {
                observe(i);
            }
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateSlot(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateSlot(localFieldId, observable);
    }

    private boolean updateSlot(int id, Object target) {
        if (mTargets[id] == target) {
            return false;
        }
        Object old = mTargets[id];
        if (old instanceof LiveData) {
            ((LiveData<?>) old).removeObserver((Observer<Object>) mListeners[id]);
        } else if (old instanceof Observable) {
            ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) mListeners[id]);
        }
        // The library holds these listeners through weak references, but here the observed object
        // keeps a strong reference to the binding.
        mTargets[id] = target;
        mListeners[id] = null;
        if (target instanceof LiveData) {
            mListeners[id] = (Observer<Object>) value -> handleFieldChange(id, target, 0);
            observe(id);
        } else if (target instanceof Observable) {
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    handleFieldChange(id, sender, propertyId);
                }
            };
            mListeners[id] = callback;
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    private void observe(int id) {
        LiveData<?> liveData = (LiveData<?>) mTargets[id];
        Observer<Object> observer = (Observer<Object>) mListeners[id];
        liveData.removeObserver(observer);
        if (mLifecycleOwner == null) {
            return;
        }
        // The binding has just read the value, so the first delivery on observing is not a change.
        mInLiveDataRegister = true;
        try {
            liveData.observe(mLifecycleOwner, observer);
        } finally {
            mInLiveDataRegister = false;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (!mInLiveDataRegister && onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Collects the views of a processed layout into slots: the root tagged "layout/<name>_0" in
     * slot 0, a view tagged "binding_<n>" in slot n, and an untagged view whose id is a key of
     * viewsWithIds in the slot it maps to.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
