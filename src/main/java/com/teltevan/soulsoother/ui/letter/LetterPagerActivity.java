/*
 * Shows letters as a stack of swipeable cards, filled page by page from LetterPresenter, with a
 * bottom bar bound to whichever card is shown. page is the last page requested and hasMore doubles
 * as a guard: onShow clears it before asking for the next page, and showLetters or showLoadError
 * set it again, so onShow starts at most one page request until a response arrives. Results under
 * request code 3003, as built by LetterContentActivity.finish, replace a card and rebind the bar.
 */
package com.teltevan.soulsoother.ui.letter;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.luck.picture.lib.tools.LightStatusBarUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityLetterPagerBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.LetterInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.letter.adapter.LetterAdapter;
import com.teltevan.soulsoother.ui.letter.presenter.LetterPresenter;
import com.teltevan.soulsoother.util.BitmapMerger;
import com.teltevan.soulsoother.util.StatusBarUtil;
import com.stone.card.library.CardSlidePanel;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class LetterPagerActivity extends BaseActivity implements CardSlidePanel.CardSwitchListener {

    private ActivityLetterPagerBinding binding;
    private LetterAdapter cardAdapter;
    private LetterPresenter presenter;
    /**
     * Last page requested; onShow raises it before each load and showLoadError lowers it again
     * after a failed later page.
     */
    private int page =1;
    private int pageSize = 15;
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LightStatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#3d3d3d"));
        binding = DataBindingUtil.setContentView(this, R.layout.ag);
        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        presenter = new LetterPresenter(this);
    }

    @Override
    protected void initListeners() {
        // Cards start empty and the first page is requested at once, so presenter must already
        // exist when this runs.
        cardAdapter = new LetterAdapter(this, new ArrayList<LetterInfo>());
        binding.cardSlidePanel.setAdapter(cardAdapter);
        binding.cardSlidePanel.setCardSwitchListener(this);
        presenter.loadLetters(page, pageSize);
    }

    @Override
    protected void initData() {
        binding.includeNoWifi.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads from the first page; the page == 1 test in showLoadError then
                // sends any new failure back to this retry view.
                page = 1;
                presenter.loadLetters(page, pageSize);
            }
        });

    }

    public void showLetters(List<LetterInfo> letterInfos) {
        // Hides the retry view and shows the card area on every response, even an empty one. A
        // null or empty page ends paging without touching the cards; a page shorter than pageSize,
        // e.g. 7 of 15, also ends it, while a full page allows another prefetch.
        binding.includeNoWifi.retryView.setVisibility(View.GONE);
        binding.linearLayout.setVisibility(View.VISIBLE);
        if (letterInfos == null || letterInfos.size() == 0){
            hasMore = false;
        }else{
            cardAdapter.addLetters(letterInfos);
            if (letterInfos.size() < pageSize) {
                hasMore = false;
            }else{
                hasMore = true;
            }
        }

    }

    public void showLoadError() {
        // A failure on the first page replaces the cards with the retry view. A failure on a later
        // page shows a toast, keeps the cards already loaded and lets the next card ask for that
        // page again.
        if (page == 1){
            binding.includeNoWifi.retryView.setVisibility(View.VISIBLE);
            binding.linearLayout.setVisibility(View.GONE);
        }else{
            ToastUtil.showToast(context, "\u52a0\u8f7d\u66f4\u591a\u6570\u636e\u5931\u8d25");
            page -= 1;
            hasMore = true;
        }
    }

    @Override
    public void onShow(int index) {
        // 剩余卡片不足时预加载下一页
        if (hasMore && cardAdapter.getCount() - index < 5) {
            hasMore = false;
            page += 1;
            presenter.loadLetters(page, pageSize);
        }
        // The bottom bar is rebound for every card shown, whether or not a load was started.
        bindLetter((LetterInfo) cardAdapter.getLetters().get(index));
    }

    @Override
    public void onCardVanish(int index, int direction) {
        // Only fires once no more pages are expected and index equals cardAdapter.getCount()-1.
        if (!hasMore && cardAdapter.getCount()-1 == index){
            ToastUtil.showToast(context, "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
            // Hides the bottom bar once the last card is gone, since no letter is left to act on.
            binding.linearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 3003:
                    try {
                        // position indexes the card adapter; any exception here, such as from a
                        // null data intent, is swallowed and the share forwarding below still
                        // runs.
                        LetterInfo letter = data.getParcelableExtra("letterInfo");
                        int position = data.getIntExtra("position", 0);
                        cardAdapter.setLetter(position, letter);
                        bindLetter(letter);
                    }catch (Exception e){}
                    break;
            }
        }
        // Runs for every result, canceled ones included, so share callbacks can still complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void bindLetter(final LetterInfo letter){
        if (letter != null){
            binding.secondCheckBox.setText(letter.getZamNum());
            // Listeners are removed before setting the checked states so that showing another card
            // does not fire the previous card's listeners and send like or collect requests for
            // it.
            binding.secondCheckBox.setOnCheckedChangeListener(null);
            binding.firstCheckBox.setOnCheckedChangeListener(null);
            binding.secondCheckBox.setChecked(letter.isZam());
            binding.firstCheckBox.setChecked(letter.isCollect());
            // The new listeners capture this letter, so later toggles change and report only this
            // card's letter; liking is one-way as on the detail screen.
            binding.secondCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(userManager.isLoggedIn()){
                        if (isChecked == false){
                            ToastUtil.showToast(context, "\u4f60\u5df2\u7ecf\u7ed9\u4f5c\u8005\u9001\u8fc7\u7231\u5fc3\u4e86");
                            binding.secondCheckBox.setChecked(true);
                        }else{
                            letter.setIsZam(1);
                            letter.setZamNum(letter.zamNum + 1);
                            binding.secondCheckBox.setText(letter.getZamNum());
                            presenter.zamLetter(userManager.getUserId(), letter.getId());
                        }
                    }else{
                        binding.secondCheckBox.setChecked(isChecked == false);
                    }
                }
            });

            binding.firstCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(userManager.isLoggedIn()){
                        // Same collect rules as the detail screen: own letters are refused and the
                        // box flipped back, and logged-out taps are flipped back too.
                        if (userManager.isCurrentUser(letter.getUid())){
                            ToastUtil.showToast(context, "\u4e0d\u80fd\u6536\u85cf\u81ea\u5df1\u7684\u4f5c\u54c1");
                            binding.firstCheckBox.setChecked(isChecked == false);
                        }else{
                            letter.setIsCollect(isChecked ? 1 : 0);
                            presenter.collectLetter(userManager.getUserId(), letter.getId());
                        }
                    }else{
                        binding.firstCheckBox.setChecked(isChecked == false);
                    }
                }
            });

            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the shown card's text view, looked up by id inside that card's view;
                    // with no card on screen a toast is shown instead.
                    View currView = binding.cardSlidePanel.getCurrView();
                    if (currView != null){
                        TextView textView = (TextView) currView.findViewById(R.id.gh);
                        textView.buildDrawingCache();
                        textView.setDrawingCacheEnabled(true);
                        Bitmap textBitmap = textView.getDrawingCache();
                        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a0);
                        Bitmap shareBitmap = BitmapMerger.merge(context, textBitmap, iconBitmap);
                        shareBitmap(shareBitmap);
                    }else{
                        ToastUtil.showToast(context, "\u5206\u4eab\u5931\u8d25\uff0c\u53ef\u4ee5\u5230\u8be6\u60c5\u91cc\u8bd5\u8bd5");
                    }
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity, matching the UMShareAPI.get call in
        // onActivityResult.
        UMShareAPI.get(this).release();
    }
}
