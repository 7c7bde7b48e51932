/*
 * Shows sentences as a stack of swipeable cards and lets the user like, collect or share whichever
 * card is on top. The first request returns a batch of sentences plus a list of IDs. Later pages
 * are fetched by cutting page-sized slices from that ID list whenever the user nears the end of
 * the stack. The fields page, hasMore and currentSentence are shared between the card callbacks
 * and the result callbacks. The result callbacks switch between the loading spinner, the action
 * bar and the empty-state views.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityOccasionalSentenceBinding;
import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.dialog.ShareModeDialog;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.QualitySentenceDataInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.SentenceAdapter2;
import com.teltevan.soulsoother.ui.sentence.presenter.SentencePresenter;
import com.teltevan.soulsoother.ui.sharecard.ShareCardActivity;
import com.teltevan.soulsoother.ui.sharecard.ShareThemeCardActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.stone.card.library.CardSlidePanel;

import java.util.ArrayList;
import java.util.List;

/**
 * 偶遇精选语录
 */
public class OccasionalSentenceActivity extends BaseActivity implements CardSlidePanel.CardSwitchListener, CatalogDialog.CatalogSelectListener {

    private ActivityOccasionalSentenceBinding binding;

    private SentenceAdapter2 adapter;
    private SentencePresenter presenter;
    private List<SentenceInfo> sentenceList = new ArrayList<>();
    /**
     * page is 1-based and counts the pages already requested. pageSize is the slice length and
     * also the size below which a reply is treated as the last page.
     */
    private int page = 1, pageSize = 15;
    /**
     * Acts as a gate for paging: onShow clears it before asking for the next page, so only one
     * request is in flight until a reply or failure sets it again.
     */
    private boolean hasMore = true;
    /**
     * The card last passed to bindSentence; catalog selection and collect success act on it rather
     * than on a captured sentence.
     */
    private SentenceInfo currentSentence;

    //随机数据ID列表
    private List<Long> randomIdList;
    /**
     * Rebuilt on every getPageIds call and returned to the caller.
     */
    private List<Long> pageIdList;

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context activity) {
        Intent intent = new Intent(activity, OccasionalSentenceActivity.class);
        activity.startActivity(intent);
    }

    //获取下一页的ID
    private List<Long> getPageIds(int tempPage, int pageSize) {
        //要传的数据ID
        pageIdList = new ArrayList<>();
        //随机数下标
        int startPosition = (tempPage - 1) * pageSize;
        // Example with 40 IDs and pageSize 15: page 2 gives start 15 and end 30, so indexes 15 to
        // 29 are copied; page 3 gives end 45, so the tail 30 to 39 is copied; page 4 starts at 45,
        // past the list, so null is returned.
        int endPosition = tempPage * pageSize;
        // When end equals the size exactly, this is false but the else branch copies the same full
        // slice.
        if (endPosition < randomIdList.size()) {
            for (int i = startPosition; i < endPosition; i++) {
                Long id = randomIdList.get(i);
                pageIdList.add(id);
            }
            return pageIdList;
        } else {
            if (randomIdList.size() > startPosition) {
                for (int i = startPosition; i < randomIdList.size(); i++) {
                    Long id = randomIdList.get(i);
                    pageIdList.add(id);
                }
                return pageIdList;
            } else {
                return null;
            }
        }
    }

    /**
     * Called each time a card comes to the top or is updated, so the click listeners are
     * re-attached and capture that card's sentence.
     */
    private void bindSentence(SentenceInfo sentenceInfo) {
        if (sentenceInfo == null) {
            return;
        }
        currentSentence = sentenceInfo;
        binding.ivZam.setSelected(sentenceInfo.getIsZam());
        binding.ivCollect.setSelected(sentenceInfo.getIsCollect());

        binding.layoutZam.setOnClickListener(v -> {
            onZamClick(sentenceInfo, v);
        });

        binding.layoutCollect.setOnClickListener(v -> {
            onCollectClick(sentenceInfo, v);
        });

        binding.layoutShare.setOnClickListener(v -> {
            onShareClick(sentenceInfo, v);
        });
    }

    private void onZamClick(SentenceInfo sentence, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (!userSession.isLogin()) {
            return;
        }
        // The icon and the model are flipped before the request is sent, so the UI changes without
        // waiting for the reply.
        if (binding.ivZam.isSelected()) {
            binding.ivZam.setSelectedAnimated(false, true);
            sentence.unSelectedZam();
        } else {
            binding.ivZam.setSelectedAnimated(true, true);
            sentence.selectedZam();
        }
        presenter.zamSentence(userSession.getUserId(), sentence);
    }

    private void onCollectClick(SentenceInfo sentence, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (!userSession.isLogin()) {
            return;
        }
        // An already collected sentence is uncollected directly, with the spinner replacing the
        // button until the result arrives. Otherwise a catalog must be chosen first, and the flow
        // continues in onCatalogSelected.
        if (binding.ivCollect.isSelected()) {
            binding.layoutCollect.setVisibility(View.GONE);
            binding.collectSpinView.setVisibility(View.VISIBLE);
            presenter.cancelCollect(userSession.getUserId(), sentence);
        } else {
            CatalogDialog.show(this, this);
        }
    }

    private void onShareClick(SentenceInfo sentence, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        //分享选择弹框
        ShareModeDialog.showDialog(this, sentence, new ShareModeDialog.ShareModeListener() {
            @Override
            public void onSecondaryAction(SentenceInfo sentenceInfo) {
                ShareThemeCardActivity.launch(activityContext, sentenceInfo);
            }

            @Override
            public void onPrimaryAction(SentenceInfo sentenceInfo) {
                ShareCardActivity.launch(activityContext, sentenceInfo);
            }
        });
    }

    /**
     * Repeats the first-page request after it failed on page 1.
     */
    private void onRefreshClick(View view) {
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadOccasionalSentences(userSession.getUserId());
    }

    //重置语录
    public void onCollectCancelled(SentenceInfo sentenceInfo) {
        // Shows the collect button again, clears its selection and marks the model as not
        // collected.
        binding.layoutCollect.setVisibility(View.VISIBLE);
        binding.collectSpinView.setVisibility(View.GONE);
        binding.ivCollect.setSelectedAnimated(false, true);
        sentenceInfo.unSelectedCollect();
    }

    @Override
    public void onCardVanish(int cardIndex, int time) {
        // The toast shows only once hasMore is false and cardIndex reaches adapter.getCount() - 2.
        if (!hasMore && adapter.getCount() - 2 == cardIndex) {
            ToastUtil.show(activityContext, "没有更多数据");
        }
    }

    @Override
    public void onCatalogSelected(CatalogInfo catalogInfo) {
        // The spinner is shown even if currentSentence is null, in which case no request is made.
        binding.layoutCollect.setVisibility(View.GONE);
        binding.collectSpinView.setVisibility(View.VISIBLE);
        if (currentSentence != null) {
            presenter.collectSentence(userSession.getUserId(), currentSentence, catalogInfo.getCatalogId());
        }
    }

    @Override
    protected void onContentReady() {

        binding.includeEmptyNetwork.btnRefresh.setOnClickListener(this::onRefreshClick);
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void loadData() {
        // Creates the presenter that setupViewPager uses for the first load.
        presenter = new SentencePresenter(this);
    }

    @Override
    protected void setupViewPager() {

        // The adapter is built on sentenceList, and later pages are appended through addData.
        adapter = new SentenceAdapter2(this, sentenceList);
        binding.cardPanel.setAdapter(adapter);
        binding.cardPanel.setCardSwitchListener(this);

        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadOccasionalSentences(userSession.getUserId());
    }

    @Override
    public void onShow(int index) {
        // Starts loading the next page once fewer than five cards remain after the shown index.
        // For example, with 15 cards, index 11 leaves 4 and triggers page 2. The page number is
        // advanced before the request, and onLoadFailed undoes it.
        if (hasMore && adapter.getCount() - index < 5) {
            hasMore = false;
            page += 1;
            presenter.loadSentencesByIds(userSession.getUserId(), getPageIds(page, pageSize));
        }
        SentenceInfo sentenceInfo = adapter.getDataList().get(index);
        bindSentence(sentenceInfo);
    }

    public void onSentencesLoaded(List<SentenceInfo> sentenceInfoList) {
        if (sentenceInfoList.size() > 0) {
            adapter.addData(sentenceInfoList);
        }
        // A reply shorter than pageSize means the ID list is used up, so onShow stops asking. A
        // full reply reopens the gate.
        if (sentenceInfoList.size() < pageSize) {
            //没有更多了
            hasMore = false;

        } else {
            hasMore = true;
        }
    }

    //获取语录失败
    public void onLoadFailed() {
        ToastUtil.show(activityContext, "加载失败");
        // On page 1 there are no cards to fall back on, so the network-error view with its refresh
        // button replaces the stack.
        if (page == 1) {
            binding.runningView.setVisibility(View.GONE);
            binding.layoutAction.setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            // Puts page back to the last page that loaded and lets a later card switch ask again.
            page -= 1;
            hasMore = true;
        }
    }

    /**
     * Handles the first load. A non-empty list stores the ID list used for later pages and fills
     * the stack. An empty or null list shows the empty-data view. Any exception is caught and
     * printed.
     */
    public void onQualityDataLoaded(QualitySentenceDataInfo qualitySentenceDataInfo) {

        try {
            if (qualitySentenceDataInfo.getSentenceInfoList() != null && qualitySentenceDataInfo.getSentenceInfoList().size() > 0) {

                //设置ids
                randomIdList = qualitySentenceDataInfo.getRandomIdList();

                //设置data
                if (qualitySentenceDataInfo.getSentenceInfoList() == null && qualitySentenceDataInfo.getSentenceInfoList().size() == 0) {
                    binding.runningView.setVisibility(View.GONE);
                    binding.layoutAction.setVisibility(View.GONE);
                    binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
                    hasMore = false;
                } else {
                    // Hides the spinner, shows the action bar and adds the first batch to the
                    // cards.
                    binding.runningView.setVisibility(View.GONE);
                    binding.layoutAction.setVisibility(View.VISIBLE);
                    binding.includeEmptyData.getRoot().setVisibility(View.GONE);
                    adapter.addData(qualitySentenceDataInfo.getSentenceInfoList());
                    // A first batch of at least 15 enables paging through onShow. A smaller batch
                    // means there is nothing more to fetch.
                    if (qualitySentenceDataInfo.getSentenceInfoList().size() >= 15) {
                        //还有更多
                        hasMore = true;
                    } else {
                        //没有更多了
                        hasMore = false;
                    }
                }
            } else {
                binding.runningView.setVisibility(View.GONE);
                binding.layoutAction.setVisibility(View.GONE);
                binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code 9007 with a SENTENCE_INFO extra is handled. The card at POSITION
        // (default 0) is replaced and rebound, and any exception from that update is ignored.
        if (requestCode == 9007 && data != null) {

            SentenceInfo info = data.getParcelableExtra("SENTENCE_INFO");
            if (info == null) {
                return;
            }

            int position = data.getIntExtra("POSITION", 0);
            try {
                adapter.updateItem(position, info);
                bindSentence(info);
            } catch (Exception e) {
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding must exist before setupViewPager and onContentReady, because both read views
        // from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_occasional_sentence);
        setupViewPager();
        onContentReady();
    }

    /**
     * Puts the collect button back in place of the spinner without changing its selection.
     */
    public void resetCollectView() {
        binding.layoutCollect.setVisibility(View.VISIBLE);
        binding.collectSpinView.setVisibility(View.GONE);
    }

    /**
     * Marks the collect icon as selected and records the collected state on the current card's
     * model.
     */
    public void onCollectSucceeded() {
        binding.layoutCollect.setVisibility(View.VISIBLE);
        binding.collectSpinView.setVisibility(View.GONE);
        binding.ivCollect.setSelectedAnimated(true, true);
        if (currentSentence != null) {
            currentSentence.selectedCollect();
        }
    }
}
