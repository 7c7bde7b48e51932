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
        case com.teltevan.soulsoother.R.layout.a1:
            return ActivityAboutBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a2:
            return ActivityAddArticleTextItemBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a3:
            return ActivityArticleBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a4:
            return ActivityArticleListBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a5:
            return ActivityCharacterWorkContentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a6:
            return ActivityCollectBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a7:
            return ActivityEditArticleContentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a8:
            return ActivityEditArticleTitleBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a9:
            return ActivityEditTravelPicBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.a_:
            return ActivityFansOrFollowBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.aa:
            return ActivityFarBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ab:
            return ActivityFarContentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ac:
            return ActivityFieldSortBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ad:
            return ActivityHomepageBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ae:
            return ActivityLauncher1Binding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.af:
            return ActivityLetterContentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ag:
            return ActivityLetterPagerBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ah:
            return ActivityMessageBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ai:
            return ActivityOpinionBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.aj:
            return ActivityPersonalBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ak:
            return ActivityPicsBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.am:
            return ActivityPsychicFmBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.an:
            return ActivityPsychicListBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ao:
            return ActivityPsychicQuestionBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ap:
            return ActivityPsychicQuestionStartBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.aq:
            return ActivityQqfansBinding.bindView(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ar:
            return ActivityRegisterBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.as:
            return ActivityRegisterInfoBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.at:
            return ActivityReleaseBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.au:
            return ActivitySelectLoginBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.av:
            return ActivitySentThemeBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.aw:
            return ActivitySettingBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ax:
            return ActivityShareThemeBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ay:
            return ActivitySponsorBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.az:
            return ActivityThemeContentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.b0:
            return ActivityThemeSearchBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.b1:
            return ActivityTopicBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.b2:
            return ActivityTopicContentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.b3:
            return ActivityUserHomepageBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.b4:
            return ActivityWriteArticleBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.b5:
            return ActivityWriteFarBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.b6:
            return ActivityWriteLetterBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.b7:
            return ActivityWriteSentenceBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bn:
            return DialogCopyBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bo:
            return DialogCopyDownloadBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bp:
            return DialogLoginBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bq:
            return DialogOtherLoginBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.br:
            return DialogPostCommentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bs:
            return DialogRichImageActionBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bt:
            return DialogShareBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bu:
            return FmDiscoverBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bv:
            return FmDynamicBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bw:
            return HomepageCommonBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bx:
            return HomepagerBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.by:
            return MyselfBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.bz:
            return PicBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c0:
            return PsychicBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c1:
            return ShareCalendarBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c2:
            return ShareImageAndTextBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c3:
            return ShareTextBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c4:
            return ShareWeatherBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c5:
            return ThemeBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c6:
            return ThemeNewBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c7:
            return ArticleHeaderBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c8:
            return BottomActionBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c9:
            return CharacterWorkContentHeaderBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.c_:
            return DiscoverHeaderBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ca:
            return EditArticleHeaderBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cb:
            return FarCommentHeaderBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cc:
            return CommentHeaderBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cd:
            return IncludeNoWifiBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ce:
            return IncludeRichBottomActionBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cf:
            return EditTextItemBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cg:
            return ImageItemBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ch:
            return IncludeRichTitleBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ci:
            return CommentHeaderBinding2.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cj:
            return ToolbarBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ck:
            return TopicContentHeaderBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cl:
            return ItemArticleBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cm:
            return ItemArticleCommentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cn:
            return ItemArticleContentExpressAdBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.co:
            return ItemArticlePicBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cp:
            return ItemArticleTextBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cq:
            return ItemCommentBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cr:
            return ItemDynamicArticleBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cs:
            return ItemDynamicFarBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.ct:
            return ItemDynamicThemeBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cu:
            return ItemEditArticlePicBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cv:
            return ItemEditArticleTextBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cw:
            return AdThemeItemBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cx:
            return ItemFansBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cy:
            return ItemFarBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.cz:
            return ItemLetterBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d1:
            return ItemMessageBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d2:
            return ItemNewThemeBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d3:
            return ItemPsychicFmBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d4:
            return ItemPsychicQuestionBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d5:
            return ItemQqFansBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d6:
            return ItemSortBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d7:
            return AppThemeItemBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d8:
            return ItemThemeReleaseBinding.bind(view, bindingComponent);
        case com.teltevan.soulsoother.R.layout.d9:
            return ItemTopicBinding.bind(view, bindingComponent);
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
            case "layout/activity_opinion_0":
                return com.teltevan.soulsoother.R.layout.ai;
            case "layout/activity_letter_pager_0":
                return com.teltevan.soulsoother.R.layout.ag;
            case "layout/item_article_pic_0":
                return com.teltevan.soulsoother.R.layout.co;
            case "layout/item_qq_fans_0":
                return com.teltevan.soulsoother.R.layout.d5;
            case "layout/item_comment_0":
                return com.teltevan.soulsoother.R.layout.cq;
            case "layout/item_message_0":
                return com.teltevan.soulsoother.R.layout.d1;
            case "layout/fm_share_weather_0":
                return com.teltevan.soulsoother.R.layout.c4;
            case "layout/item_dynamic_far_0":
                return com.teltevan.soulsoother.R.layout.cs;
            case "layout/activity_fans_or_follow_0":
                return com.teltevan.soulsoother.R.layout.a_;
            case "layout/activity_write_sentence_0":
                return com.teltevan.soulsoother.R.layout.b7;
            case "layout/activity_register_info_0":
                return com.teltevan.soulsoother.R.layout.as;
            case "layout/activity_about_0":
                return com.teltevan.soulsoother.R.layout.a1;
            case "layout/include_theme_content_header_0":
                return com.teltevan.soulsoother.R.layout.ci;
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
            case "layout/activity_qqfans_0":
                return com.teltevan.soulsoother.R.layout.aq;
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
            case "layout/activity_launcher1_0":
                return com.teltevan.soulsoother.R.layout.ae;
            case "layout/include_toolbar_0":
                return com.teltevan.soulsoother.R.layout.cj;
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
            case "layout/item_article_text_0":
                return com.teltevan.soulsoother.R.layout.cp;
            case "layout/activity_add_article_text_item_0":
                return com.teltevan.soulsoother.R.layout.a2;
            case "layout/activity_homepage_0":
                return com.teltevan.soulsoother.R.layout.ad;
            case "layout/item_express_ad_0":
                return com.teltevan.soulsoother.R.layout.cw;
            case "layout/dialog_post_comment_0":
                return com.teltevan.soulsoother.R.layout.br;
            case "layout/activity_release_0":
                return com.teltevan.soulsoother.R.layout.at;
            case "layout/activity_share_theme_0":
                return com.teltevan.soulsoother.R.layout.ax;
            case "layout/dialog_other_login_0":
                return com.teltevan.soulsoother.R.layout.bq;
            case "layout/activity_user_homepage_0":
                return com.teltevan.soulsoother.R.layout.b3;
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
            case "layout/include_letter_content_header_0":
                return com.teltevan.soulsoother.R.layout.cc;
            case "layout/activity_psychic_fm_0":
                return com.teltevan.soulsoother.R.layout.am;
            case "layout/item_psychic_question_0":
                return com.teltevan.soulsoother.R.layout.d4;
            case "layout/item_article_comment_0":
                return com.teltevan.soulsoother.R.layout.cm;
            case "layout/dialog_share_0":
                return com.teltevan.soulsoother.R.layout.bt;
            case "layout/include_rich_title_0":
                return com.teltevan.soulsoother.R.layout.ch;
            case "layout/fm_discover_0":
                return com.teltevan.soulsoother.R.layout.bu;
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
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The library mapper for the data-binding adapters that ship with the runtime.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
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
