package com.lantalio.connectedcar.activities;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereEmptyFragment;
import com.lantalio.connectedcar.fragments.heretothere.HereToThereHomeFragment;
import com.lantalio.connectedcar.fragments.toplevel.DriverScoreFragment;
import com.lantalio.connectedcar.testing.SignedIn;

import butterknife.ButterKnife;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that no code of the app opens (README) still lay out the views their classes bind. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    @Test
    public void eachScreenBindsTheViewsOfItsLayout() {
        SignedIn.newUser();
        Robolectric.buildActivity(OnboardingMoreActivity.class).setup();
        Activity host = Robolectric.buildActivity(NamingMyCarActivity.class).setup().get();
        for (Fragment fragment : new Fragment[]{new DriverScoreFragment(), new HereToThereEmptyFragment()}) {
            host.getFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
            assertNotNull(fragment.getView());
        }
        // the planner's fields (its device among them) are set by no code, so only its layout is bound
        HereToThereHomeFragment planner = new HereToThereHomeFragment();
        ButterKnife.bind(planner, planner.onCreateView(LayoutInflater.from(host), null, null));
    }
}
