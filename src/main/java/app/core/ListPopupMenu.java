/*
 * Popup list window whose item views report menu events back to it; it forwards those events to an
 * optional menuListener. It also looks up PopupWindow's setTouchModal method by reflection on
 * older platforms.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class ListPopupMenu extends PopupListWindow implements MenuHoverListener {
    /**
     * Non-null only on API 28 and below, and only when the declared method exists; callers must
     * null-check it before invoking.
     */
    public static final Method setTouchModalMethod;
    public MenuListener menuListener;

    static {
        Method declaredMethod;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                declaredMethod = PopupWindow.class.getDeclaredMethod("setTouchModal", new Class[]{Boolean.TYPE});
            } else {
                declaredMethod = null;
            }
        } catch (NoSuchMethodException unused) {
            declaredMethod = null;
        }
        setTouchModalMethod = declaredMethod;
    }

    @Override
    public final MenuItemView createItemView(Context context, boolean z) {
        MenuPopupView popupMenuItemView = new MenuPopupView(context, z);
        // Registering this as hover listener routes the item view's events into the two forwarding
        // methods below.
        popupMenuItemView.setHoverListener(this);
        return popupMenuItemView;
    }

    @Override
    public final void onMenuChanged(MenuBuilder menu, MenuState menuState) {
        MenuListener listener = this.menuListener;
        // With no menuListener set, the event is dropped.
        if (listener != null) {
            listener.onMenuChanged(menu, menuState);
        }
    }

    @Override
    public final void onItemSelected(MenuBuilder menu, MenuItem menuItem) {
        MenuListener listener = this.menuListener;
        if (listener != null) {
            listener.onItemSelected(menu, menuItem);
        }
    }

    public ListPopupMenu(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
