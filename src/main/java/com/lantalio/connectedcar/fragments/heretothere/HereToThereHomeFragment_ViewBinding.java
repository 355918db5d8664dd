/*
 * Connects the view fields of HereToThereHomeFragment to views in its inflated layout, and later
 * disconnects them. The constructor runs the base class binding first, then finds each required
 * view by id and casts it to its field's type. unbind clears the target, nulls the same fields and
 * then calls the base unbind. It must be called only once, because a second call finds no target
 * and throws.
 */
package com.lantalio.connectedcar.fragments.heretothere;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootListFragment_ViewBinding;
import com.lantalio.connectedcar.views.HereToThereFavourite;

public class HereToThereHomeFragment_ViewBinding extends AbstractRootListFragment_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind. A null value means the binding has already been
   * undone.
   */
  private HereToThereHomeFragment target;

  public HereToThereHomeFragment_ViewBinding(HereToThereHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field
    // description names the field in that message. A layout that drops one of these views
    // therefore fails as soon as binding runs.
    target.favouritesLayout = Utils.findRequiredViewAsType(source, R.id.ht_home_favourites_layout, "field 'favouritesLayout'", ViewGroup.class);
    target.searchResultsLayout = Utils.findRequiredViewAsType(source, R.id.ht_home_search_results_layout, "field 'searchResultsLayout'", ViewGroup.class);
    target.emptyResultsLayout = Utils.findRequiredViewAsType(source, R.id.ht_home_list_empty, "field 'emptyResultsLayout'", ViewGroup.class);
    target.emptyFavouriteResultsLayout = Utils.findRequiredViewAsType(source, R.id.ht_home_list_favourite_empty, "field 'emptyFavouriteResultsLayout'", ViewGroup.class);
    target.progressResultsLayout = Utils.findRequiredViewAsType(source, R.id.ht_home_list_progress, "field 'progressResultsLayout'", ViewGroup.class);
    target.errorResultsLayout = Utils.findRequiredViewAsType(source, R.id.ht_home_list_error, "field 'errorResultsLayout'", ViewGroup.class);
    target.noResultsLayout = Utils.findRequiredViewAsType(source, R.id.ht_home_list_no_results, "field 'noResultsLayout'", ViewGroup.class);
    target.centerLocationButton = Utils.findRequiredViewAsType(source, R.id.ht_home_center_user_location, "field 'centerLocationButton'", FloatingActionButton.class);
    target.carLocationFavourite = Utils.findRequiredViewAsType(source, R.id.ht_home_favourite_car_location, "field 'carLocationFavourite'", HereToThereFavourite.class);
    target.homeLocationFavourite = Utils.findRequiredViewAsType(source, R.id.ht_home_favourite_home_location, "field 'homeLocationFavourite'", HereToThereFavourite.class);
    target.workLocationFavourite = Utils.findRequiredViewAsType(source, R.id.ht_home_favourite_work_location, "field 'workLocationFavourite'", HereToThereFavourite.class);
    target.otherLocationFavourite = Utils.findRequiredViewAsType(source, R.id.ht_home_favourite_other_location, "field 'otherLocationFavourite'", HereToThereFavourite.class);
    target.selectedLocationTitle = Utils.findRequiredViewAsType(source, R.id.ht_home_location_title, "field 'selectedLocationTitle'", TextView.class);
    target.selectedLocationSubtitle = Utils.findRequiredViewAsType(source, R.id.ht_home_location_subtitle, "field 'selectedLocationSubtitle'", TextView.class);
    target.selectedLocationButton = Utils.findRequiredViewAsType(source, R.id.ht_home_location_button, "field 'selectedLocationButton'", ImageButton.class);
    target.selectedLocationDirectionsButton = Utils.findRequiredViewAsType(source, R.id.ht_home_directions_button, "field 'selectedLocationDirectionsButton'", Button.class);
  }

  @Override
  public void unbind() {
    HereToThereHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Nulling every field stops the fragment from holding on to views after its view is destroyed.
    target.favouritesLayout = null;
    target.searchResultsLayout = null;
    target.emptyResultsLayout = null;
    target.emptyFavouriteResultsLayout = null;
    target.progressResultsLayout = null;
    target.errorResultsLayout = null;
    target.noResultsLayout = null;
    target.centerLocationButton = null;
    target.carLocationFavourite = null;
    target.homeLocationFavourite = null;
    target.workLocationFavourite = null;
    target.otherLocationFavourite = null;
    target.selectedLocationTitle = null;
    target.selectedLocationSubtitle = null;
    target.selectedLocationButton = null;
    target.selectedLocationDirectionsButton = null;

    // Fields bound by the base class are released after this class's own fields.
    super.unbind();
  }
}
