/*
 * Stands in for ViewDataBinding of the androidx data binding runtime (androidx.databinding), which no registry
 * here serves: the base of the binding classes (written by hand, one per layout), holding its root view.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Sets the layout variable variableId; false when the layout declares no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Applies the variables set so far to the views now. */
    public void executePendingBindings() {
        executeBindings();
    }

    protected abstract void executeBindings();
}
