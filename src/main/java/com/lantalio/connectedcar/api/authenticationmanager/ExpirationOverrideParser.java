package com.lantalio.connectedcar.api.authenticationmanager;

import org.b.h.a.k;
import org.b.h.a.l;

public class ExpirationOverrideParser extends l {

    private boolean expiryEnforced = true;

    @Override
    public org.b.h.a.b_2.a_2 a(k token) throws org.b.h.c_2 {

        if (!expiryEnforced) {
            token.a().a(org.b.h.d_2.a(0L));
        }

        return super.a(token);
    }

    public void disableExpiry() {
        expiryEnforced = false;
    }
}
