/*
 * Action-mode object tied to presenter i06. It writes the title, subtitle and custom view to the
 * presenter's ActionBarContextView, forwards menu item clicks to callback, and ends itself in a.
 * The presenter's field i marks the current mode: a and i act only while it holds this object, and
 * c and f only while callback is non-null. Because a clears both, later calls do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends v8 implements j73 {
    public final i06 presenter;
    public final Context context;
    public td2 callback;
    public final l73 menu;
    public WeakReference customViewRef;

    public ActionModeImpl(i06 presenter, Context context, td2 callback) {
        this.presenter = presenter;
        this.context = context;
        this.callback = callback;
        l73 menuBuilder = new l73(context);
        menuBuilder.l = true;
        this.menu = menuBuilder;
        // Registers this object as the menu's j73 listener, which c and f implement.
        menuBuilder.e = this;
    }

    @Override
    public final void a() {
        i06 owner = this.presenter;
        if (owner.i != this) {
            return;
        }
        // Either way the local callback is dropped just below, so it is handed to the owner or
        // called only once.
        if (owner.p) {
            owner.j = this;
            owner.k = this.callback;
        } else {
            this.callback.M(this);
        }
        this.callback = null;
        owner.a(false);
        ActionBarContextView actionBarContextView = owner.f;
        if (actionBarContextView.p == null) {
            actionBarContextView.e();
        }
        owner.c_2.setHideOnContentScrollEnabled(owner.t);
        // With the current mode cleared, any later a or i call returns at its first check.
        owner.i = null;
    }

    @Override
    public final View b() {
        // The view is held weakly, so b returns null once it has been collected or if k was never
        // called.
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final boolean c(l73 menuBuilder, MenuItem menuItem) {
        td2 modeCallback = this.callback;
        if (modeCallback != null) {
            return ((a00) modeCallback.g).m(this, menuItem);
        }
        return false;
    }

    @Override
    public final l73 d() {
        return this.menu;
    }

    @Override
    public final f65 e() {
        return new f65(this.context);
    }

    @Override
    public final void f(l73 menuBuilder) {
        // Returns early once a has nulled the callback, so the menu is never rebuilt after the
        // mode ends.
        if (this.callback == null) {
            return;
        }
        i();
        r8 menuPresenter = this.presenter.f.i;
        if (menuPresenter != null) {
            menuPresenter.l();
        }
    }

    @Override
    public final CharSequence g() {
        return this.presenter.f.getSubtitle();
    }

    @Override
    public final CharSequence h() {
        return this.presenter.f.getTitle();
    }

    @Override
    public final void i() {
        if (this.presenter.i != this) {
            return;
        }
        l73 menuBuilder = this.menu;
        menuBuilder.w();
        // w and v bracket the callback's rebuild; the finally block makes v run even when N
        // throws.
        try {
            this.callback.N(this, menuBuilder);
        } finally {
            menuBuilder.v();
        }
    }

    @Override
    public final boolean j() {
        return this.presenter.f.x;
    }

    @Override
    public final void k(View view) {
        this.presenter.f.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void l(int i) {
        // The resource is resolved through the presenter's field a and then shown through the
        // CharSequence path m.
        m(this.presenter.a.getResources().getString(i));
    }

    @Override
    public final void m(CharSequence charSequence) {
        this.presenter.f.setSubtitle(charSequence);
    }

    @Override
    public final void n(int i) {
        o(this.presenter.a.getResources().getString(i));
    }

    @Override
    public final void o(CharSequence charSequence) {
        this.presenter.f.setTitle(charSequence);
    }

    @Override
    public final void p(boolean z) {
        // The flag is stored in the inherited field g as well as on the view.
        this.g = z;
        this.presenter.f.setTitleOptional(z);
    }
}
