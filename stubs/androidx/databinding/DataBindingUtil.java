// Stand-in for androidx.databinding:databinding-runtime's DataBindingUtil (not served here). With no
// generated mapper, the binding class is found from the root tag "layout/<name>_0": the class
// <R package>.databinding.<Name>BindingImpl, or <Name>Binding when there is no Impl, made through
// its (DataBindingComponent, View) or (View) constructor.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@SuppressWarnings("unchecked")
public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        int start = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(attachToParent && parent != null ? parent.getChildAt(start) : view, layoutId);
    }

    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        Object tag = root.getTag();
        // A root without a "layout/…" tag throws IllegalArgumentException here. The library's
        // generated mapper instead returns null for a layout that data binding did not process.
        if (!(tag instanceof String) || !((String) tag).startsWith("layout")) {
            throw new IllegalArgumentException("root of layout " + layoutId + " has no \"layout/<name>_0\" tag: " + tag);
        }
        String name = ((String) tag).substring(((String) tag).indexOf('/') + 1, ((String) tag).lastIndexOf('_'));
        StringBuilder className = new StringBuilder(root.getResources().getResourcePackageName(layoutId))
                .append(".databinding.");
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("Binding");
        try {
            Class<?> type;
            try {
                type = Class.forName(className + "Impl");
            } catch (ClassNotFoundException noImpl) {
                type = Class.forName(className.toString());
            }
            Constructor<?> constructor;
            try {
                constructor = type.getConstructor(DataBindingComponent.class, View.class);
                return (T) constructor.newInstance(null, root);
            } catch (NoSuchMethodException noComponent) {
                constructor = type.getConstructor(View.class);
                return (T) constructor.newInstance(root);
            }
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException("cannot bind " + className, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind " + className, e);
        }
    }
}
