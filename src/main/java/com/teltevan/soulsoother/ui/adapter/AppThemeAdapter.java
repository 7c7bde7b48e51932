/*
 * Feeds a RecyclerView from a list of AppTheme items. Each item gets either a theme card or an ad
 * container, depending on whether it reports itself as ad data. Two position-keyed maps mirror
 * each item's zam and collect flags, so toggle state can be restored when a view is recycled. Each
 * mutator that changes the list updates or rebuilds these maps, and onBindViewHolder reads them by
 * position. The toggle handlers check UserSession before accepting a change and report accepted
 * changes to the AppThemeActionListener, while review mode makes each card show its moderation
 * state. None of the mutators call a notify method, so callers refresh the RecyclerView
 * themselves.
 */
package com.teltevan.soulsoother.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.AdThemeItemBinding;
import com.teltevan.soulsoother.databinding.AppThemeItemBinding;
import com.teltevan.soulsoother.holder.ViewContainerHolder;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.theme.ShareThemeActivity;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作品列表adapter
 */

public class AppThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AppTheme> themes;
    private AppThemeActionListener listener;
    private UserSession userManager;
    /**
     * Checked state of each card's zam toggle, keyed by list index. onBindViewHolder unboxes the
     * entry for the bound position, so every index in the list needs an entry before it is bound,
     * or the unboxing throws a NullPointerException.
     */
    private Map<Integer, Boolean> zamStates = new HashMap<>();
    /**
     * Checked state of each card's collect toggle, kept under the same per-index rule as
     * zamStates.
     */
    private Map<Integer, Boolean> collectStates = new HashMap<>();
    /**
     * When true, cards show the review layout built from each item's state type instead of always
     * showing the interaction area.
     */
    private boolean reviewMode = false;

    public AppThemeAdapter(Context context, List<AppTheme> themes, AppThemeActionListener listener) {

        this.context = context;
        this.themes = themes;
        this.listener = listener;
        // The session is fetched once here and used later by the toggle handlers for login and
        // ownership checks.
        userManager = UserSession.getInstance(context);
        // Seeds both maps so that key i holds the flags of themes.get(i).
        for (int i = 0; i < themes.size(); i++) {
            zamStates.put(i, themes.get(i).isZam());
            collectStates.put(i, themes.get(i).isCollect());
        }

    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    /**
     * Appends to the held list, then clears and rebuilds both maps over the whole list. Any toggle
     * state recorded only in the maps is replaced by the flags currently stored on the items.
     */
    public void addThemes(List<AppTheme> themes) {
        this.themes.addAll(themes);
        zamStates.clear();
        collectStates.clear();
        for (int i = 0; i < this.themes.size(); i++) {
            zamStates.put(i, this.themes.get(i).isZam());
            collectStates.put(i, this.themes.get(i).isCollect());
        }
    }

    /**
     * Only the replaced index's map entries are rewritten, because no other item changes index.
     */
    public void replaceTheme(int position, AppTheme theme) {
        this.themes.set(position, theme);
        zamStates.put(position, theme.isZam());
        collectStates.put(position, theme.isCollect());
    }

    /**
     * Removal shifts every later item down by one, so both maps are cleared and rebuilt. For
     * example, with 5 items, removing index 1 leaves 4 items, and the rebuild writes keys 0 to 3
     * with no stale key 4 left behind.
     */
    public void removeTheme(int position) {
        this.themes.remove(position);
        zamStates.clear();
        collectStates.clear();
        for (int i = 0; i < this.themes.size(); i++) {
            zamStates.put(i, themes.get(i).isZam());
            collectStates.put(i, themes.get(i).isCollect());
        }
    }

    public List<AppTheme> getThemes() {
        return themes;
    }

    /**
     * Inserts only when position is strictly less than the current size, so appending at the end
     * returns false. With 3 items, position 2 inserts and returns true, while position 3 returns
     * false and changes nothing. After an insert, every index is rewritten because later items
     * move up by one.
     */
    public boolean insertTheme(int position, AppTheme theme) {
        boolean result = false;
        if (position < themes.size()) {
            themes.add(position, theme);
            for (int i = 0; i < this.themes.size(); i++) {
                zamStates.put(i, themes.get(i).isZam());
                collectStates.put(i, themes.get(i).isCollect());
            }
            result = true;
        }
        return result;
    }

    /**
     * Rewrites keys 0 to size-1 after the removal without clearing the maps first. The key at the
     * old last index therefore keeps its previous entry.
     */
    public void removeThemeAt(int position) {
        themes.remove(position);
        for (int i = 0; i < this.themes.size(); i++) {
            zamStates.put(i, themes.get(i).isZam());
            collectStates.put(i, themes.get(i).isCollect());
        }
    }

    /**
     * Swaps in the caller's list reference, so later mutations act on that list. Only keys 0 to
     * size-1 are rewritten; keys at or beyond the new size stay in the maps.
     */
    public void setThemes(List<AppTheme> themes) {
        this.themes = themes;
        for (int i = 0; i < this.themes.size(); i++) {
            zamStates.put(i, themes.get(i).isZam());
            collectStates.put(i, themes.get(i).isCollect());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // 654: normal theme item, 655: ad item
        if (viewType == 654) {
            AppThemeItemBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.d7, parent, false);
            holder = new AppThemeViewHolder(binding);
        } else {
            AdThemeItemBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cw, parent, false);
            holder = new ViewContainerHolder(binding);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Ad items skip to the else branch, where the item's ad object is bound into the
        // ViewContainerHolder.
        if(getItemViewType(position) == 654){
            final AppThemeItemBinding binding = ((AppThemeViewHolder) holder).binding;
            final AppTheme theme = themes.get(position);
            ImageLoader.loadThumbnail1080(context, binding.coverImage, theme.getPicSrc());
            // Both toggle listeners are cleared before setTheme and setChecked run. Otherwise,
            // restoring a recycled card's checked state would invoke the handlers attached for the
            // previous item and send it zam or collect events.
            binding.zamToggle.setOnCheckedChangeListener(null);
            binding.collectToggle.setOnCheckedChangeListener(null);
            binding.setTheme(theme);

            // Checked state is taken from the maps rather than read straight from the theme, so
            // changes made through the toggles are what gets shown.
            binding.zamToggle.setChecked(zamStates.get(position));
            binding.collectToggle.setChecked(collectStates.get(position));

            // The position and theme captured at bind time are what every handler below reports.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onThemeClick(position, theme);
                }
            });

            // Zam only ever goes one way. When logged in, unchecking is set back to checked with a
            // toast. Checking sets isZam to 1, raises zamNum by one (for example 7 becomes 8), and
            // passes the mutated theme to the listener.
            binding.zamToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (userManager.checkLogin()) {
                        if (!isChecked) {
                            ToastUtil.showToast(context, "你已经给作者送过爱心了");
                            binding.zamToggle.setChecked(true);
                            zamStates.put(position, true);
                        } else {
                            theme.setIsZam(1);
                            theme.setZamNum(theme.zamNum + 1);
                            listener.onThemeZamChanged(theme);
                            zamStates.put(position, true);
                        }
                    } else {
                        binding.zamToggle.setChecked(!isChecked);
                        zamStates.put(position, !isChecked);
                    }
                }
            });

            binding.collectToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A logged-in user cannot collect a theme whose uid is their own: the toggle
                    // is reverted with a toast. Any other logged-in change writes isCollect as 1
                    // or 0 before the listener is told.
                    if (userManager.checkLogin()) {
                        if (userManager.isCurrentUser(theme.getUid())) {
                            ToastUtil.showToast(context, "不能收藏自己的作品");
                            binding.collectToggle.setChecked(!isChecked);
                            collectStates.put(position, !isChecked);
                        } else {
                            theme.setIsCollect(isChecked ? 1 : 0);
                            listener.onThemeCollectChanged(theme);
                            collectStates.put(position, isChecked);
                        }
                    } else {
                        binding.collectToggle.setChecked(!isChecked);
                        collectStates.put(position, !isChecked);
                    }
                }
            });

            binding.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareThemeActivity.start(context, theme);
                }
            });

            // In review mode, state 1 shows the passed result with the interaction area and hides
            // cause, edit and delete. State 2 shows pending with edit and delete. State 3 shows
            // failed with edit and delete. Any other value hides the review layout, as non-review
            // mode does.
            if (reviewMode) {
                binding.reviewLayout.setVisibility(View.VISIBLE);
                if (theme.getStateType() == 1) {
                    binding.stateIndicator.setBackgroundColor(Color.parseColor("#49be39"));
                    binding.causeText.setVisibility(View.GONE);
                    binding.editButton.setVisibility(View.GONE);
                    binding.deleteButton.setVisibility(View.GONE);
                    binding.resultText.setText("审核结果：通过");
                    binding.interactionLayout.setVisibility(View.VISIBLE);
                } else if (theme.getStateType() == 2) {
                    binding.stateIndicator.setBackgroundColor(Color.parseColor("#ebdc35"));
                    binding.causeText.setVisibility(View.GONE);
                    binding.editButton.setVisibility(View.VISIBLE);
                    binding.deleteButton.setVisibility(View.VISIBLE);
                    binding.resultText.setText("审核结果：待审核");
                    binding.interactionLayout.setVisibility(View.GONE);
                } else if (theme.getStateType() == 3) {
                    // The cause text is shown only when the cause is non-null and non-empty;
                    // otherwise the failed card has no cause line at all.
                    if (theme.getCause() != null && !theme.getCause().isEmpty()) {
                        binding.stateIndicator.setBackgroundColor(Color.parseColor("#ec407a"));
                        binding.causeText.setVisibility(View.VISIBLE);
                        binding.deleteButton.setVisibility(View.VISIBLE);
                        binding.editButton.setVisibility(View.VISIBLE);
                        binding.resultText.setText("审核结果：不通过");
                        binding.interactionLayout.setVisibility(View.GONE);
                        binding.causeText.setText(theme.getCause());
                    } else {
                        binding.stateIndicator.setBackgroundColor(Color.parseColor("#ec407a"));
                        binding.causeText.setVisibility(View.GONE);
                        binding.editButton.setVisibility(View.VISIBLE);
                        binding.deleteButton.setVisibility(View.VISIBLE);
                        binding.resultText.setText("审核结果：不通过");
                        binding.interactionLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.reviewLayout.setVisibility(View.GONE);
                    binding.interactionLayout.setVisibility(View.VISIBLE);
                }
            } else {
                binding.reviewLayout.setVisibility(View.GONE);
                binding.interactionLayout.setVisibility(View.VISIBLE);
            }

            binding.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onThemeDelete(position, theme);
                }
            });

            binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onThemeEdit(position, theme);
                }
            });

            // Returning true marks the long press as consumed, so the root's click listener does
            // not also fire for the same touch.
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onThemeLongPress(theme);
                    return true;
                }
            });
        } else {
            // Ad rows pass the item's ad object to the holder's static bindView.
            ViewContainerHolder.bindView(((ViewContainerHolder)holder).binding, themes.get(position).getAdObject());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both onCreateViewHolder and onBindViewHolder branch on these two codes, so all three
        // methods must agree on them.
        return themes.get(position).isADData() ? 655 : 654;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }




    /**
     * The binding is exposed so onBindViewHolder can reach the card's views directly after casting
     * the holder.
     */
    public class AppThemeViewHolder extends RecyclerView.ViewHolder {
        public AppThemeItemBinding binding;
        public AppThemeViewHolder(AppThemeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the host screen. The zam and collect callbacks receive the theme after its
     * flags and counts have already been changed here.
     */
    public interface AppThemeActionListener {
        void onThemeClick(int position, AppTheme theme);
        void onThemeDelete(int position, AppTheme theme);
        void onThemeEdit(int position, AppTheme theme);
        void onThemeLongPress(AppTheme theme);
        void onThemeCollectChanged(AppTheme theme);
        void onThemeZamChanged(AppTheme theme);
    }
}
