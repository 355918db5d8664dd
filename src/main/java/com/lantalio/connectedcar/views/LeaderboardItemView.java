/*
 * Shows one leaderboard row with position, eco score, driver name and distance, or a blank row
 * when no item is given. bindItem fills the row from a LeaderboardItem, using the supplied
 * UiHelper for the score and the UnitConverter for the distance, and highlights the row when it
 * belongs to the current user.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.data.models.LeaderboardItem;
import com.lantalio.connectedcar.helpers.ui.UiHelper;

public class LeaderboardItemView extends TableRow {
    @BindView(R.id.leaderboard_item_position)
    protected CustomFontTextView positionText;

    @BindView(R.id.leaderboard_item_score)
    protected StatisticView itemScore;

    @BindView(R.id.leaderboard_item_label)
    protected CustomFontTextView nameText;

    @BindView(R.id.leaderboard_item_distance)
    protected CustomFontTextView distanceText;

    /**
     * Inflating with this row as the root returns the row itself, so contentView refers to this
     * row.
     */
    private final View contentView;

    public LeaderboardItemView(Context context) {
        this(context, null);
    }

    public LeaderboardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        contentView = inflate(context, R.layout.view_leaderboard_item, this);

        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        setClickable(false);
    }

    public void bindItem(LeaderboardItem item, UiHelper uiHelper, UnitConverter unitConverter, boolean isMe) {
        // A null item hides all four views with GONE and removes any highlight background, leaving
        // an empty row.
        if (item == null) {
            itemScore.setVisibility(GONE);
            positionText.setVisibility(GONE);
            nameText.setVisibility(GONE);
            distanceText.setVisibility(GONE);
            contentView.setBackground(null);
            return;
        }

        // Views are made visible again because an earlier null bind may have hidden them.
        itemScore.setVisibility(VISIBLE);
        positionText.setVisibility(VISIBLE);
        nameText.setVisibility(VISIBLE);
        distanceText.setVisibility(VISIBLE);

        uiHelper.bindScore(itemScore, item.ecoScore,true);
        positionText.setText(String.valueOf(item.ranking));

        // Metres are converted to kilometres and rounded to a whole number; for example, 12,600 m
        // becomes 12.6 km and then 13, which is formatted and inserted into the distance string.
        long distance = Math.round(unitConverter.metersToKilometres(item.distance).doubleValue());
        String dist = AppConstants.distanceFormat.format(distance);
        dist = getResources().getString(R.string.driver_summary_distance, dist);
        distanceText.setText(dist);

        // Both branches set every text style and the background, so a row rebound from the user's
        // item to another driver's item loses the highlight, and the reverse.
        if (isMe) {
            nameText.setTextAppearance(getContext(), R.style.AppTheme_LeaderboardItem_Highlighted_Text);
            positionText.setTextAppearance(getContext(), R.style.AppTheme_LeaderboardItem_Highlighted_Text);
            distanceText.setTextAppearance(getContext(), R.style.AppTheme_LeaderboardItem_Highlighted_Text);
            contentView.setBackground(contentView.getResources().getDrawable(R.drawable.leaderboard_me_background));
            // The user's own row shows a fixed label instead of the driver name.
            nameText.setText(getResources().getString(R.string.leaderboard_table_you));
        } else {
            // Other drivers' names are inserted into a format string resource.
            String name = getResources().getString(R.string.leaderboard_table_driver_android, item.name);
            nameText.setText(name);
            contentView.setBackground(null);
            nameText.setTextAppearance(getContext(), R.style.AppTheme_LeaderboardItem_Label_Text);
            positionText.setTextAppearance(getContext(), R.style.AppTheme_LeaderboardItem_Position_Text);
            distanceText.setTextAppearance(getContext(), R.style.AppTheme_LeaderboardItem_Distance_Text);
        }
    }
}
