/*
 * Abstract holder for a layout's dots indicator and its ViewPager2, both final and set once by a
 * subclass through the constructor.
 */
package app.mart.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import th.co.selrira.common.view.custom.pagerindicator.DotsIndicator;

public abstract class DotsPagerBinding extends ViewDataBinding {
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * localFieldCount is passed straight to ViewDataBinding, and the two views are stored as
     * given.
     */
    protected DotsPagerBinding(Object bindingComponent, View root, int localFieldCount,
            DotsIndicator dotsIndicator, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.dotsIndicator = dotsIndicator;
        this.viewPager = viewPager;
    }
}
