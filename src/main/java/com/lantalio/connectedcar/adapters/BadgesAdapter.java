/*
 * Shows the locally stored badges in a RecyclerView. The list is queried in the constructor and
 * again whenever setBadges receives null. Each row shows the badge name, marked selected when
 * achieved, and an image whose path depends on the achieved state. Taps are passed to an optional
 * BadgeClickListener.
 */
package com.lantalio.connectedcar.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.squareup.picasso.Picasso;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.data.models.Badge;

import java.util.List;

public class BadgesAdapter extends RecyclerView.Adapter {

    public interface BadgeClickListener {
        void onBadgeClick(Badge badge);
    }

    /**
     * Caches the row's three views so they are looked up only once, when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final LinearLayout rootLayout;
        final ImageView badgeIcon;
        final TextView badgeTitle;

        ViewHolder(LinearLayout layout) {
            super(layout);
            rootLayout = layout.findViewById(R.id.badge_root_layout);
            badgeIcon = layout.findViewById(R.id.badge_image);
            badgeTitle = layout.findViewById(R.id.badge_title);
        }

    }

    private final BadgeClickListener clickListener;
    private List<Badge> badges;

    public BadgesAdapter(BadgeClickListener badgeClickListener) {
        this.clickListener = badgeClickListener;
        this.badges = loadBadges();
    }

    /**
     * Only badges with a preDescription are listed, sorted by sequenceNumber.
     */
    private List<Badge> loadBadges() {
        return new Select().from(Badge.class).where("preDescription IS NOT NULL").orderBy("sequenceNumber").execute();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_badges_item, parent, false);
        return new ViewHolder(itemView);
    }

    public Badge getBadge(int position) {
        return badges.get(position);
    }

    /**
     * Passing null makes setBadges reload from the database rather than empty the list.
     */
    public void resetBadges() {
        setBadges(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        Badge badge = getBadge(position);

        holder.badgeTitle.setText(badge.name);
        // achieved is a nullable Boolean; both null and false count as not achieved.
        holder.badgeTitle.setSelected(badge.achieved != null && badge.achieved);

        // The image path is postImagePath for an achieved badge and preImagePath otherwise.
        Picasso.with(holder.badgeIcon.getContext())
                .load(badge.achieved != null && badge.achieved ? badge.postImagePath : badge.preImagePath)
                .placeholder(R.drawable.badges_image_unavailable)
                .error(R.drawable.badges_image_unavailable)
                .into(holder.badgeIcon);

        // The listener is optional, so a null one makes taps do nothing. The lambda captures this
        // row's badge, so a recycled row reports whichever badge it was last bound to.
        holder.rootLayout.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onBadgeClick(badge);
            }
        });
    }

    public void setBadges(List<Badge> badges) {
        // Null means reload from the database. Either way every row is redrawn.
        this.badges = badges != null ? badges : loadBadges();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

}
