/*
 * Searches a view tree depth-first, in child order, for a view with a given id, and returns the
 * first match cast to the type the caller expects.
 */
package app.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * The lookup that the view bindings use.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first descendant of root with the id, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        // Only descendants are compared: root itself never is, and a plain view has no children to
        // search.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return (T) child;
            }
            // Recursing before the next sibling makes a deep match under an earlier child win over
            // a shallow match under a later one.
            T found = findChildViewById(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
