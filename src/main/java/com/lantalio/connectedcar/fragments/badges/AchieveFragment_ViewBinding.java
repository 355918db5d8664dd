/*
 * Binds the tab layout from the inflated view into AchieveFragment and clears it on unbind,
 * chaining to the base binding for the inherited fields.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;

public class AchieveFragment_ViewBinding extends AbstractRootFragment_ViewBinding
{
    private AchieveFragment target;

    public AchieveFragment_ViewBinding(final AchieveFragment target, final View source)
    {
        super(target, source.getContext());

        this.target = target;

        // Throws if the view is missing or has another type, so a layout without
        // achieve_tab_layout fails at bind time.
        target.tabLayout= Utils.findRequiredViewAsType(source, R.id.achieve_tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind()
    {
        final AchieveFragment target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if ((target == null)) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout= null;

        super.unbind();
    }
}
