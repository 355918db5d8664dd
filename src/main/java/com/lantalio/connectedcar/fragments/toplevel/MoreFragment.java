/*
 * Shows a list of menu entries supplied by the account manager and routes taps on them. Entries
 * are added to the injected adapter only once, on the first view creation, and the adapter is set
 * on the list again at every resume. Text entries either start the feedback flow in place or open
 * the activity they name. App-link entries log an analytics click and then open the store listing
 * when the app is missing, or launch the app when it is installed.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.account.AccountManager;
import com.lantalio.connectedcar.adapters.MoreListAdapter;
import com.lantalio.connectedcar.adapters.more.AppLinkListItem;
import com.lantalio.connectedcar.adapters.more.MoreListItem;
import com.lantalio.connectedcar.adapters.more.TextListItem;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootListFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.helpers.utils.FeedbackHelper;

public class MoreFragment extends AbstractRootListFragment implements TopLevelFragment {
    protected FeedbackHelper feedbackHelper;
    protected MoreListAdapter adapter;
    protected Tracker analyticsTracker;
    /**
     * Supplies the entries shown in the list through getMoreListItems, read once in onViewCreated.
     */
    protected AccountManager itemProvider;

    /**
     * Guards against adding the entries twice: the instance is retained, so the adapter keeps its
     * items while onViewCreated runs again for each new view, and without this flag the list would
     * fill with duplicates.
     */
    private boolean itemsLoaded;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    public MoreFragment() {
        // Retaining the instance keeps adapter, itemsLoaded and the injected helpers across
        // activity recreation.
        setRetainInstance(true);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public FragmentId getFragmentId() {
        return FragmentId.MORE;
    }

    @Override
    public void scrollToTop() {
        // not applicable to this fragment
    }

    @Override
    public void onSelected() {
        // Do nothing
    }

    @Override
    public boolean supportsRefresh() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached against the current activity every time it is created, so startFeedback in
        // onListItemClick works with a live activity.
        feedbackHelper.attach(getActivity(), Category.MORE, Screen.MORE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is ignored; the layout is inflated without a parent.
        return inflater.inflate(R.layout.fragment_more, null);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Activity activity = getActivity();

        MoreListItem item = adapter.getItem(position);

        // Rows with no backing item, or a fragment no longer attached to an activity, ignore the
        // tap.
        if (item == null) {
            return;
        }

        if (activity == null) {
            return;
        }

        switch(item.itemType) {
            case TEXT:
                TextListItem itemObject = (TextListItem) item;
                // FeedbackHelper as the target class marks an entry that starts feedback in place
                // instead of opening an activity; the extras carry whether it is the positive or
                // negative variant.
                if (itemObject.targetClass == FeedbackHelper.class) {
                    feedbackHelper.startFeedback(itemObject.extras.getBoolean("feedback-bundle-id-isPositive"));
                    return;
                }

                Intent i = new Intent(activity, itemObject.targetClass);
                // Extras are optional; entries without them open the activity with a bare intent.
                if (itemObject.extras != null) {
                    i.putExtras(itemObject.extras);
                }

                startActivity(i);
                break;
            case IMAGE:
                // Image entries are not clickable targets and do nothing.
                break;
            case APPLINK:
                AppLinkListItem appLinkListItem = (AppLinkListItem) item;

                // The analytics button is looked up from the entry's name, and the click is logged
                // before either branch below runs.
                analyticsTracker.trackButtonAction(Category.MORE, Screen.MORE, Button2.valueFor(appLinkListItem.name), Action.CLICKED);

                if (!appLinkListItem.installed) {
                    Uri uri = Uri.parse(String.format("market://details?id=%s", appLinkListItem.packageName));

                    startActivity(new Intent(Intent.ACTION_VIEW, uri));

                    return;
                }

                // The linked app is installed, so launch it
                Intent linkedIntent = activity.getPackageManager().getLaunchIntentForPackage(appLinkListItem.packageName);
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity, in which case the tap does nothing.
                if (linkedIntent != null) {
                    startActivity(linkedIntent);
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.trackScreenEvent(Category.MORE, Screen.MORE);
        // The adapter is set here rather than once, so each resume attaches the list to the same
        // retained adapter.
        setListAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only for the first view of the retained instance; later views reuse the items
        // already in the adapter.
        if (!itemsLoaded) {
            itemsLoaded = true;
            for (MoreListItem item: itemProvider.getMoreListItems()){
                adapter.add(item);
            }
        }
    }
}
