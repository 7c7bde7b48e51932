/*
 * Translates between three kinds of key: a root view's tag becomes an R.layout id in getLayoutId,
 * that id plus the view becomes a binding object in getDataBinder, and a numeric property id
 * becomes its name in convertBrIdToString. The first two can be chained, since any id getLayoutId
 * returns is a valid layoutId for getDataBinder, while a caller that already holds a layout id can
 * go to getDataBinder alone. No instance state is kept; the only shared data is the static name
 * array, whose indexes match the numbers in BR, and collectDependencies names the one other mapper
 * this one relies on.
 */
package com.teltevan.soulsoother;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import com.teltevan.soulsoother.databinding.ActivityAboutBinding;
import com.teltevan.soulsoother.databinding.ActivityRegisterBinding;
import com.teltevan.soulsoother.databinding.ActivityRegisterInfoBinding;
import com.teltevan.soulsoother.databinding.ActivityReleaseBinding;
import com.teltevan.soulsoother.databinding.ActivitySelectLoginBinding;
import com.teltevan.soulsoother.databinding.ActivitySentThemeBinding;
import com.teltevan.soulsoother.databinding.ActivitySettingBinding;
import com.teltevan.soulsoother.databinding.ActivityShareThemeBinding;
import com.teltevan.soulsoother.databinding.ActivitySponsorBinding;
import com.teltevan.soulsoother.databinding.ActivityThemeContentBinding;
import com.teltevan.soulsoother.databinding.ActivityThemeSearchBinding;
import com.teltevan.soulsoother.databinding.ActivityTopicBinding;
import com.teltevan.soulsoother.databinding.ActivityTopicContentBinding;
import com.teltevan.soulsoother.databinding.ActivityUserHomepageBinding;
import com.teltevan.soulsoother.databinding.ActivityWriteArticleBinding;
import com.teltevan.soulsoother.databinding.ActivityWriteFarBinding;
import com.teltevan.soulsoother.databinding.ActivityWriteLetterBinding;
import com.teltevan.soulsoother.databinding.ActivityWriteSentenceBinding;
import com.teltevan.soulsoother.databinding.ActivityAddArticleTextItemBinding;
import com.teltevan.soulsoother.databinding.ActivityArticleBinding;
import com.teltevan.soulsoother.databinding.ActivityArticleListBinding;
import com.teltevan.soulsoother.databinding.ActivityCharacterWorkContentBinding;
import com.teltevan.soulsoother.databinding.ActivityCollectBinding;
import com.teltevan.soulsoother.databinding.ActivityEditArticleContentBinding;
import com.teltevan.soulsoother.databinding.ActivityEditArticleTitleBinding;
import com.teltevan.soulsoother.databinding.ActivityEditTravelPicBinding;
import com.teltevan.soulsoother.databinding.ActivityFansOrFollowBinding;
import com.teltevan.soulsoother.databinding.ActivityFarBinding;
import com.teltevan.soulsoother.databinding.ActivityFarContentBinding;
import com.teltevan.soulsoother.databinding.ActivityFieldSortBinding;
import com.teltevan.soulsoother.databinding.ActivityHomepageBinding;
import com.teltevan.soulsoother.databinding.ActivityLauncher1Binding;
import com.teltevan.soulsoother.databinding.ActivityLetterContentBinding;
import com.teltevan.soulsoother.databinding.ActivityLetterPagerBinding;
import com.teltevan.soulsoother.databinding.ActivityMessageBinding;
import com.teltevan.soulsoother.databinding.ActivityOpinionBinding;
import com.teltevan.soulsoother.databinding.ActivityPersonalBinding;
import com.teltevan.soulsoother.databinding.ActivityPicsBinding;
import com.teltevan.soulsoother.databinding.ActivityPsychicFmBinding;
import com.teltevan.soulsoother.databinding.ActivityPsychicListBinding;
import com.teltevan.soulsoother.databinding.ActivityPsychicQuestionBinding;
import com.teltevan.soulsoother.databinding.ActivityPsychicQuestionStartBinding;
import com.teltevan.soulsoother.databinding.ActivityQqfansBinding;
import com.teltevan.soulsoother.databinding.DialogCopyBinding;
import com.teltevan.soulsoother.databinding.DialogCopyDownloadBinding;
import com.teltevan.soulsoother.databinding.DialogLoginBinding;
import com.teltevan.soulsoother.databinding.DialogOtherLoginBinding;
import com.teltevan.soulsoother.databinding.DialogPostCommentBinding;
import com.teltevan.soulsoother.databinding.DialogRichImageActionBinding;
import com.teltevan.soulsoother.databinding.DialogShareBinding;
import com.teltevan.soulsoother.databinding.FmDiscoverBinding;
import com.teltevan.soulsoother.databinding.FmDynamicBinding;
import com.teltevan.soulsoother.databinding.HomepageCommonBinding;
import com.teltevan.soulsoother.databinding.HomepagerBinding;
import com.teltevan.soulsoother.databinding.MyselfBinding;
import com.teltevan.soulsoother.databinding.PicBinding;
import com.teltevan.soulsoother.databinding.PsychicBinding;
import com.teltevan.soulsoother.databinding.ShareCalendarBinding;
import com.teltevan.soulsoother.databinding.ShareImageAndTextBinding;
import com.teltevan.soulsoother.databinding.ShareTextBinding;
import com.teltevan.soulsoother.databinding.ShareWeatherBinding;
import com.teltevan.soulsoother.databinding.ThemeBinding;
import com.teltevan.soulsoother.databinding.ThemeNewBinding;
import com.teltevan.soulsoother.databinding.ArticleHeaderBinding;
import com.teltevan.soulsoother.databinding.BottomActionBinding;
import com.teltevan.soulsoother.databinding.CharacterWorkContentHeaderBinding;
import com.teltevan.soulsoother.databinding.DiscoverHeaderBinding;
import com.teltevan.soulsoother.databinding.EditArticleHeaderBinding;
import com.teltevan.soulsoother.databinding.FarCommentHeaderBinding;
import com.teltevan.soulsoother.databinding.CommentHeaderBinding;
import com.teltevan.soulsoother.databinding.IncludeNoWifiBinding;
import com.teltevan.soulsoother.databinding.IncludeRichBottomActionBinding;
import com.teltevan.soulsoother.databinding.EditTextItemBinding;
import com.teltevan.soulsoother.databinding.ImageItemBinding;
import com.teltevan.soulsoother.databinding.IncludeRichTitleBinding;
import com.teltevan.soulsoother.databinding.CommentHeaderBinding2;
import com.teltevan.soulsoother.databinding.ToolbarBinding;
import com.teltevan.soulsoother.databinding.TopicContentHeaderBinding;
import com.teltevan.soulsoother.databinding.ItemArticleBinding;
import com.teltevan.soulsoother.databinding.ItemArticleCommentBinding;
import com.teltevan.soulsoother.databinding.ItemArticleContentExpressAdBinding;
import com.teltevan.soulsoother.databinding.ItemArticlePicBinding;
import com.teltevan.soulsoother.databinding.ItemArticleTextBinding;
import com.teltevan.soulsoother.databinding.ItemCommentBinding;
import com.teltevan.soulsoother.databinding.ItemDynamicArticleBinding;
import com.teltevan.soulsoother.databinding.ItemDynamicFarBinding;
import com.teltevan.soulsoother.databinding.ItemDynamicThemeBinding;
import com.teltevan.soulsoother.databinding.ItemEditArticlePicBinding;
import com.teltevan.soulsoother.databinding.ItemEditArticleTextBinding;
import com.teltevan.soulsoother.databinding.AdThemeItemBinding;
import com.teltevan.soulsoother.databinding.ItemFansBinding;
import com.teltevan.soulsoother.databinding.ItemFarBinding;
import com.teltevan.soulsoother.databinding.ItemLetterBinding;
import com.teltevan.soulsoother.databinding.ItemMessageBinding;
import com.teltevan.soulsoother.databinding.ItemNewThemeBinding;
import com.teltevan.soulsoother.databinding.ItemPsychicFmBinding;
import com.teltevan.soulsoother.databinding.ItemPsychicQuestionBinding;
import com.teltevan.soulsoother.databinding.ItemQqFansBinding;
import com.teltevan.soulsoother.databinding.ItemSortBinding;
import com.teltevan.soulsoother.databinding.AppThemeItemBinding;
import com.teltevan.soulsoother.databinding.ItemThemeReleaseBinding;
import com.teltevan.soulsoother.databinding.ItemTopicBinding;
import com.teltevan.soulsoother.databinding.IncludeFollowViewBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeTaskButtonViewBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeAnaDetailBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeSentenceHeaderBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeTopicHeaderBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeTransceiverHeaderBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityAboutBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityAccountSettingBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityAddFmAnchorBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityAdminReleaseSentenceBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityAgreementBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityAlbumDetailsBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityArticleBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityAuthorDetailsBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityBindEmailBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityBindPhoneBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityBookDetailsBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityCatalogBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityCatalogDetailsBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityClassifyBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityClassifyConfigureBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityGiftContentBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityHomepagerBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityLabelDetailsBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityLauncherBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityLoginBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityMusicCommentBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityNetworkImageBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityOccasionalSentenceBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityOpinionBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityScoreDetailedBindingImpl;
import com.teltevan.soulsoother.databinding.ActivitySeaechBindingImpl;
import com.teltevan.soulsoother.databinding.ActivitySearchAuthorBindingImpl;
import com.teltevan.soulsoother.databinding.ActivitySearchBookBindingImpl;
import com.teltevan.soulsoother.databinding.ActivitySelectAlbumBindingImpl;
import com.teltevan.soulsoother.databinding.ActivitySelectLabelBindingImpl;
import com.teltevan.soulsoother.databinding.ActivitySelectMusicBindingImpl;
import com.teltevan.soulsoother.databinding.ActivitySelectTopicBindingImpl;
import com.teltevan.soulsoother.databinding.ActivitySentenceDetailsBindingImpl;
import com.teltevan.soulsoother.databinding.ActivitySettingBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityShareCardBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityShareThemeCardBindingImpl;
import com.teltevan.soulsoother.databinding.ActivitySignUpUserBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityTopicDetailsBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityTopicListBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityTransceiverBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityUserHomepageBindingImpl;
import com.teltevan.soulsoother.databinding.ActivityVipMemberBindingImpl;
import com.teltevan.soulsoother.databinding.DialogArticleMoreActionBindingImpl;
import com.teltevan.soulsoother.databinding.DialogCatalogueBindingImpl;
import com.teltevan.soulsoother.databinding.DialogCompressBindingImpl;
import com.teltevan.soulsoother.databinding.DialogDaySignBindingImpl;
import com.teltevan.soulsoother.databinding.DialogDownloadActionBindingImpl;
import com.teltevan.soulsoother.databinding.DialogFontDownloadBindingImpl;
import com.teltevan.soulsoother.databinding.DialogGradeAppBindingImpl;
import com.teltevan.soulsoother.databinding.DialogImageSelectorActionBindingImpl;
import com.teltevan.soulsoother.databinding.DialogInputDescBindingImpl;
import com.teltevan.soulsoother.databinding.DialogInputNicknameBindingImpl;
import com.teltevan.soulsoother.databinding.DialogInputPasswordBindingImpl;
import com.teltevan.soulsoother.databinding.DialogInputQqBindingImpl;
import com.teltevan.soulsoother.databinding.DialogInputQrcodeBindingImpl;
import com.teltevan.soulsoother.databinding.DialogShareBindingImpl;
import com.teltevan.soulsoother.databinding.DialogShareModeBindingImpl;
import com.teltevan.soulsoother.databinding.DialogTipsBindingImpl;
import com.teltevan.soulsoother.databinding.FmCardBindingImpl;
import com.teltevan.soulsoother.databinding.FmCardImagePaperBindingImpl;
import com.teltevan.soulsoother.databinding.FmCardLayerBindingImpl;
import com.teltevan.soulsoother.databinding.FmClassifyBindingImpl;
import com.teltevan.soulsoother.databinding.FmClassifyCommonListBindingImpl;
import com.teltevan.soulsoother.databinding.FmCommentBindingImpl;
import com.teltevan.soulsoother.databinding.FmCommentMsgBindingImpl;
import com.teltevan.soulsoother.databinding.FmCommonListBindingImpl;
import com.teltevan.soulsoother.databinding.FmDailyCardBindingImpl;
import com.teltevan.soulsoother.databinding.FmDailyIndexBindingImpl;
import com.teltevan.soulsoother.databinding.FmMySelfBindingImpl;
import com.teltevan.soulsoother.databinding.FmOccasionalSentenceBindingImpl;
import com.teltevan.soulsoother.databinding.FmPicBindingImpl;
import com.teltevan.soulsoother.databinding.FmPreviewImageBindingImpl;
import com.teltevan.soulsoother.databinding.FmRegisterBindingImpl;
import com.teltevan.soulsoother.databinding.FmSearchAlbumListBindingImpl;
import com.teltevan.soulsoother.databinding.FmSearchAuthorListBindingImpl;
import com.teltevan.soulsoother.databinding.FmSearchBookListBindingImpl;
import com.teltevan.soulsoother.databinding.FmSearchCatalogListBindingImpl;
import com.teltevan.soulsoother.databinding.FmSearchSentenceListBindingImpl;
import com.teltevan.soulsoother.databinding.FmSearchTopicListBindingImpl;
import com.teltevan.soulsoother.databinding.FmSearchUserListBindingImpl;
import com.teltevan.soulsoother.databinding.FmSentenceBindingImpl;
import com.teltevan.soulsoother.databinding.FmSentenceListBindingImpl;
import com.teltevan.soulsoother.databinding.FmStarCommonListBindingImpl;
import com.teltevan.soulsoother.databinding.FmStarHeadListBindingImpl;
import com.teltevan.soulsoother.databinding.FmTaskGoodsBindingImpl;
import com.teltevan.soulsoother.databinding.FmTaskListBindingImpl;
import com.teltevan.soulsoother.databinding.FmZamMsgBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeArticleHeaderBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeCard01BindingImpl;
import com.teltevan.soulsoother.databinding.IncludeCard02BindingImpl;
import com.teltevan.soulsoother.databinding.IncludeCard03BindingImpl;
import com.teltevan.soulsoother.databinding.IncludeCard04BindingImpl;
import com.teltevan.soulsoother.databinding.IncludeCard05BindingImpl;
import com.teltevan.soulsoother.databinding.IncludeCard06BindingImpl;
import com.teltevan.soulsoother.databinding.IncludeCard07BindingImpl;
import com.teltevan.soulsoother.databinding.IncludeCommonFooterBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeEmptyCommentBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeEmptyDataBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeEmptySearchDataBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeLoadMemberItemErrorBindingImpl;
import com.teltevan.soulsoother.databinding.IncludeLoadingBindingImpl;
import com.teltevan.soulsoother.databinding.ItemHorizontalThemeBindingImpl;
import com.teltevan.soulsoother.databinding.ItemHorizontalUserBindingImpl;
import com.teltevan.soulsoother.databinding.ItemIndexArticleBindingImpl;
import com.teltevan.soulsoother.databinding.ItemIndexDataBindingImpl;
import com.teltevan.soulsoother.databinding.ItemIndexDataHeaderBindingImpl;
import com.teltevan.soulsoother.databinding.ItemIndexMusicBindingImpl;
import com.teltevan.soulsoother.databinding.ItemMessageBindingImpl;
import com.teltevan.soulsoother.databinding.ItemModifiableCatalogBindingImpl;
import com.teltevan.soulsoother.databinding.ItemMusicBindingImpl;
import com.teltevan.soulsoother.databinding.ItemNewSentenceBindingImpl;
import com.teltevan.soulsoother.databinding.ItemOccasionalSentenceBindingImpl;

/**
 * Maps between layout resource ids, root view tags and binding classes, and turns binding-property
 * ids into names. Both switches are keyed by the same R.layout constants. A layout added to one
 * must also be added to the other before its tag can produce a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Minimum Android API level this mapping is built for.
     */
    final static int TARGET_MIN_SDK = 14;

    /**
     * Needs no arguments and sets no fields, because every lookup below is a switch or reads
     * static data. It must stay public: the merging mapper in the androidx.databinding package, a
     * different package, creates this class with new, and that call would not compile against a
     * narrower constructor.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Creates the binding for a view already inflated from the given layout, passing the component
     * on to the binding class unchanged. A layout id with no case here returns null, so callers
     * must handle null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be distinct compile-time constants. Every R.layout field used here must
        // therefore be a static final int, and no two may share a value, or this class no longer
        // compiles. The order of the cases has no effect on the result.
        switch(layoutId) {
        // Views tagged "layout/activity_about_0" arrive here, since getLayoutId maps that tag to
        // R.layout.a1. Every static call in this part of the switch passes the view first and the
        // component second, while the BindingImpl constructors further down take the component
        // first and the view second; keep each call's argument order exactly as written when
        // copying a case. The component is forwarded as given, with no check of its own here.
        case com.teltevan.soulsoother.R.layout.a1:
            return ActivityAboutBinding.bind(view, bindingComponent);
        // Each case finishes with return, so control never falls into the next label and no break
        // is needed. A new case that did some work without returning would fall through into the
        // label after it and return that label's binding instead.
        case com.teltevan.soulsoother.R.layout.a2:
            return ActivityAddArticleTextItemBinding.bind(view, bindingComponent);
        // The tag "layout/activity_article_0" leads to R.layout.a3 and therefore to
        // ActivityArticleBinding. A separate case for R.layout.activity_article returns
        // ActivityArticleBindingImpl, but getLayoutId never returns that id, so it is reached only
        // when a caller hands R.layout.activity_article to this method directly. Which class a
        // screen gets thus depends on whether it is bound through its tag or by id.
        case com.teltevan.soulsoother.R.layout.a3:
            return ActivityArticleBinding.bind(view, bindingComponent);
        // "layout/activity_article_list_0" resolves to R.layout.a4 and binds here with
        // ActivityArticleListBinding; it stays apart from a3 because the tag is compared as a
        // whole string.
        case com.teltevan.soulsoother.R.layout.a4:
            return ActivityArticleListBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a5:
            return ActivityCharacterWorkContentBinding.bind(view, bindingComponent);
        // Reached from "layout/activity_collect_0". The tags "layout/activity_collection_0" and
        // "layout/activity_collect_sentence_0" go to other ids and other classes, because
        // getLayoutId matches whole strings, not prefixes.
        case com.teltevan.soulsoother.R.layout.a6:
            return ActivityCollectBinding.bind(view, bindingComponent);
        // "layout/activity_edit_article_content_0" leads to R.layout.a7 here and
        // "layout/activity_edit_article_title_0" to a8 in the next case; the shared start of the
        // two tags plays no part in the match.
        case com.teltevan.soulsoother.R.layout.a7:
            return ActivityEditArticleContentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a8:
            return ActivityEditArticleTitleBinding.bind(view, bindingComponent);
        // "layout/activity_edit_travel_pic_0" is the tag that resolves to R.layout.a9 and so to
        // ActivityEditTravelPicBinding.
        case com.teltevan.soulsoother.R.layout.a9:
            return ActivityEditTravelPicBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a_:
            return ActivityFansOrFollowBinding.bind(view, bindingComponent);
        // "layout/activity_far_0" resolves to R.layout.aa here and "layout/activity_far_content_0"
        // to ab in the next case, while "layout/activity_write_far_0" goes to b5, a third id with
        // its own class.
        case com.teltevan.soulsoother.R.layout.aa:
            return ActivityFarBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ab:
            return ActivityFarContentBinding.bind(view, bindingComponent);
        // "layout/activity_field_sort_0" leads to R.layout.ac; the similar-looking
        // "layout/item_sort_field_0" leads to d6 and ItemSortBinding instead.
        case com.teltevan.soulsoother.R.layout.ac:
            return ActivityFieldSortBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ad:
            return ActivityHomepageBinding.bind(view, bindingComponent);
        // The tag "layout/activity_launcher1_0" maps to R.layout.ae and this binding, while
        // "layout/activity_launcher_0" maps to R.layout.activity_launcher and
        // ActivityLauncherBindingImpl. The single extra character in the tag is enough to select a
        // different layout id and a different class.
        case com.teltevan.soulsoother.R.layout.ae:
            return ActivityLauncher1Binding.bind(view, bindingComponent);
        // "layout/activity_letter_content_0" resolves to R.layout.af here and
        // "layout/activity_letter_pager_0" to ag in the next case, each with its own static bind.
        case com.teltevan.soulsoother.R.layout.af:
            return ActivityLetterContentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ag:
            return ActivityLetterPagerBinding.bind(view, bindingComponent);
        // A view tagged "layout/activity_message_0" gets ActivityMessageBinding from here. The
        // R.layout.activity_message case near the end builds HistoryMessageActivityBindingImpl,
        // but no tag resolves to that id, so that class is produced only when the id itself is
        // passed in.
        case com.teltevan.soulsoother.R.layout.ah:
            return ActivityMessageBinding.bind(view, bindingComponent);
        // Views tagged "layout/activity_opinion_0" come here through R.layout.ai.
        // ActivityOpinionBindingImpl, at the R.layout.activity_opinion case, is returned only when
        // that id is passed directly, since getLayoutId never yields it.
        case com.teltevan.soulsoother.R.layout.ai:
            return ActivityOpinionBinding.bind(view, bindingComponent);
        // Reached from "layout/activity_personal_0" through R.layout.aj; the longer tags
        // "layout/activity_personal_info_0" and "layout/activity_personal_homepage_0" resolve to
        // their own named fields and BindingImpl classes.
        case com.teltevan.soulsoother.R.layout.aj:
            return ActivityPersonalBinding.bind(view, bindingComponent);
        // Two stacked labels share the single return that follows: with no statement between them,
        // R.layout.activity_pics and R.layout.ak both produce ActivityPicsBinding. Because switch
        // labels must differ, these two fields hold different values. getLayoutId maps
        // "layout/activity_pics_0" to ak, so a tagged view takes the second label and the first is
        // used only by callers that pass R.layout.activity_pics.
        case com.teltevan.soulsoother.R.layout.activity_pics:
        case com.teltevan.soulsoother.R.layout.ak:
            return ActivityPicsBinding.bind(view, bindingComponent);
        // R.layout.am to ap are reached from "layout/activity_psychic_fm_0",
        // "layout/activity_psychic_list_0", "layout/activity_psychic_question_0" and
        // "layout/activity_psychic_question_start_0", in that order over this case and the next
        // three.
        case com.teltevan.soulsoother.R.layout.am:
            return ActivityPsychicFmBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.an:
            return ActivityPsychicListBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ao:
            return ActivityPsychicQuestionBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ap:
            return ActivityPsychicQuestionStartBinding.bind(view, bindingComponent);
        // Only this case calls bindView instead of bind; the arguments still go view first,
        // component second. It is reached from the tag "layout/activity_qqfans_0", and changing
        // the call to bind would name a different method of ActivityQqfansBinding.
        case com.teltevan.soulsoother.R.layout.aq:
            return ActivityQqfansBinding.bindView(view, bindingComponent);
        // Tag "layout/activity_register_0" gives R.layout.ar here, and
        // "layout/activity_register_info_0" gives R.layout.as in the next case. The shared prefix
        // has no effect, because the tag must equal a case label exactly.
        case com.teltevan.soulsoother.R.layout.ar:
            return ActivityRegisterBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.as:
            return ActivityRegisterInfoBinding.bind(view, bindingComponent);
        // "layout/activity_release_0" resolves to R.layout.at;
        // "layout/activity_release_sentence_0" and "layout/activity_admin_release_sentence_0"
        // resolve to their own named fields and BindingImpl classes further down.
        case com.teltevan.soulsoother.R.layout.at:
            return ActivityReleaseBinding.bind(view, bindingComponent);
        // "layout/activity_select_login_0" leads here through R.layout.au, so its binding comes
        // from ActivitySelectLoginBinding.bind with the view first.
        case com.teltevan.soulsoother.R.layout.au:
            return ActivitySelectLoginBinding.bind(view, bindingComponent);
        // The tag "layout/activity_sent_theme_0" resolves to R.layout.av, which is bound here with
        // ActivitySentThemeBinding.
        case com.teltevan.soulsoother.R.layout.av:
            return ActivitySentThemeBinding.bind(view, bindingComponent);
        // Reached from "layout/activity_setting_0" by way of R.layout.aw.
        // ActivitySettingBindingImpl belongs to the R.layout.activity_setting case instead, which
        // no tag returns, so tag-based binding of this tag always yields ActivitySettingBinding.
        case com.teltevan.soulsoother.R.layout.aw:
            return ActivitySettingBinding.bind(view, bindingComponent);
        // "layout/activity_share_theme_0" resolves to R.layout.ax here, while
        // "layout/activity_share_theme_card_0" and "layout/activity_share_card_0" resolve to their
        // own named fields and BindingImpl classes.
        case com.teltevan.soulsoother.R.layout.ax:
            return ActivityShareThemeBinding.bind(view, bindingComponent);
        // The tag "layout/activity_sponsor_0" is the one getLayoutId turns into R.layout.ay.
        case com.teltevan.soulsoother.R.layout.ay:
            return ActivitySponsorBinding.bind(view, bindingComponent);
        // "layout/activity_theme_content_0" gives R.layout.az here and
        // "layout/activity_theme_search_0" gives b0 in the next case.
        case com.teltevan.soulsoother.R.layout.az:
            return ActivityThemeContentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.b0:
            return ActivityThemeSearchBinding.bind(view, bindingComponent);
        // Both labels fall through to the same return. getLayoutId turns "layout/activity_topic_0"
        // into R.layout.b1, so tagged views take the second label; the first label matters only to
        // callers that pass R.layout.activity_topic. The binding class is written with its full
        // package name because it is not among the imports, and shortening it requires adding one.
        case com.teltevan.soulsoother.R.layout.activity_topic:
        case com.teltevan.soulsoother.R.layout.b1:
            // SpecialActivityBinding is ActivityTopicBinding under the name the special screens use, so both screens get it.
            return com.teltevan.soulsoother.databinding.SpecialActivityBinding.bind(view, bindingComponent);
        // The tag "layout/activity_topic_content_0" leads here through R.layout.b2, so a view with
        // that tag is bound with SpecialContentBinding, created by its static bind with the view
        // first.
        case com.teltevan.soulsoother.R.layout.b2:
            // SpecialContentBinding is ActivityTopicContentBinding under the name the special screens use, so both screens get it.
            return com.teltevan.soulsoother.databinding.SpecialContentBinding.bind(view, bindingComponent);
        // Views tagged "layout/activity_user_homepage_0" reach this case through R.layout.b3 and
        // receive SpecialItemContentBinding. ActivityUserHomepageBindingImpl is built only in the
        // R.layout.activity_user_homepage case, and no tag leads to that id, so it appears only
        // when that id is passed directly.
        case com.teltevan.soulsoother.R.layout.b3:
            // SpecialItemContentBinding is ActivityUserHomepageBindingImpl with the special item screen's views, so both screens get it.
            return com.teltevan.soulsoother.databinding.SpecialItemContentBinding.bind(view, bindingComponent);
        // "layout/activity_write_article_0" resolves to R.layout.b4 and binds with
        // ActivityWriteArticleBinding.
        case com.teltevan.soulsoother.R.layout.b4:
            return ActivityWriteArticleBinding.bind(view, bindingComponent);
        // Stacked labels again: R.layout.activity_write_far and R.layout.b5 both return
        // ActivityWriteFarBinding. The tag "layout/activity_write_far_0" yields b5, so the result
        // is the same on every path, by tag or by either id.
        case com.teltevan.soulsoother.R.layout.activity_write_far:
        case com.teltevan.soulsoother.R.layout.b5:
            return ActivityWriteFarBinding.bind(view, bindingComponent);
        // "layout/activity_write_letter_0" gives R.layout.b6 here and
        // "layout/activity_write_sentence_0" gives b7 in the next case; "layout/write_sentence_0"
        // is a different tag with its own field.
        case com.teltevan.soulsoother.R.layout.b6:
            return ActivityWriteLetterBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.b7:
            return ActivityWriteSentenceBinding.bind(view, bindingComponent);
        // "layout/dialog_copy_0" gives R.layout.bn and DialogCopyBinding, while
        // "layout/dialog_copy_download_0" gives R.layout.bo and the next case. The two tags are
        // distinct strings, so neither can match the other's label.
        case com.teltevan.soulsoother.R.layout.bn:
            return DialogCopyBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bo:
            return DialogCopyDownloadBinding.bind(view, bindingComponent);
        // "layout/dialog_login_0" gives R.layout.bp and "layout/dialog_other_login_0" gives bq;
        // "layout/activity_login_0" and "layout/fm_login_0" each resolve to their own named field
        // and BindingImpl class.
        case com.teltevan.soulsoother.R.layout.bp:
            return DialogLoginBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bq:
            return DialogOtherLoginBinding.bind(view, bindingComponent);
        // R.layout.dialog_post_comment and R.layout.br share this return. The tag
        // "layout/dialog_post_comment_0" resolves to br, so a tagged view and a caller passing
        // either id all receive DialogPostCommentBinding.
        case com.teltevan.soulsoother.R.layout.dialog_post_comment:
        case com.teltevan.soulsoother.R.layout.br:
            return DialogPostCommentBinding.bind(view, bindingComponent);
        // "layout/dialog_rich_image_action_0" resolves to R.layout.bs;
        // "layout/dialog_image_selector_action_0" resolves to its own field and
        // DialogImageSelectorActionBindingImpl.
        case com.teltevan.soulsoother.R.layout.bs:
            return DialogRichImageActionBinding.bind(view, bindingComponent);
        // Views tagged "layout/dialog_share_0" reach this case through R.layout.bt and get
        // DialogShareBinding. The R.layout.dialog_share case lower down returns
        // DialogShareBindingImpl instead, and getLayoutId never produces that id, so that class
        // only comes from direct-id calls.
        case com.teltevan.soulsoother.R.layout.bt:
            return DialogShareBinding.bind(view, bindingComponent);
        // "layout/fm_discover_0" gives R.layout.bu here, while "layout/include_discover_header_0"
        // gives c_ and DiscoverHeaderBinding.
        case com.teltevan.soulsoother.R.layout.bu:
            return FmDiscoverBinding.bind(view, bindingComponent);
        // "layout/fm_dynamic_0" gives R.layout.bv; the item tags "layout/item_dynamic_article_0",
        // "layout/item_dynamic_far_0" and "layout/item_dynamic_theme_0" give cr, cs and ct.
        case com.teltevan.soulsoother.R.layout.bv:
            return FmDynamicBinding.bind(view, bindingComponent);
        // The tags differ by only a few characters yet lead apart: "layout/fm_homepage_common_0"
        // maps to R.layout.bw and HomepageCommonBinding here, while "layout/fm_homepager_0" maps
        // to R.layout.bx and HomepagerBinding in the next case. Changing either tag string in
        // getLayoutId leaves views that carry the old tag with id 0, and so with null from this
        // method.
        case com.teltevan.soulsoother.R.layout.bw:
            return HomepageCommonBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bx:
            return HomepagerBinding.bind(view, bindingComponent);
        // "layout/fm_myself_0" gives R.layout.by and MyselfBinding; "layout/fm_my_self_0" gives
        // R.layout.fm_my_self and FmMySelfBindingImpl.
        case com.teltevan.soulsoother.R.layout.by:
            return MyselfBinding.bind(view, bindingComponent);
        // Reached from "layout/fm_pic_0" through R.layout.bz. The R.layout.fm_pic case, which
        // builds FmPicBindingImpl, is not returned by any tag, so only a direct call with that id
        // produces it.
        case com.teltevan.soulsoother.R.layout.bz:
            return PicBinding.bind(view, bindingComponent);
        // The tag "layout/fm_psychic_0" resolves to R.layout.c0 and binds with PsychicBinding.
        case com.teltevan.soulsoother.R.layout.c0:
            return PsychicBinding.bind(view, bindingComponent);
        // R.layout.c1 to c4 are reached from "layout/fm_share_calendar_0",
        // "layout/fm_share_image_and_text_0", "layout/fm_share_text_0" and
        // "layout/fm_share_weather_0", in that order over this case and the next three. Each tag
        // names exactly one of these ids.
        case com.teltevan.soulsoother.R.layout.c1:
            return ShareCalendarBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c2:
            return ShareImageAndTextBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c3:
            return ShareTextBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c4:
            return ShareWeatherBinding.bind(view, bindingComponent);
        // "layout/fm_theme_0" leads to R.layout.c5 and ThemeBinding, and "layout/fm_theme_new_0"
        // to R.layout.c6 and ThemeNewBinding in the next case; the longer tag does not match the
        // shorter label, since comparison is whole-string.
        case com.teltevan.soulsoother.R.layout.c5:
            return ThemeBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c6:
            return ThemeNewBinding.bind(view, bindingComponent);
        // The tag "layout/include_article_header_0" becomes R.layout.c7, so tagged views get
        // ArticleHeaderBinding. The R.layout.include_article_header case builds
        // IncludeArticleHeaderBindingImpl, but getLayoutId never returns that id, so only callers
        // passing it get that class.
        case com.teltevan.soulsoother.R.layout.c7:
            return ArticleHeaderBinding.bind(view, bindingComponent);
        // "layout/include_bottom_action_0" resolves to R.layout.c8 and BottomActionBinding;
        // "layout/include_rich_bottom_action_0" resolves to ce and IncludeRichBottomActionBinding.
        case com.teltevan.soulsoother.R.layout.c8:
            return BottomActionBinding.bind(view, bindingComponent);
        // Four similar tags reach four classes: "layout/include_character_work_content_header_0"
        // gives c9 and this case, "layout/activity_character_work_content_0" gives a5, while
        // "layout/character_work_content_0" and "layout/character_work_header_0" give their own
        // named fields and BindingImpl classes.
        case com.teltevan.soulsoother.R.layout.c9:
            return CharacterWorkContentHeaderBinding.bind(view, bindingComponent);
        // "layout/include_discover_header_0" is the tag that resolves to R.layout.c_.
        case com.teltevan.soulsoother.R.layout.c_:
            return DiscoverHeaderBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ca:
            return EditArticleHeaderBinding.bind(view, bindingComponent);
        // "layout/include_far_content_header_0" leads to R.layout.cb and FarCommentHeaderBinding,
        // and "layout/include_letter_content_header_0" leads to R.layout.cc and
        // CommentHeaderBinding in the next case. Neither class name repeats its tag, so find a
        // tag's class by following getLayoutId's result, not by matching names.
        case com.teltevan.soulsoother.R.layout.cb:
            return FarCommentHeaderBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cc:
            return CommentHeaderBinding.bind(view, bindingComponent);
        // "layout/include_no_wifi_0" gives R.layout.cd; "layout/include_no_far_0" gives
        // R.layout.include_no_far and IncludeNoFarBindingImpl.
        case com.teltevan.soulsoother.R.layout.cd:
            return IncludeNoWifiBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ce:
            return IncludeRichBottomActionBinding.bind(view, bindingComponent);
        // Tags here and in the next case do not carry the class names:
        // "layout/include_rich_edit_0" gives R.layout.cf and EditTextItemBinding, and
        // "layout/include_rich_image_0" gives R.layout.cg and ImageItemBinding.
        case com.teltevan.soulsoother.R.layout.cf:
            return EditTextItemBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cg:
            return ImageItemBinding.bind(view, bindingComponent);
        // The tag "layout/include_rich_title_0" resolves to R.layout.ch and binds with
        // IncludeRichTitleBinding.
        case com.teltevan.soulsoother.R.layout.ch:
            return IncludeRichTitleBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ci:
            return CommentHeaderBinding2.bind(view, bindingComponent);
        // The tag "layout/include_toolbar_0" is what resolves to R.layout.cj and so to
        // ToolbarBinding.
        case com.teltevan.soulsoother.R.layout.cj:
            return ToolbarBinding.bind(view, bindingComponent);
        // "layout/include_topic_content_header_0" gives R.layout.ck and TopicContentHeaderBinding,
        // whereas "layout/include_topic_header_0" gives R.layout.include_topic_header and
        // IncludeTopicHeaderBindingImpl.
        case com.teltevan.soulsoother.R.layout.ck:
            return TopicContentHeaderBinding.bind(view, bindingComponent);
        // R.layout.item_article and R.layout.cl share this return through stacked labels.
        // getLayoutId turns "layout/item_article_0" into cl, so both the tag path and a direct
        // call with either id give ItemArticleBinding.
        case com.teltevan.soulsoother.R.layout.item_article:
        case com.teltevan.soulsoother.R.layout.cl:
            return ItemArticleBinding.bind(view, bindingComponent);
        // "layout/item_article_comment_0" resolves to R.layout.cm and binds with
        // ItemArticleCommentBinding.
        case com.teltevan.soulsoother.R.layout.cm:
            return ItemArticleCommentBinding.bind(view, bindingComponent);
        // Reached from "layout/item_article_content_express_ad_0" through R.layout.cn; that tag
        // and "layout/item_express_ad_0" are separate strings and lead to separate ids.
        case com.teltevan.soulsoother.R.layout.cn:
            return ItemArticleContentExpressAdBinding.bind(view, bindingComponent);
        // "layout/item_article_pic_0" gives R.layout.co here, while
        // "layout/item_edit_article_pic_0" gives cu and ItemEditArticlePicBinding.
        case com.teltevan.soulsoother.R.layout.co:
            return ItemArticlePicBinding.bind(view, bindingComponent);
        // The tag "layout/item_article_text_0" maps to R.layout.cp, so views with it are bound by
        // SpecialHeaderBinding's static bind.
        case com.teltevan.soulsoother.R.layout.cp:
            // SpecialHeaderBinding is ItemArticleTextBinding with the special header's views, so both screens get it.
            return com.teltevan.soulsoother.databinding.SpecialHeaderBinding.bind(view, bindingComponent);
        // R.layout.item_comment and R.layout.cq fall through to one return.
        // "layout/item_comment_0" resolves to cq, so views with that tag, and callers passing
        // either id, all get SpecialItemHeaderBinding; "layout/item_comment_child_0" leads
        // elsewhere.
        case com.teltevan.soulsoother.R.layout.item_comment:
        case com.teltevan.soulsoother.R.layout.cq:
            // SpecialItemHeaderBinding is ItemCommentBinding with the special item header's views, so both get it.
            return com.teltevan.soulsoother.databinding.SpecialItemHeaderBinding.bind(view, bindingComponent);
        // "layout/item_dynamic_article_0", "layout/item_dynamic_far_0" and
        // "layout/item_dynamic_theme_0" resolve to cr, cs and ct, which this case and the next two
        // bind.
        case com.teltevan.soulsoother.R.layout.cr:
            return ItemDynamicArticleBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cs:
            return ItemDynamicFarBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ct:
            return ItemDynamicThemeBinding.bind(view, bindingComponent);
        // "layout/item_edit_article_pic_0" gives R.layout.cu here and
        // "layout/item_edit_article_text_0" gives cv in the next case.
        case com.teltevan.soulsoother.R.layout.cu:
            return ItemEditArticlePicBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cv:
            return ItemEditArticleTextBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cw:
            return AdThemeItemBinding.bind(view, bindingComponent);
        // Stacked pairs again, here and in the next case: R.layout.item_fans with cx, and
        // R.layout.item_far with cy. getLayoutId returns cx for "layout/item_fans_0" and cy for
        // "layout/item_far_0", so each pair gives one class on every path.
        case com.teltevan.soulsoother.R.layout.item_fans:
        case com.teltevan.soulsoother.R.layout.cx:
            return ItemFansBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.item_far:
        case com.teltevan.soulsoother.R.layout.cy:
            return ItemFarBinding.bind(view, bindingComponent);
        // The tag "layout/item_letter_0" resolves to R.layout.cz and binds with ItemLetterBinding.
        case com.teltevan.soulsoother.R.layout.cz:
            return ItemLetterBinding.bind(view, bindingComponent);
        // "layout/item_message_0" yields R.layout.d1 and therefore ItemMessageBinding. The
        // R.layout.item_message case builds ItemMessageBindingImpl, but no tag returns that id, so
        // that class is reached only when the id is passed in directly.
        case com.teltevan.soulsoother.R.layout.d1:
            return ItemMessageBinding.bind(view, bindingComponent);
        // "layout/item_new_theme_0", "layout/item_psychic_fm_0" and
        // "layout/item_psychic_question_0" resolve to d2, d3 and d4, bound by this case and the
        // next two.
        case com.teltevan.soulsoother.R.layout.d2:
            return ItemNewThemeBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d3:
            return ItemPsychicFmBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d4:
            return ItemPsychicQuestionBinding.bind(view, bindingComponent);
        // R.layout.item_qq_fans and R.layout.d5 share this return; the tag "layout/item_qq_fans_0"
        // yields d5, so ItemQqFansBinding results on every path.
        case com.teltevan.soulsoother.R.layout.item_qq_fans:
        case com.teltevan.soulsoother.R.layout.d5:
            return ItemQqFansBinding.bind(view, bindingComponent);
        // The tag "layout/item_sort_field_0" gives R.layout.d6 and ItemSortBinding; in the next
        // case "layout/item_theme_0" gives R.layout.d7 and AppThemeItemBinding. Neither class name
        // can be worked out from its tag.
        case com.teltevan.soulsoother.R.layout.d6:
            return ItemSortBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d7:
            return AppThemeItemBinding.bind(view, bindingComponent);
        // "layout/item_theme_release_0" gives R.layout.d8 here and "layout/item_topic_0" gives d9
        // in the next case.
        case com.teltevan.soulsoother.R.layout.d8:
            return ItemThemeReleaseBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d9:
            return ItemTopicBinding.bind(view, bindingComponent);
        // From here on every case builds its binding with new, passing the component first and the
        // view second. Each call creates a fresh object and nothing is cached here, so two calls
        // for the same view return two separate bindings. In this block getLayoutId returns the
        // R.layout field named after each tag, for example "layout/include_follow_view_0" gives
        // R.layout.include_follow_view and leads here.
        case com.teltevan.soulsoother.R.layout.include_follow_view:
            return new IncludeFollowViewBindingImpl(bindingComponent, view);
        // The include tags for task_button_view, ana_detail, sentence_header, topic_header and
        // transceiver_header each return the field of the same name, reaching this case and the
        // four after it.
        case com.teltevan.soulsoother.R.layout.include_task_button_view:
            return new IncludeTaskButtonViewBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_ana_detail:
            return new IncludeAnaDetailBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_sentence_header:
            return new IncludeSentenceHeaderBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_topic_header:
            return new IncludeTopicHeaderBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_transceiver_header:
            return new IncludeTransceiverHeaderBindingImpl(bindingComponent, view);
        // No tag resolves to R.layout.activity_about, because "layout/activity_about_0" yields a1,
        // so ActivityAboutBindingImpl is produced only for callers that pass this id themselves.
        case com.teltevan.soulsoother.R.layout.activity_about:
            return new ActivityAboutBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_account_setting:
            return new ActivityAccountSettingBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_add_fm_anchor:
            return new ActivityAddFmAnchorBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_admin_release_sentence:
            return new ActivityAdminReleaseSentenceBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_agreement:
            return new ActivityAgreementBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_album_details:
            return new ActivityAlbumDetailsBindingImpl(bindingComponent, view);
        // Like the case above, reached only by direct id: the tag "layout/activity_article_0"
        // leads to a3 and ActivityArticleBinding, not here.
        case com.teltevan.soulsoother.R.layout.activity_article:
            return new ActivityArticleBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_author_details:
            return new ActivityAuthorDetailsBindingImpl(bindingComponent, view);
        // "layout/activity_bind_email_0" and "layout/activity_bind_phone_0" resolve to their own
        // fields and lead here and to the next case; "layout/activity_re_bind_photo_0" is a
        // separate tag with a separate id further down.
        case com.teltevan.soulsoother.R.layout.activity_bind_email:
            return new ActivityBindEmailBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_bind_phone:
            return new ActivityBindPhoneBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_book_details:
            return new ActivityBookDetailsBindingImpl(bindingComponent, view);
        // "layout/activity_catalog_0" and "layout/activity_catalog_details_0" each return their
        // own field; "layout/dialog_catalogue_0" and the several item catalog tags lead to other
        // cases.
        case com.teltevan.soulsoother.R.layout.activity_catalog:
            return new ActivityCatalogBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_catalog_details:
            return new ActivityCatalogDetailsBindingImpl(bindingComponent, view);
        // "layout/activity_classify_0" and "layout/activity_classify_configure_0" lead here and
        // next; the fm_classify and item_classify tags each reach their own cases further down.
        case com.teltevan.soulsoother.R.layout.activity_classify:
            return new ActivityClassifyBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_classify_configure:
            return new ActivityClassifyConfigureBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_gift_content:
            return new ActivityGiftContentBindingImpl(bindingComponent, view);
        // "layout/activity_homepager_0" resolves to this id, while "layout/activity_homepage_0",
        // one character shorter, resolves to R.layout.ad and ActivityHomepageBinding. Exact
        // matching keeps the two apart.
        case com.teltevan.soulsoother.R.layout.activity_homepager:
            return new ActivityHomepagerBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_label_details:
            return new ActivityLabelDetailsBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_launcher:
            return new ActivityLauncherBindingImpl(bindingComponent, view);
        // "layout/activity_login_0" reaches this case; "layout/fm_login_0" reaches
        // FmLoginBindingImpl and "layout/dialog_login_0" reaches R.layout.bp and
        // DialogLoginBinding.
        case com.teltevan.soulsoother.R.layout.activity_login:
            return new ActivityLoginBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_music_comment:
            return new ActivityMusicCommentBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_network_image:
            return new ActivityNetworkImageBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_occasional_sentence:
            return new ActivityOccasionalSentenceBindingImpl(bindingComponent, view);
        // Only a direct call with R.layout.activity_opinion lands here; the opinion tag goes to
        // ai.
        case com.teltevan.soulsoother.R.layout.activity_opinion:
            return new ActivityOpinionBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_score_detailed:
            return new ActivityScoreDetailedBindingImpl(bindingComponent, view);
        // Reached from the tag "layout/activity_seaech_0", which must be matched character for
        // character as getLayoutId spells it.
        case com.teltevan.soulsoother.R.layout.activity_seaech:
            return new ActivitySeaechBindingImpl(bindingComponent, view);
        // "layout/activity_search_author_0" and "layout/activity_search_book_0" reach this case
        // and the next; the item_search and fm_search tags reach their own cases.
        case com.teltevan.soulsoother.R.layout.activity_search_author:
            return new ActivitySearchAuthorBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_search_book:
            return new ActivitySearchBookBindingImpl(bindingComponent, view);
        // The four select tags, for album, label, music and topic, each return the field of the
        // same name and reach this case and the three after it.
        case com.teltevan.soulsoother.R.layout.activity_select_album:
            return new ActivitySelectAlbumBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_select_label:
            return new ActivitySelectLabelBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_select_music:
            return new ActivitySelectMusicBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_select_topic:
            return new ActivitySelectTopicBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_sentence_details:
            return new ActivitySentenceDetailsBindingImpl(bindingComponent, view);
        // Reached only by passing R.layout.activity_setting directly; the setting tag leads to aw
        // instead.
        case com.teltevan.soulsoother.R.layout.activity_setting:
            return new ActivitySettingBindingImpl(bindingComponent, view);
        // "layout/activity_share_card_0" and "layout/activity_share_theme_card_0" reach this case
        // and the next, while "layout/activity_share_theme_0" goes to ax.
        case com.teltevan.soulsoother.R.layout.activity_share_card:
            return new ActivityShareCardBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_share_theme_card:
            return new ActivityShareThemeCardBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_sign_up_user:
            return new ActivitySignUpUserBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_topic_details:
            return new ActivityTopicDetailsBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_topic_list:
            return new ActivityTopicListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_transceiver:
            return new ActivityTransceiverBindingImpl(bindingComponent, view);
        // Reached only by passing R.layout.activity_user_homepage directly; the matching tag leads
        // to b3.
        case com.teltevan.soulsoother.R.layout.activity_user_homepage:
            return new ActivityUserHomepageBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_vip_member:
            return new ActivityVipMemberBindingImpl(bindingComponent, view);
        // "layout/dialog_article_more_action_0" leads here, and "layout/dialog_more_action_0"
        // leads to DialogMoreActionBindingImpl near the end; the shared ending does not make them
        // match.
        case com.teltevan.soulsoother.R.layout.dialog_article_more_action:
            return new DialogArticleMoreActionBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_catalogue:
            return new DialogCatalogueBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_compress:
            return new DialogCompressBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_day_sign:
            return new DialogDaySignBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_download_action:
            return new DialogDownloadActionBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_font_download:
            return new DialogFontDownloadBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_grade_app:
            return new DialogGradeAppBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_image_selector_action:
            return new DialogImageSelectorActionBindingImpl(bindingComponent, view);
        // The dialog_input tags for desc, nickname, password, qq and qrcode return their own
        // fields and reach this case and the four after it; "layout/dialog_input_zfb_0" is handled
        // further down.
        case com.teltevan.soulsoother.R.layout.dialog_input_desc:
            return new DialogInputDescBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_input_nickname:
            return new DialogInputNicknameBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_input_password:
            return new DialogInputPasswordBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_input_qq:
            return new DialogInputQqBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_input_qrcode:
            return new DialogInputQrcodeBindingImpl(bindingComponent, view);
        // Reached only by passing R.layout.dialog_share directly; "layout/dialog_share_0" leads to
        // bt.
        case com.teltevan.soulsoother.R.layout.dialog_share:
            return new DialogShareBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_share_mode:
            return new DialogShareModeBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_tips:
            return new DialogTipsBindingImpl(bindingComponent, view);
        // "layout/fm_card_0", "layout/fm_card_image_paper_0" and "layout/fm_card_layer_0" each map
        // to the field of the same name, so they reach this case and the next two in turn.
        case com.teltevan.soulsoother.R.layout.fm_card:
            return new FmCardBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_card_image_paper:
            return new FmCardImagePaperBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_card_layer:
            return new FmCardLayerBindingImpl(bindingComponent, view);
        // "layout/fm_classify_0", "layout/fm_classify_common_list_0" and "layout/fm_common_list_0"
        // are three separate tags with three separate ids and classes.
        case com.teltevan.soulsoother.R.layout.fm_classify:
            return new FmClassifyBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_classify_common_list:
            return new FmClassifyCommonListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_comment:
            return new FmCommentBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_comment_msg:
            return new FmCommentMsgBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_common_list:
            return new FmCommonListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_daily_card:
            return new FmDailyCardBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_daily_index:
            return new FmDailyIndexBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_my_self:
            return new FmMySelfBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_occasional_sentence:
            return new FmOccasionalSentenceBindingImpl(bindingComponent, view);
        // Reached only by a direct call with R.layout.fm_pic; "layout/fm_pic_0" resolves to bz.
        case com.teltevan.soulsoother.R.layout.fm_pic:
            return new FmPicBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_preview_image:
            return new FmPreviewImageBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_register:
            return new FmRegisterBindingImpl(bindingComponent, view);
        // The seven fm_search list tags, from album to user, each return the field of the same
        // name and reach this case and the six after it.
        case com.teltevan.soulsoother.R.layout.fm_search_album_list:
            return new FmSearchAlbumListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_search_author_list:
            return new FmSearchAuthorListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_search_book_list:
            return new FmSearchBookListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_search_catalog_list:
            return new FmSearchCatalogListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_search_sentence_list:
            return new FmSearchSentenceListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_search_topic_list:
            return new FmSearchTopicListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_search_user_list:
            return new FmSearchUserListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_sentence:
            return new FmSentenceBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_sentence_list:
            return new FmSentenceListBindingImpl(bindingComponent, view);
        // "layout/fm_star_common_list_0" and "layout/fm_star_head_list_0" reach this case and the
        // next.
        case com.teltevan.soulsoother.R.layout.fm_star_common_list:
            return new FmStarCommonListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_star_head_list:
            return new FmStarHeadListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_task_goods:
            return new FmTaskGoodsBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_task_list:
            return new FmTaskListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_zam_msg:
            return new FmZamMsgBindingImpl(bindingComponent, view);
        // Reached only with R.layout.include_article_header passed directly; the tag with that
        // name resolves to c7.
        case com.teltevan.soulsoother.R.layout.include_article_header:
            return new IncludeArticleHeaderBindingImpl(bindingComponent, view);
        // The seven card cases run from include_card_01 to include_card_07, each with its own id
        // and class; "layout/include_card_03_0", for instance, resolves to
        // R.layout.include_card_03 and builds IncludeCard03BindingImpl.
        case com.teltevan.soulsoother.R.layout.include_card_01:
            return new IncludeCard01BindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_card_02:
            return new IncludeCard02BindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_card_03:
            return new IncludeCard03BindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_card_04:
            return new IncludeCard04BindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_card_05:
            return new IncludeCard05BindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_card_06:
            return new IncludeCard06BindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_card_07:
            return new IncludeCard07BindingImpl(bindingComponent, view);
        // "layout/include_common_footer_0" leads here and the four include_empty tags lead to the
        // next four cases, one id each.
        case com.teltevan.soulsoother.R.layout.include_common_footer:
            return new IncludeCommonFooterBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_empty_comment:
            return new IncludeEmptyCommentBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_empty_data:
            return new IncludeEmptyDataBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_empty_network:
            return new IncludeEmptyNetworkBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_empty_search_data:
            return new IncludeEmptySearchDataBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_load_member_item_error:
            return new IncludeLoadMemberItemErrorBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_loading:
            return new IncludeLoadingBindingImpl(bindingComponent, view);
        // "layout/item_horizontal_theme_0" and "layout/item_horizontal_user_0" reach this case and
        // the next; "layout/item_horizontal_book_0" is handled further down.
        case com.teltevan.soulsoother.R.layout.item_horizontal_theme:
            return new ItemHorizontalThemeBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_horizontal_user:
            return new ItemHorizontalUserBindingImpl(bindingComponent, view);
        // The four item_index tags for article, data, data_header and music reach this case and
        // the next three; the sentence, topic and transceiver index tags are handled near the end.
        case com.teltevan.soulsoother.R.layout.item_index_article:
            return new ItemIndexArticleBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_index_data:
            return new ItemIndexDataBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_index_data_header:
            return new ItemIndexDataHeaderBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_index_music:
            return new ItemIndexMusicBindingImpl(bindingComponent, view);
        // Reached only when R.layout.item_message is passed directly; "layout/item_message_0"
        // gives d1.
        case com.teltevan.soulsoother.R.layout.item_message:
            return new ItemMessageBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_modifiable_catalog:
            return new ItemModifiableCatalogBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_music:
            return new ItemMusicBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_new_sentence:
            return new ItemNewSentenceBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_occasional_sentence:
            return new ItemOccasionalSentenceBindingImpl(bindingComponent, view);
        // From this case to the end, the binding classes carry their full package name because
        // none of them is imported at the top. Shortening one to a simple name requires adding a
        // matching import, or the class will not compile.
        case com.teltevan.soulsoother.R.layout.activity_ana_detail:
            return new com.teltevan.soulsoother.databinding.ActivityAnaDetailBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_collect_sentence:
            return new com.teltevan.soulsoother.databinding.ActivityCollectSentenceBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_configure_widget:
            return new com.teltevan.soulsoother.databinding.ActivityConfigureWidgetBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_create_album:
            return new com.teltevan.soulsoother.databinding.ActivityCreateAlbumBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_create_author:
            return new com.teltevan.soulsoother.databinding.ActivityCreateAuthorBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_create_catalog:
            return new com.teltevan.soulsoother.databinding.ActivityCreateCatalogBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_create_source:
            return new com.teltevan.soulsoother.databinding.ActivityCreateSourceBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_create_topic:
            return new com.teltevan.soulsoother.databinding.ActivityCreateTopicBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_day_night_skin_setting:
            return new com.teltevan.soulsoother.databinding.ActivityDayNightSkinSettingBindingImpl(bindingComponent, view);
        // "layout/activity_font_0" reaches ActivityFontBindingImpl here;
        // "layout/dialog_font_download_0" reaches DialogFontDownloadBindingImpl earlier.
        case com.teltevan.soulsoother.R.layout.activity_font:
            return new com.teltevan.soulsoother.databinding.ActivityFontBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_forget_password:
            return new com.teltevan.soulsoother.databinding.ActivityForgetPasswordBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_gift_activity_list:
            return new com.teltevan.soulsoother.databinding.ActivityGiftActivityListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_mine_like:
            return new com.teltevan.soulsoother.databinding.ActivityMineLikeBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_modify_far:
            return new com.teltevan.soulsoother.databinding.ActivityModifyFarBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_music:
            return new com.teltevan.soulsoother.databinding.ActivityMusicBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_rank_list:
            return new com.teltevan.soulsoother.databinding.ActivityRankListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_re_bind_photo:
            return new com.teltevan.soulsoother.databinding.ActivityReBindPhotoBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_release_sentence:
            return new com.teltevan.soulsoother.databinding.ActivityReleaseSentenceBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_report:
            return new com.teltevan.soulsoother.databinding.ActivityReportBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_scan_music_list:
            return new com.teltevan.soulsoother.databinding.ActivityScanMusicListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_score:
            return new com.teltevan.soulsoother.databinding.ActivityScoreBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_system_notice_msg:
            return new com.teltevan.soulsoother.databinding.ActivitySystemNoticeMsgBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_write_ana:
            return new com.teltevan.soulsoother.databinding.ActivityWriteAnaBindingImpl(bindingComponent, view);
        // The tag "layout/activity_anchor_0" resolves to R.layout.activity_anchor, and the class
        // built is AnchorActivityBindingImpl, whose name puts its words in a different order from
        // the tag.
        case com.teltevan.soulsoother.R.layout.activity_anchor:
            return new com.teltevan.soulsoother.databinding.AnchorActivityBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.character_work_content:
            return new com.teltevan.soulsoother.databinding.CharacterWorkContentBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.character_work_header:
            return new com.teltevan.soulsoother.databinding.CharacterWorkHeaderBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_input_zfb:
            return new com.teltevan.soulsoother.databinding.DialogInputZfbBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_lack_data:
            return new com.teltevan.soulsoother.databinding.DialogLackDataBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_more_action:
            return new com.teltevan.soulsoother.databinding.DialogMoreActionBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_pay:
            return new com.teltevan.soulsoother.databinding.DialogPayBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.dialog_reply_system_msg:
            return new com.teltevan.soulsoother.databinding.DialogReplySystemMsgBindingImpl(bindingComponent, view);
        // "layout/activity_collection_0" leads here and to FarCollectionActivityBindingImpl, while
        // "layout/activity_collect_0" leads to R.layout.a6 and ActivityCollectBinding.
        case com.teltevan.soulsoother.R.layout.activity_collection:
            return new com.teltevan.soulsoother.databinding.FarCollectionActivityBindingImpl(bindingComponent, view);
        // "layout/figure_0", "layout/figure_content_0", "layout/figure_header_0" and
        // "layout/figure_search_0" each return their own field, reaching this case and the next
        // three.
        case com.teltevan.soulsoother.R.layout.figure:
            return new com.teltevan.soulsoother.databinding.FigureBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.figure_content:
            return new com.teltevan.soulsoother.databinding.FigureContentBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.figure_header:
            return new com.teltevan.soulsoother.databinding.FigureHeaderBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.figure_search:
            return new com.teltevan.soulsoother.databinding.FigureSearchBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_fans_or_follow:
            return new com.teltevan.soulsoother.databinding.FmFansOrFollowBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.fm_login:
            return new com.teltevan.soulsoother.databinding.FmLoginBindingImpl(bindingComponent, view);
        // The tag "layout/activity_follow_0" resolves to R.layout.activity_follow, and this case
        // returns FollowActivityBindingImpl for it.
        case com.teltevan.soulsoother.R.layout.activity_follow:
            return new com.teltevan.soulsoother.databinding.FollowActivityBindingImpl(bindingComponent, view);
        // No tag resolves to R.layout.activity_message: "layout/activity_message_0" gives ah.
        // HistoryMessageActivityBindingImpl is therefore built only when a caller passes this id.
        case com.teltevan.soulsoother.R.layout.activity_message:
            return new com.teltevan.soulsoother.databinding.HistoryMessageActivityBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.include_no_far:
            return new com.teltevan.soulsoother.databinding.IncludeNoFarBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_active_user:
            return new com.teltevan.soulsoother.databinding.ItemActiveUserBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_album:
            return new com.teltevan.soulsoother.databinding.ItemAlbumBindingImpl(bindingComponent, view);
        // The four item_card tags for color_style, font_style, image and style reach this case and
        // the next three.
        case com.teltevan.soulsoother.R.layout.item_card_color_style:
            return new com.teltevan.soulsoother.databinding.ItemCardColorStyleBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_card_font_style:
            return new com.teltevan.soulsoother.databinding.ItemCardFontStyleBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_card_image:
            return new com.teltevan.soulsoother.databinding.ItemCardImageBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_card_style:
            return new com.teltevan.soulsoother.databinding.ItemCardStyleBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_catalog:
            return new com.teltevan.soulsoother.databinding.ItemCatalogBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_classify:
            return new com.teltevan.soulsoother.databinding.ItemClassifyBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_classify_header:
            return new com.teltevan.soulsoother.databinding.ItemClassifyHeaderBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_comment_child:
            return new com.teltevan.soulsoother.databinding.ItemCommentChildBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_contain_catalog:
            return new com.teltevan.soulsoother.databinding.ItemContainCatalogBindingImpl(bindingComponent, view);
        // "layout/item_fans_msg_0" and "layout/item_fans_or_follow_0" reach this case and the
        // next, while "layout/item_fans_0" goes to cx and ItemFansBinding.
        case com.teltevan.soulsoother.R.layout.item_fans_msg:
            return new com.teltevan.soulsoother.databinding.ItemFansMsgBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_fans_or_follow:
            return new com.teltevan.soulsoother.databinding.ItemFansOrFollowBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_festival:
            return new com.teltevan.soulsoother.databinding.ItemFestivalBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_gift_activity:
            return new com.teltevan.soulsoother.databinding.ItemGiftActivityBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_gift_user:
            return new com.teltevan.soulsoother.databinding.ItemGiftUserBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_grid_image:
            return new com.teltevan.soulsoother.databinding.ItemGridImageBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_horizontal_book:
            return new com.teltevan.soulsoother.databinding.ItemHorizontalBookBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_index_sentence:
            return new com.teltevan.soulsoother.databinding.ItemIndexSentenceBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_index_topic:
            return new com.teltevan.soulsoother.databinding.ItemIndexTopicBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_index_transceiver:
            return new com.teltevan.soulsoother.databinding.ItemIndexTransceiverBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_label:
            return new com.teltevan.soulsoother.databinding.ItemLabelBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_record_user:
            return new com.teltevan.soulsoother.databinding.ItemRecordUserBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_report_reason:
            return new com.teltevan.soulsoother.databinding.ItemReportReasonBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_score_detailed:
            return new com.teltevan.soulsoother.databinding.ItemScoreDetailedBindingImpl(bindingComponent, view);
        // "layout/item_search_author_0" and "layout/item_search_book_0" reach this case and the
        // next, apart from the activity_search tags that reach the BindingImpl cases above.
        case com.teltevan.soulsoother.R.layout.item_search_author:
            return new com.teltevan.soulsoother.databinding.ItemSearchAuthorBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_search_book:
            return new com.teltevan.soulsoother.databinding.ItemSearchBookBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_sentence:
            return new com.teltevan.soulsoother.databinding.ItemSentenceBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_sentence_random_header:
            return new com.teltevan.soulsoother.databinding.ItemSentenceRandomHeaderBindingImpl(bindingComponent, view);
        // Three ids are told apart by tag suffix: "layout/item_sentence_topic_1_0" and
        // "layout/item_sentence_topic_2_0" lead to this case and the next, and
        // "layout/item_sentence_topic_0" to the plain one after them.
        case com.teltevan.soulsoother.R.layout.item_sentence_topic_1:
            return new com.teltevan.soulsoother.databinding.ItemSentenceTopic1BindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_sentence_topic_2:
            return new com.teltevan.soulsoother.databinding.ItemSentenceTopic2BindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_sentence_topic:
            return new com.teltevan.soulsoother.databinding.ItemSentenceTopicBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_sentence_topic_header:
            return new com.teltevan.soulsoother.databinding.ItemSentenceTopicHeaderBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_sentence_zam_message:
            return new com.teltevan.soulsoother.databinding.ItemSentenceZamMessageBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_solar_terms:
            return new com.teltevan.soulsoother.databinding.ItemSolarTermsBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_square_sentence:
            return new com.teltevan.soulsoother.databinding.ItemSquareSentenceBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_subscribe_author:
            return new com.teltevan.soulsoother.databinding.ItemSubscribeAuthorBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_system_notice:
            return new com.teltevan.soulsoother.databinding.ItemSystemNoticeBindingImpl(bindingComponent, view);
        // "layout/item_task_0" and "layout/item_task_goods_0" reach this case and the next;
        // "layout/fm_task_goods_0" reaches FmTaskGoodsBindingImpl earlier.
        case com.teltevan.soulsoother.R.layout.item_task:
            return new com.teltevan.soulsoother.databinding.ItemTaskBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_task_goods:
            return new com.teltevan.soulsoother.databinding.ItemTaskGoodsBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_transceiver:
            return new com.teltevan.soulsoother.databinding.ItemTransceiverBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_user_album:
            return new com.teltevan.soulsoother.databinding.ItemUserAlbumBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_user_catalog:
            return new com.teltevan.soulsoother.databinding.ItemUserCatalogBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.item_user_sentence_topic:
            return new com.teltevan.soulsoother.databinding.ItemUserSentenceTopicBindingImpl(bindingComponent, view);
        // The tag "layout/activity_nick_name_0" leads here, and the class built is
        // NickNameActivityBindingImpl.
        case com.teltevan.soulsoother.R.layout.activity_nick_name:
            return new com.teltevan.soulsoother.databinding.NickNameActivityBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.occasional_sentence_item_std:
            return new com.teltevan.soulsoother.databinding.OccasionalSentenceItemStdBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_personal_homepage:
            return new com.teltevan.soulsoother.databinding.PersonalHomepageActivityBindingImpl(bindingComponent, view);
        // "layout/activity_personal_info_0" leads here and "layout/activity_personality_0" to the
        // next case, while "layout/activity_personal_0" resolves to R.layout.aj and
        // "layout/activity_personal_homepage_0" to its own field.
        case com.teltevan.soulsoother.R.layout.activity_personal_info:
            return new com.teltevan.soulsoother.databinding.PersonalInfoBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_personality:
            return new com.teltevan.soulsoother.databinding.PersonalityBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_psychic_article:
            return new com.teltevan.soulsoother.databinding.PsychicArticleBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_psychic_article_list:
            return new com.teltevan.soulsoother.databinding.PsychicArticleListBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.simple_count_badge_layout:
            return new com.teltevan.soulsoother.databinding.SimpleCountBadgeLayoutBindingImpl(bindingComponent, view);
        case com.teltevan.soulsoother.R.layout.activity_view_pager_browser:
            return new com.teltevan.soulsoother.databinding.ViewPagerBrowserBindingImpl(bindingComponent, view);
        // Reached from "layout/write_sentence_0". The tag "layout/activity_write_sentence_0"
        // resolves to R.layout.b7 and ActivityWriteSentenceBinding instead.
        case com.teltevan.soulsoother.R.layout.write_sentence:
            return new com.teltevan.soulsoother.databinding.WriteSentenceBindingImpl(bindingComponent, view);
        // This class is built with new like the BindingImpl classes above, although its name has
        // no Impl ending. No tag returns R.layout.item_express_ad, because
        // "layout/item_express_ad_0" yields cw, so this case runs only for callers passing the id
        // directly.
        case com.teltevan.soulsoother.R.layout.item_express_ad:
            return new com.teltevan.soulsoother.databinding.ItemExpressAdBinding(bindingComponent, view);
        }
        // Reached for any layout id without a case above, including the 0 that getLayoutId returns
        // when it finds no match.
        return null;
    }

    /**
     * This overload takes several root views. It always returns null, whatever the arguments.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Neither the array nor the layout id is read, so no case of the single-view switch is
        // consulted and no binding is built.
        return null;
    }

    /**
     * Maps a root view tag to its layout resource id, and returns 0 for a null or unrecognised
     * tag. The tag text need not match the binding class name.
     * "layout/include_theme_content_header_0" leads to R.layout.ci, which getDataBinder binds with
     * CommentHeaderBinding2. "layout/item_express_ad_0" leads to R.layout.cw and
     * AdThemeItemBinding.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a String calls hashCode on the tag, so a null tag would throw
        // NullPointerException. Returning 0 here gives the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // A tag matches only exactly and case-sensitively, including the "layout/" prefix and the
        // "_0" suffix. "layout/activity_about_0" gives R.layout.a1, but "layout/activity_about" or
        // "layout/activity_about_1" gives 0. Every id returned here has a case in getDataBinder. A
        // tag added without that case would yield a layout id for which no binding can be created.
        switch(tag) {
            // Labels here may appear in any order, and two labels with the same text would not
            // compile, so one tag can name only one layout id. Several ids can still lead to one
            // binding class through the stacked labels in getDataBinder. Every label has the form
            // "layout/", then a name, then "_0".
            case "layout/activity_opinion_0":
                return com.teltevan.soulsoother.R.layout.ai;
            // Returns R.layout.ag, which getDataBinder binds with ActivityLetterPagerBinding.
            case "layout/activity_letter_pager_0":
                return com.teltevan.soulsoother.R.layout.ag;
            case "layout/item_article_pic_0":
                return com.teltevan.soulsoother.R.layout.co;
            // R.layout.d5 shares a stacked label with R.layout.item_qq_fans in getDataBinder, so
            // returning either id would give ItemQqFansBinding.
            case "layout/item_qq_fans_0":
                return com.teltevan.soulsoother.R.layout.d5;
            // R.layout.cq leads to SpecialItemHeaderBinding in getDataBinder, the same class
            // R.layout.item_comment gets through the stacked label.
            case "layout/item_comment_0":
                return com.teltevan.soulsoother.R.layout.cq;
            // Returning R.layout.d1 makes the tag path give ItemMessageBinding;
            // ItemMessageBindingImpl sits at R.layout.item_message, which no case here returns.
            case "layout/item_message_0":
                return com.teltevan.soulsoother.R.layout.d1;
            case "layout/fm_share_weather_0":
                return com.teltevan.soulsoother.R.layout.c4;
            // Returns R.layout.cs, bound with ItemDynamicFarBinding, not the R.layout.cy that
            // "layout/item_far_0" gives.
            case "layout/item_dynamic_far_0":
                return com.teltevan.soulsoother.R.layout.cs;
            case "layout/activity_fans_or_follow_0":
                return com.teltevan.soulsoother.R.layout.a_;
            case "layout/activity_write_sentence_0":
                return com.teltevan.soulsoother.R.layout.b7;
            case "layout/activity_register_info_0":
                return com.teltevan.soulsoother.R.layout.as;
            // Returns a1, so this tag never reaches the R.layout.activity_about case and its
            // ActivityAboutBindingImpl.
            case "layout/activity_about_0":
                return com.teltevan.soulsoother.R.layout.a1;
            case "layout/include_theme_content_header_0":
                return com.teltevan.soulsoother.R.layout.ci;
            // Returning R.layout.b1 sends tagged views to SpecialActivityBinding, the class both
            // b1 and R.layout.activity_topic share.
            case "layout/activity_topic_0":
                return com.teltevan.soulsoother.R.layout.b1;
            case "layout/item_fans_0":
                return com.teltevan.soulsoother.R.layout.cx;
            case "layout/activity_far_0":
                return com.teltevan.soulsoother.R.layout.aa;
            case "layout/include_rich_edit_0":
                return com.teltevan.soulsoother.R.layout.cf;
            case "layout/activity_setting_0":
                return com.teltevan.soulsoother.R.layout.aw;
            case "layout/item_psychic_fm_0":
                return com.teltevan.soulsoother.R.layout.d3;
            case "layout/activity_theme_search_0":
                return com.teltevan.soulsoother.R.layout.b0;
            case "layout/activity_edit_article_content_0":
                return com.teltevan.soulsoother.R.layout.a7;
            case "layout/fm_psychic_0":
                return com.teltevan.soulsoother.R.layout.c0;
            // R.layout.aq is the one id whose binding getDataBinder makes through bindView.
            case "layout/activity_qqfans_0":
                return com.teltevan.soulsoother.R.layout.aq;
            // Three similar tags go three ways: "layout/item_theme_0" gives R.layout.d7,
            // "layout/item_new_theme_0" gives d2 and "layout/item_theme_release_0" gives d8, each
            // bound by a different class.
            case "layout/item_theme_0":
                return com.teltevan.soulsoother.R.layout.d7;
            case "layout/fm_share_image_and_text_0":
                return com.teltevan.soulsoother.R.layout.c2;
            case "layout/activity_collect_0":
                return com.teltevan.soulsoother.R.layout.a6;
            case "layout/include_far_content_header_0":
                return com.teltevan.soulsoother.R.layout.cb;
            case "layout/item_topic_0":
                return com.teltevan.soulsoother.R.layout.d9;
            case "layout/activity_theme_content_0":
                return com.teltevan.soulsoother.R.layout.az;
            case "layout/item_new_theme_0":
                return com.teltevan.soulsoother.R.layout.d2;
            case "layout/activity_psychic_question_start_0":
                return com.teltevan.soulsoother.R.layout.ap;
            case "layout/dialog_copy_download_0":
                return com.teltevan.soulsoother.R.layout.bo;
            case "layout/activity_edit_article_title_0":
                return com.teltevan.soulsoother.R.layout.a8;
            // R.layout.bx leads to HomepagerBinding; the similar "layout/fm_homepage_common_0"
            // returns bw.
            case "layout/fm_homepager_0":
                return com.teltevan.soulsoother.R.layout.bx;
            case "layout/activity_write_article_0":
                return com.teltevan.soulsoother.R.layout.b4;
            case "layout/include_bottom_action_0":
                return com.teltevan.soulsoother.R.layout.c8;
            case "layout/item_theme_release_0":
                return com.teltevan.soulsoother.R.layout.d8;
            case "layout/dialog_rich_image_action_0":
                return com.teltevan.soulsoother.R.layout.bs;
            case "layout/activity_field_sort_0":
                return com.teltevan.soulsoother.R.layout.ac;
            case "layout/fm_dynamic_0":
                return com.teltevan.soulsoother.R.layout.bv;
            case "layout/activity_topic_content_0":
                return com.teltevan.soulsoother.R.layout.b2;
            case "layout/activity_far_content_0":
                return com.teltevan.soulsoother.R.layout.ab;
            case "layout/item_dynamic_article_0":
                return com.teltevan.soulsoother.R.layout.cr;
            // The "1" in the tag is what separates this case, giving R.layout.ae, from
            // "layout/activity_launcher_0", which gives R.layout.activity_launcher.
            case "layout/activity_launcher1_0":
                return com.teltevan.soulsoother.R.layout.ae;
            case "layout/include_toolbar_0":
                return com.teltevan.soulsoother.R.layout.cj;
            // R.layout.ah leads to ActivityMessageBinding; R.layout.activity_message, bound with
            // HistoryMessageActivityBindingImpl, is never returned here.
            case "layout/activity_message_0":
                return com.teltevan.soulsoother.R.layout.ah;
            case "layout/fm_homepage_common_0":
                return com.teltevan.soulsoother.R.layout.bw;
            case "layout/activity_character_work_content_0":
                return com.teltevan.soulsoother.R.layout.a5;
            case "layout/dialog_copy_0":
                return com.teltevan.soulsoother.R.layout.bn;
            case "layout/item_article_0":
                return com.teltevan.soulsoother.R.layout.cl;
            case "layout/item_dynamic_theme_0":
                return com.teltevan.soulsoother.R.layout.ct;
            case "layout/item_edit_article_text_0":
                return com.teltevan.soulsoother.R.layout.cv;
            case "layout/activity_personal_0":
                return com.teltevan.soulsoother.R.layout.aj;
            case "layout/activity_sponsor_0":
                return com.teltevan.soulsoother.R.layout.ay;
            case "layout/dialog_login_0":
                return com.teltevan.soulsoother.R.layout.bp;
            case "layout/fm_pic_0":
                return com.teltevan.soulsoother.R.layout.bz;
            case "layout/activity_letter_content_0":
                return com.teltevan.soulsoother.R.layout.af;
            case "layout/include_edit_article_header_0":
                return com.teltevan.soulsoother.R.layout.ca;
            // Returns ak, not activity_pics; both ids share ActivityPicsBinding in getDataBinder,
            // so the binding class is the same either way.
            case "layout/activity_pics_0":
                return com.teltevan.soulsoother.R.layout.ak;
            case "layout/activity_write_letter_0":
                return com.teltevan.soulsoother.R.layout.b6;
            case "layout/activity_article_list_0":
                return com.teltevan.soulsoother.R.layout.a4;
            case "layout/include_topic_content_header_0":
                return com.teltevan.soulsoother.R.layout.ck;
            case "layout/include_character_work_content_header_0":
                return com.teltevan.soulsoother.R.layout.c9;
            // "layout/fm_myself_0" returns R.layout.by and leads to MyselfBinding, while
            // "layout/fm_my_self_0" further down returns R.layout.fm_my_self and leads to
            // FmMySelfBindingImpl.
            case "layout/fm_myself_0":
                return com.teltevan.soulsoother.R.layout.by;
            case "layout/include_article_header_0":
                return com.teltevan.soulsoother.R.layout.c7;
            case "layout/activity_psychic_list_0":
                return com.teltevan.soulsoother.R.layout.an;
            case "layout/item_edit_article_pic_0":
                return com.teltevan.soulsoother.R.layout.cu;
            case "layout/include_rich_image_0":
                return com.teltevan.soulsoother.R.layout.cg;
            case "layout/activity_select_login_0":
                return com.teltevan.soulsoother.R.layout.au;
            case "layout/include_discover_header_0":
                return com.teltevan.soulsoother.R.layout.c_;
            case "layout/include_no_wifi_0":
                return com.teltevan.soulsoother.R.layout.cd;
            case "layout/activity_psychic_question_0":
                return com.teltevan.soulsoother.R.layout.ao;
            case "layout/item_far_0":
                return com.teltevan.soulsoother.R.layout.cy;
            // R.layout.cp leads to SpecialHeaderBinding in getDataBinder.
            case "layout/item_article_text_0":
                return com.teltevan.soulsoother.R.layout.cp;
            case "layout/activity_add_article_text_item_0":
                return com.teltevan.soulsoother.R.layout.a2;
            // Compare "layout/activity_homepager_0" further down, which returns
            // R.layout.activity_homepager instead of ad.
            case "layout/activity_homepage_0":
                return com.teltevan.soulsoother.R.layout.ad;
            case "layout/item_express_ad_0":
                return com.teltevan.soulsoother.R.layout.cw;
            // R.layout.br shares its binding with R.layout.dialog_post_comment through stacked
            // labels.
            case "layout/dialog_post_comment_0":
                return com.teltevan.soulsoother.R.layout.br;
            case "layout/activity_release_0":
                return com.teltevan.soulsoother.R.layout.at;
            case "layout/activity_share_theme_0":
                return com.teltevan.soulsoother.R.layout.ax;
            case "layout/dialog_other_login_0":
                return com.teltevan.soulsoother.R.layout.bq;
            // R.layout.b3 leads to SpecialItemContentBinding, not ActivityUserHomepageBindingImpl.
            case "layout/activity_user_homepage_0":
                return com.teltevan.soulsoother.R.layout.b3;
            // The tag reads "sort_field" while the class bound for R.layout.d6 is ItemSortBinding.
            case "layout/item_sort_field_0":
                return com.teltevan.soulsoother.R.layout.d6;
            case "layout/item_letter_0":
                return com.teltevan.soulsoother.R.layout.cz;
            case "layout/item_article_content_express_ad_0":
                return com.teltevan.soulsoother.R.layout.cn;
            case "layout/fm_share_text_0":
                return com.teltevan.soulsoother.R.layout.c3;
            case "layout/include_rich_bottom_action_0":
                return com.teltevan.soulsoother.R.layout.ce;
            case "layout/activity_edit_travel_pic_0":
                return com.teltevan.soulsoother.R.layout.a9;
            case "layout/activity_sent_theme_0":
                return com.teltevan.soulsoother.R.layout.av;
            case "layout/fm_theme_0":
                return com.teltevan.soulsoother.R.layout.c5;
            // Returns b5, which shares ActivityWriteFarBinding with R.layout.activity_write_far.
            case "layout/activity_write_far_0":
                return com.teltevan.soulsoother.R.layout.b5;
            case "layout/activity_article_0":
                return com.teltevan.soulsoother.R.layout.a3;
            case "layout/fm_share_calendar_0":
                return com.teltevan.soulsoother.R.layout.c1;
            case "layout/fm_theme_new_0":
                return com.teltevan.soulsoother.R.layout.c6;
            case "layout/activity_register_0":
                return com.teltevan.soulsoother.R.layout.ar;
            // R.layout.cc leads to CommentHeaderBinding in getDataBinder.
            case "layout/include_letter_content_header_0":
                return com.teltevan.soulsoother.R.layout.cc;
            case "layout/activity_psychic_fm_0":
                return com.teltevan.soulsoother.R.layout.am;
            case "layout/item_psychic_question_0":
                return com.teltevan.soulsoother.R.layout.d4;
            case "layout/item_article_comment_0":
                return com.teltevan.soulsoother.R.layout.cm;
            // R.layout.bt leads to DialogShareBinding, not DialogShareBindingImpl.
            case "layout/dialog_share_0":
                return com.teltevan.soulsoother.R.layout.bt;
            case "layout/include_rich_title_0":
                return com.teltevan.soulsoother.R.layout.ch;
            case "layout/fm_discover_0":
                return com.teltevan.soulsoother.R.layout.bu;
            // From here each tag returns the R.layout field with the tag's own name, without
            // "layout/" and "_0": "layout/include_follow_view_0" gives
            // R.layout.include_follow_view, which getDataBinder builds with
            // IncludeFollowViewBindingImpl.
            case "layout/include_follow_view_0":
                return com.teltevan.soulsoother.R.layout.include_follow_view;
            case "layout/include_task_button_view_0":
                return com.teltevan.soulsoother.R.layout.include_task_button_view;
            case "layout/include_ana_detail_0":
                return com.teltevan.soulsoother.R.layout.include_ana_detail;
            case "layout/include_sentence_header_0":
                return com.teltevan.soulsoother.R.layout.include_sentence_header;
            case "layout/include_topic_header_0":
                return com.teltevan.soulsoother.R.layout.include_topic_header;
            case "layout/include_transceiver_header_0":
                return com.teltevan.soulsoother.R.layout.include_transceiver_header;
            case "layout/activity_account_setting_0":
                return com.teltevan.soulsoother.R.layout.activity_account_setting;
            case "layout/activity_add_fm_anchor_0":
                return com.teltevan.soulsoother.R.layout.activity_add_fm_anchor;
            case "layout/activity_admin_release_sentence_0":
                return com.teltevan.soulsoother.R.layout.activity_admin_release_sentence;
            case "layout/activity_agreement_0":
                return com.teltevan.soulsoother.R.layout.activity_agreement;
            case "layout/activity_album_details_0":
                return com.teltevan.soulsoother.R.layout.activity_album_details;
            case "layout/activity_author_details_0":
                return com.teltevan.soulsoother.R.layout.activity_author_details;
            // "layout/activity_bind_email_0" and "layout/activity_bind_phone_0" return separate
            // fields, as does "layout/activity_re_bind_photo_0" further down.
            case "layout/activity_bind_email_0":
                return com.teltevan.soulsoother.R.layout.activity_bind_email;
            case "layout/activity_bind_phone_0":
                return com.teltevan.soulsoother.R.layout.activity_bind_phone;
            case "layout/activity_book_details_0":
                return com.teltevan.soulsoother.R.layout.activity_book_details;
            case "layout/activity_catalog_0":
                return com.teltevan.soulsoother.R.layout.activity_catalog;
            case "layout/activity_catalog_details_0":
                return com.teltevan.soulsoother.R.layout.activity_catalog_details;
            case "layout/activity_classify_0":
                return com.teltevan.soulsoother.R.layout.activity_classify;
            case "layout/activity_classify_configure_0":
                return com.teltevan.soulsoother.R.layout.activity_classify_configure;
            case "layout/activity_gift_content_0":
                return com.teltevan.soulsoother.R.layout.activity_gift_content;
            // Returns R.layout.activity_homepager, which getDataBinder builds with
            // ActivityHomepagerBindingImpl.
            case "layout/activity_homepager_0":
                return com.teltevan.soulsoother.R.layout.activity_homepager;
            case "layout/activity_label_details_0":
                return com.teltevan.soulsoother.R.layout.activity_label_details;
            case "layout/activity_launcher_0":
                return com.teltevan.soulsoother.R.layout.activity_launcher;
            case "layout/activity_login_0":
                return com.teltevan.soulsoother.R.layout.activity_login;
            case "layout/activity_music_comment_0":
                return com.teltevan.soulsoother.R.layout.activity_music_comment;
            case "layout/activity_network_image_0":
                return com.teltevan.soulsoother.R.layout.activity_network_image;
            case "layout/activity_occasional_sentence_0":
                return com.teltevan.soulsoother.R.layout.activity_occasional_sentence;
            case "layout/activity_score_detailed_0":
                return com.teltevan.soulsoother.R.layout.activity_score_detailed;
            // Returns R.layout.activity_seaech; the tag has to be exactly this string to match.
            case "layout/activity_seaech_0":
                return com.teltevan.soulsoother.R.layout.activity_seaech;
            case "layout/activity_search_author_0":
                return com.teltevan.soulsoother.R.layout.activity_search_author;
            case "layout/activity_search_book_0":
                return com.teltevan.soulsoother.R.layout.activity_search_book;
            case "layout/activity_select_album_0":
                return com.teltevan.soulsoother.R.layout.activity_select_album;
            case "layout/activity_select_label_0":
                return com.teltevan.soulsoother.R.layout.activity_select_label;
            case "layout/activity_select_music_0":
                return com.teltevan.soulsoother.R.layout.activity_select_music;
            case "layout/activity_select_topic_0":
                return com.teltevan.soulsoother.R.layout.activity_select_topic;
            case "layout/activity_sentence_details_0":
                return com.teltevan.soulsoother.R.layout.activity_sentence_details;
            case "layout/activity_share_card_0":
                return com.teltevan.soulsoother.R.layout.activity_share_card;
            case "layout/activity_share_theme_card_0":
                return com.teltevan.soulsoother.R.layout.activity_share_theme_card;
            case "layout/activity_sign_up_user_0":
                return com.teltevan.soulsoother.R.layout.activity_sign_up_user;
            case "layout/activity_topic_details_0":
                return com.teltevan.soulsoother.R.layout.activity_topic_details;
            case "layout/activity_topic_list_0":
                return com.teltevan.soulsoother.R.layout.activity_topic_list;
            case "layout/activity_transceiver_0":
                return com.teltevan.soulsoother.R.layout.activity_transceiver;
            case "layout/activity_vip_member_0":
                return com.teltevan.soulsoother.R.layout.activity_vip_member;
            case "layout/dialog_article_more_action_0":
                return com.teltevan.soulsoother.R.layout.dialog_article_more_action;
            case "layout/dialog_catalogue_0":
                return com.teltevan.soulsoother.R.layout.dialog_catalogue;
            case "layout/dialog_compress_0":
                return com.teltevan.soulsoother.R.layout.dialog_compress;
            // Returns R.layout.dialog_day_sign, which getDataBinder builds with
            // DialogDaySignBindingImpl.
            case "layout/dialog_day_sign_0":
                return com.teltevan.soulsoother.R.layout.dialog_day_sign;
            case "layout/dialog_download_action_0":
                return com.teltevan.soulsoother.R.layout.dialog_download_action;
            case "layout/dialog_font_download_0":
                return com.teltevan.soulsoother.R.layout.dialog_font_download;
            case "layout/dialog_grade_app_0":
                return com.teltevan.soulsoother.R.layout.dialog_grade_app;
            case "layout/dialog_image_selector_action_0":
                return com.teltevan.soulsoother.R.layout.dialog_image_selector_action;
            case "layout/dialog_input_desc_0":
                return com.teltevan.soulsoother.R.layout.dialog_input_desc;
            case "layout/dialog_input_nickname_0":
                return com.teltevan.soulsoother.R.layout.dialog_input_nickname;
            case "layout/dialog_input_password_0":
                return com.teltevan.soulsoother.R.layout.dialog_input_password;
            case "layout/dialog_input_qq_0":
                return com.teltevan.soulsoother.R.layout.dialog_input_qq;
            case "layout/dialog_input_qrcode_0":
                return com.teltevan.soulsoother.R.layout.dialog_input_qrcode;
            case "layout/dialog_share_mode_0":
                return com.teltevan.soulsoother.R.layout.dialog_share_mode;
            case "layout/dialog_tips_0":
                return com.teltevan.soulsoother.R.layout.dialog_tips;
            // Each fm_card tag here returns the field with its own name.
            case "layout/fm_card_0":
                return com.teltevan.soulsoother.R.layout.fm_card;
            case "layout/fm_card_image_paper_0":
                return com.teltevan.soulsoother.R.layout.fm_card_image_paper;
            case "layout/fm_card_layer_0":
                return com.teltevan.soulsoother.R.layout.fm_card_layer;
            case "layout/fm_classify_0":
                return com.teltevan.soulsoother.R.layout.fm_classify;
            case "layout/fm_classify_common_list_0":
                return com.teltevan.soulsoother.R.layout.fm_classify_common_list;
            case "layout/fm_comment_0":
                return com.teltevan.soulsoother.R.layout.fm_comment;
            case "layout/fm_comment_msg_0":
                return com.teltevan.soulsoother.R.layout.fm_comment_msg;
            case "layout/fm_common_list_0":
                return com.teltevan.soulsoother.R.layout.fm_common_list;
            case "layout/fm_daily_card_0":
                return com.teltevan.soulsoother.R.layout.fm_daily_card;
            case "layout/fm_daily_index_0":
                return com.teltevan.soulsoother.R.layout.fm_daily_index;
            // Returns R.layout.fm_my_self and so FmMySelfBindingImpl, unlike "layout/fm_myself_0",
            // which returns R.layout.by.
            case "layout/fm_my_self_0":
                return com.teltevan.soulsoother.R.layout.fm_my_self;
            case "layout/fm_occasional_sentence_0":
                return com.teltevan.soulsoother.R.layout.fm_occasional_sentence;
            case "layout/fm_preview_image_0":
                return com.teltevan.soulsoother.R.layout.fm_preview_image;
            case "layout/fm_register_0":
                return com.teltevan.soulsoother.R.layout.fm_register;
            case "layout/fm_search_album_list_0":
                return com.teltevan.soulsoother.R.layout.fm_search_album_list;
            case "layout/fm_search_author_list_0":
                return com.teltevan.soulsoother.R.layout.fm_search_author_list;
            case "layout/fm_search_book_list_0":
                return com.teltevan.soulsoother.R.layout.fm_search_book_list;
            case "layout/fm_search_catalog_list_0":
                return com.teltevan.soulsoother.R.layout.fm_search_catalog_list;
            case "layout/fm_search_sentence_list_0":
                return com.teltevan.soulsoother.R.layout.fm_search_sentence_list;
            case "layout/fm_search_topic_list_0":
                return com.teltevan.soulsoother.R.layout.fm_search_topic_list;
            case "layout/fm_search_user_list_0":
                return com.teltevan.soulsoother.R.layout.fm_search_user_list;
            case "layout/fm_sentence_0":
                return com.teltevan.soulsoother.R.layout.fm_sentence;
            case "layout/fm_sentence_list_0":
                return com.teltevan.soulsoother.R.layout.fm_sentence_list;
            case "layout/fm_star_common_list_0":
                return com.teltevan.soulsoother.R.layout.fm_star_common_list;
            case "layout/fm_star_head_list_0":
                return com.teltevan.soulsoother.R.layout.fm_star_head_list;
            case "layout/fm_task_goods_0":
                return com.teltevan.soulsoother.R.layout.fm_task_goods;
            case "layout/fm_task_list_0":
                return com.teltevan.soulsoother.R.layout.fm_task_list;
            case "layout/fm_zam_msg_0":
                return com.teltevan.soulsoother.R.layout.fm_zam_msg;
            // Card tags 01 to 07 each return their own field; no two share an id.
            case "layout/include_card_01_0":
                return com.teltevan.soulsoother.R.layout.include_card_01;
            case "layout/include_card_02_0":
                return com.teltevan.soulsoother.R.layout.include_card_02;
            case "layout/include_card_03_0":
                return com.teltevan.soulsoother.R.layout.include_card_03;
            case "layout/include_card_04_0":
                return com.teltevan.soulsoother.R.layout.include_card_04;
            case "layout/include_card_05_0":
                return com.teltevan.soulsoother.R.layout.include_card_05;
            case "layout/include_card_06_0":
                return com.teltevan.soulsoother.R.layout.include_card_06;
            case "layout/include_card_07_0":
                return com.teltevan.soulsoother.R.layout.include_card_07;
            case "layout/include_common_footer_0":
                return com.teltevan.soulsoother.R.layout.include_common_footer;
            case "layout/include_empty_comment_0":
                return com.teltevan.soulsoother.R.layout.include_empty_comment;
            case "layout/include_empty_data_0":
                return com.teltevan.soulsoother.R.layout.include_empty_data;
            case "layout/include_empty_network_0":
                return com.teltevan.soulsoother.R.layout.include_empty_network;
            case "layout/include_empty_search_data_0":
                return com.teltevan.soulsoother.R.layout.include_empty_search_data;
            case "layout/include_load_member_item_error_0":
                return com.teltevan.soulsoother.R.layout.include_load_member_item_error;
            // Returns R.layout.include_loading, separate from
            // "layout/include_load_member_item_error_0" just above.
            case "layout/include_loading_0":
                return com.teltevan.soulsoother.R.layout.include_loading;
            case "layout/item_horizontal_theme_0":
                return com.teltevan.soulsoother.R.layout.item_horizontal_theme;
            case "layout/item_horizontal_user_0":
                return com.teltevan.soulsoother.R.layout.item_horizontal_user;
            case "layout/item_index_article_0":
                return com.teltevan.soulsoother.R.layout.item_index_article;
            case "layout/item_index_data_0":
                return com.teltevan.soulsoother.R.layout.item_index_data;
            case "layout/item_index_data_header_0":
                return com.teltevan.soulsoother.R.layout.item_index_data_header;
            case "layout/item_index_music_0":
                return com.teltevan.soulsoother.R.layout.item_index_music;
            case "layout/item_modifiable_catalog_0":
                return com.teltevan.soulsoother.R.layout.item_modifiable_catalog;
            case "layout/item_music_0":
                return com.teltevan.soulsoother.R.layout.item_music;
            case "layout/item_new_sentence_0":
                return com.teltevan.soulsoother.R.layout.item_new_sentence;
            case "layout/item_occasional_sentence_0":
                return com.teltevan.soulsoother.R.layout.item_occasional_sentence;
            // "layout/activity_ana_detail_0" and "layout/include_ana_detail_0" return different
            // fields and lead to different BindingImpl classes.
            case "layout/activity_ana_detail_0":
                return com.teltevan.soulsoother.R.layout.activity_ana_detail;
            case "layout/activity_collect_sentence_0":
                return com.teltevan.soulsoother.R.layout.activity_collect_sentence;
            case "layout/activity_configure_widget_0":
                return com.teltevan.soulsoother.R.layout.activity_configure_widget;
            case "layout/activity_create_album_0":
                return com.teltevan.soulsoother.R.layout.activity_create_album;
            case "layout/activity_create_author_0":
                return com.teltevan.soulsoother.R.layout.activity_create_author;
            case "layout/activity_create_catalog_0":
                return com.teltevan.soulsoother.R.layout.activity_create_catalog;
            case "layout/activity_create_source_0":
                return com.teltevan.soulsoother.R.layout.activity_create_source;
            case "layout/activity_create_topic_0":
                return com.teltevan.soulsoother.R.layout.activity_create_topic;
            case "layout/activity_day_night_skin_setting_0":
                return com.teltevan.soulsoother.R.layout.activity_day_night_skin_setting;
            case "layout/activity_font_0":
                return com.teltevan.soulsoother.R.layout.activity_font;
            case "layout/activity_forget_password_0":
                return com.teltevan.soulsoother.R.layout.activity_forget_password;
            case "layout/activity_gift_activity_list_0":
                return com.teltevan.soulsoother.R.layout.activity_gift_activity_list;
            case "layout/activity_mine_like_0":
                return com.teltevan.soulsoother.R.layout.activity_mine_like;
            case "layout/activity_modify_far_0":
                return com.teltevan.soulsoother.R.layout.activity_modify_far;
            case "layout/activity_music_0":
                return com.teltevan.soulsoother.R.layout.activity_music;
            case "layout/activity_rank_list_0":
                return com.teltevan.soulsoother.R.layout.activity_rank_list;
            case "layout/activity_re_bind_photo_0":
                return com.teltevan.soulsoother.R.layout.activity_re_bind_photo;
            case "layout/activity_release_sentence_0":
                return com.teltevan.soulsoother.R.layout.activity_release_sentence;
            case "layout/activity_report_0":
                return com.teltevan.soulsoother.R.layout.activity_report;
            case "layout/activity_scan_music_list_0":
                return com.teltevan.soulsoother.R.layout.activity_scan_music_list;
            case "layout/activity_score_0":
                return com.teltevan.soulsoother.R.layout.activity_score;
            case "layout/activity_system_notice_msg_0":
                return com.teltevan.soulsoother.R.layout.activity_system_notice_msg;
            case "layout/activity_write_ana_0":
                return com.teltevan.soulsoother.R.layout.activity_write_ana;
            // Returns R.layout.activity_anchor, which getDataBinder builds with
            // AnchorActivityBindingImpl.
            case "layout/activity_anchor_0":
                return com.teltevan.soulsoother.R.layout.activity_anchor;
            case "layout/character_work_content_0":
                return com.teltevan.soulsoother.R.layout.character_work_content;
            case "layout/character_work_header_0":
                return com.teltevan.soulsoother.R.layout.character_work_header;
            case "layout/dialog_input_zfb_0":
                return com.teltevan.soulsoother.R.layout.dialog_input_zfb;
            case "layout/dialog_lack_data_0":
                return com.teltevan.soulsoother.R.layout.dialog_lack_data;
            case "layout/dialog_more_action_0":
                return com.teltevan.soulsoother.R.layout.dialog_more_action;
            case "layout/dialog_pay_0":
                return com.teltevan.soulsoother.R.layout.dialog_pay;
            case "layout/dialog_reply_system_msg_0":
                return com.teltevan.soulsoother.R.layout.dialog_reply_system_msg;
            // Returns R.layout.activity_collection, leading to FarCollectionActivityBindingImpl,
            // not the R.layout.a6 that "layout/activity_collect_0" gives.
            case "layout/activity_collection_0":
                return com.teltevan.soulsoother.R.layout.activity_collection;
            case "layout/figure_0":
                return com.teltevan.soulsoother.R.layout.figure;
            case "layout/figure_content_0":
                return com.teltevan.soulsoother.R.layout.figure_content;
            case "layout/figure_header_0":
                return com.teltevan.soulsoother.R.layout.figure_header;
            case "layout/figure_search_0":
                return com.teltevan.soulsoother.R.layout.figure_search;
            case "layout/fm_fans_or_follow_0":
                return com.teltevan.soulsoother.R.layout.fm_fans_or_follow;
            case "layout/fm_login_0":
                return com.teltevan.soulsoother.R.layout.fm_login;
            // Returns R.layout.activity_follow, which getDataBinder builds with
            // FollowActivityBindingImpl.
            case "layout/activity_follow_0":
                return com.teltevan.soulsoother.R.layout.activity_follow;
            // Returns R.layout.include_no_far, apart from "layout/include_no_wifi_0", which gives
            // cd.
            case "layout/include_no_far_0":
                return com.teltevan.soulsoother.R.layout.include_no_far;
            case "layout/item_active_user_0":
                return com.teltevan.soulsoother.R.layout.item_active_user;
            case "layout/item_album_0":
                return com.teltevan.soulsoother.R.layout.item_album;
            case "layout/item_card_color_style_0":
                return com.teltevan.soulsoother.R.layout.item_card_color_style;
            case "layout/item_card_font_style_0":
                return com.teltevan.soulsoother.R.layout.item_card_font_style;
            case "layout/item_card_image_0":
                return com.teltevan.soulsoother.R.layout.item_card_image;
            case "layout/item_card_style_0":
                return com.teltevan.soulsoother.R.layout.item_card_style;
            case "layout/item_catalog_0":
                return com.teltevan.soulsoother.R.layout.item_catalog;
            case "layout/item_classify_0":
                return com.teltevan.soulsoother.R.layout.item_classify;
            case "layout/item_classify_header_0":
                return com.teltevan.soulsoother.R.layout.item_classify_header;
            // Returns R.layout.item_comment_child and ItemCommentChildBindingImpl, while
            // "layout/item_comment_0" gives cq.
            case "layout/item_comment_child_0":
                return com.teltevan.soulsoother.R.layout.item_comment_child;
            case "layout/item_contain_catalog_0":
                return com.teltevan.soulsoother.R.layout.item_contain_catalog;
            case "layout/item_fans_msg_0":
                return com.teltevan.soulsoother.R.layout.item_fans_msg;
            case "layout/item_fans_or_follow_0":
                return com.teltevan.soulsoother.R.layout.item_fans_or_follow;
            case "layout/item_festival_0":
                return com.teltevan.soulsoother.R.layout.item_festival;
            case "layout/item_gift_activity_0":
                return com.teltevan.soulsoother.R.layout.item_gift_activity;
            case "layout/item_gift_user_0":
                return com.teltevan.soulsoother.R.layout.item_gift_user;
            case "layout/item_grid_image_0":
                return com.teltevan.soulsoother.R.layout.item_grid_image;
            case "layout/item_horizontal_book_0":
                return com.teltevan.soulsoother.R.layout.item_horizontal_book;
            case "layout/item_index_sentence_0":
                return com.teltevan.soulsoother.R.layout.item_index_sentence;
            case "layout/item_index_topic_0":
                return com.teltevan.soulsoother.R.layout.item_index_topic;
            case "layout/item_index_transceiver_0":
                return com.teltevan.soulsoother.R.layout.item_index_transceiver;
            case "layout/item_label_0":
                return com.teltevan.soulsoother.R.layout.item_label;
            case "layout/item_record_user_0":
                return com.teltevan.soulsoother.R.layout.item_record_user;
            case "layout/item_report_reason_0":
                return com.teltevan.soulsoother.R.layout.item_report_reason;
            case "layout/item_score_detailed_0":
                return com.teltevan.soulsoother.R.layout.item_score_detailed;
            case "layout/item_search_author_0":
                return com.teltevan.soulsoother.R.layout.item_search_author;
            case "layout/item_search_book_0":
                return com.teltevan.soulsoother.R.layout.item_search_book;
            case "layout/item_sentence_0":
                return com.teltevan.soulsoother.R.layout.item_sentence;
            case "layout/item_sentence_random_header_0":
                return com.teltevan.soulsoother.R.layout.item_sentence_random_header;
            // The "_1" before "_0" is part of the layout name, so this returns
            // R.layout.item_sentence_topic_1, not item_sentence_topic.
            case "layout/item_sentence_topic_1_0":
                return com.teltevan.soulsoother.R.layout.item_sentence_topic_1;
            case "layout/item_sentence_topic_2_0":
                return com.teltevan.soulsoother.R.layout.item_sentence_topic_2;
            case "layout/item_sentence_topic_0":
                return com.teltevan.soulsoother.R.layout.item_sentence_topic;
            case "layout/item_sentence_topic_header_0":
                return com.teltevan.soulsoother.R.layout.item_sentence_topic_header;
            case "layout/item_sentence_zam_message_0":
                return com.teltevan.soulsoother.R.layout.item_sentence_zam_message;
            case "layout/item_solar_terms_0":
                return com.teltevan.soulsoother.R.layout.item_solar_terms;
            case "layout/item_square_sentence_0":
                return com.teltevan.soulsoother.R.layout.item_square_sentence;
            case "layout/item_subscribe_author_0":
                return com.teltevan.soulsoother.R.layout.item_subscribe_author;
            case "layout/item_system_notice_0":
                return com.teltevan.soulsoother.R.layout.item_system_notice;
            case "layout/item_task_0":
                return com.teltevan.soulsoother.R.layout.item_task;
            case "layout/item_task_goods_0":
                return com.teltevan.soulsoother.R.layout.item_task_goods;
            case "layout/item_transceiver_0":
                return com.teltevan.soulsoother.R.layout.item_transceiver;
            case "layout/item_user_album_0":
                return com.teltevan.soulsoother.R.layout.item_user_album;
            case "layout/item_user_catalog_0":
                return com.teltevan.soulsoother.R.layout.item_user_catalog;
            case "layout/item_user_sentence_topic_0":
                return com.teltevan.soulsoother.R.layout.item_user_sentence_topic;
            // Returns R.layout.activity_nick_name, built as NickNameActivityBindingImpl.
            case "layout/activity_nick_name_0":
                return com.teltevan.soulsoother.R.layout.activity_nick_name;
            case "layout/occasional_sentence_item_std_0":
                return com.teltevan.soulsoother.R.layout.occasional_sentence_item_std;
            // Returns R.layout.activity_personal_homepage and PersonalHomepageActivityBindingImpl,
            // while "layout/activity_personal_0" gives aj.
            case "layout/activity_personal_homepage_0":
                return com.teltevan.soulsoother.R.layout.activity_personal_homepage;
            case "layout/activity_personal_info_0":
                return com.teltevan.soulsoother.R.layout.activity_personal_info;
            case "layout/activity_personality_0":
                return com.teltevan.soulsoother.R.layout.activity_personality;
            case "layout/activity_psychic_article_0":
                return com.teltevan.soulsoother.R.layout.activity_psychic_article;
            case "layout/activity_psychic_article_list_0":
                return com.teltevan.soulsoother.R.layout.activity_psychic_article_list;
            case "layout/simple_count_badge_layout_0":
                return com.teltevan.soulsoother.R.layout.simple_count_badge_layout;
            case "layout/activity_view_pager_browser_0":
                return com.teltevan.soulsoother.R.layout.activity_view_pager_browser;
            // Returns R.layout.write_sentence, not the R.layout.b7 that
            // "layout/activity_write_sentence_0" gives.
            case "layout/write_sentence_0":
                return com.teltevan.soulsoother.R.layout.write_sentence;
        }
        // 0 means no match. Android resource ids are never 0, so this cannot be mistaken for a
        // real layout, and passing it on to getDataBinder returns null.
        return 0;
    }

    /**
     * Turns a numeric binding-property id into its name, or returns null when the id is out of
     * range.
     */
    @Override
    public String convertBrIdToString(int id) {
        // Out-of-range ids return null here instead of reaching the array and throwing
        // ArrayIndexOutOfBoundsException. With 17 names, id 16 gives "zamNum", while 17 or -1
        // gives null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The id is used as the array index directly: 7 returns "content", the number BR.content
        // holds, and 0 returns "_all".
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The library mapper for the data-binding adapters that ship with the runtime.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a new one-element list on each call. singletonList gives a list that cannot be
        // changed, so a caller that tries to add to it gets UnsupportedOperationException. Its
        // only entry is the mapper from the androidx.databinding.library.baseAdapters package.
        return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }

    /**
     * Holder for the binding-property names. Being a nested class, it is initialised only on first
     * use, which here means the first call to convertBrIdToString. An entry's position is its
     * numeric id, so the order must be kept: inserting or moving a name shifts every later id, and
     * each of those ids would then resolve to the wrong name.
     */
    private static class InnerBrLookup {
        /**
         * There are seventeen names, so valid ids run from 0 to 16. Id 0 is "_all", id 1 is
         * "appTheme" and id 16 is "zamNum". The names after "_all" are in alphabetical order.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"appTheme"
            ,"articleCommentNum"
            ,"articleInfo"
            ,"articleItem"
            ,"collect"
            ,"commentNum"
            ,"content"
            ,"farInfo"
            ,"letterInfo"
            ,"lookNum"
            ,"picDesc"
            ,"topicInfo"
            ,"type"
            ,"value"
            ,"zam"
            ,"zamNum"};
    }
}
