/*
 * Stands in for DataBindingUtil of the androidx data binding runtime (androidx.databinding), which no registry
 * here serves. It finds the binding class of a layout, <package>.databinding.<Name>Binding
 * (activity_member_details -> ActivityMemberDetailsBinding; written by hand under src/main/java/.../databinding/,
 * as the build generates none), and makes it with its static bind(View). bind(View) knows the layout from the
 * root's "layout/<name>_0" tag, which the layout's XML gives its root; a view without one is no binding layout
 * and gets null. Each root keeps its binding, which getBinding returns.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {

    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private DataBindingUtil() {
    }

    /** Sets layoutId as the activity's content and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        return bind(root, activity.getResources().getResourceEntryName(layoutId));
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(root, inflater.getContext().getResources().getResourceEntryName(layoutId));
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            // A root without a "layout/" tag gives null in this stub; the library's bind throws
            // IllegalArgumentException for a view that is no binding layout.
            return null;
        }
        String name = ((String) tag).substring("layout/".length());
        int end = name.lastIndexOf('_');
        return bind(root, end > 0 ? name.substring(0, end) : name);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) BINDINGS.get(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, String layoutName) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        StringBuilder cls = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        cls.append("Binding");
        try {
            binding = (T) Class.forName(cls.toString()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no binding class " + cls + " for layout " + layoutName, e);
        }
        BINDINGS.put(root, binding);
        return binding;
    }
}
