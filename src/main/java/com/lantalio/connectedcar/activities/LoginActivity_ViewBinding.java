/*
 * Wires LoginActivity's background view after the base binding runs, and clears that field on
 * unbind.
 */
package com.lantalio.connectedcar.activities;

import android.view.View;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity_ViewBinding;

public class LoginActivity_ViewBinding extends AbstractRootAppCompatActivity_ViewBinding
{
    private LoginActivity target;

    public LoginActivity_ViewBinding( LoginActivity target, View source )
    {
        super( target, source );

        this.target = target;

        // findRequiredView fails if the layout lacks login_form_background, naming the field in
        // its message.
        target.loginBackground = Utils.findRequiredView( source, R.id.login_form_background, "field 'loginBackground'" );
    }

    @Override
    public void unbind()
    {
        LoginActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.loginBackground = null;

        super.unbind();
    }
}
