/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes to its server, and
 * Retrofit generates the implementation at runtime from the annotations. Every method sends a
 * form-encoded POST whose fields come from the caller's map, and each returns an RxJava Observable
 * of a BaseModel envelope typed to its payload. BaseModelTransformer.unwrapModels() consumes
 * exactly that shape. It turns a successful envelope into its payload and a failed one into an
 * error carrying the server message, and delivers both on the main thread to an Observer such as a
 * LoadingObserver subclass.
 */
package com.teltevan.soulsoother.api;

import io.reactivex.Observable;

import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.model.AppThemeType;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.BannerInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.CommentMsgInfo;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.model.AnaComment;
import com.teltevan.soulsoother.model.CharacterWorkInfo;
import com.teltevan.soulsoother.model.FigureInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.LetterInfo;
import com.teltevan.soulsoother.model.MessageInfo;
import com.teltevan.soulsoother.model.PsychicFm;
import com.teltevan.soulsoother.model.PsychicHome;
import com.teltevan.soulsoother.model.PsychicArticle;
import com.teltevan.soulsoother.model.PsychicQuestion;
import com.teltevan.soulsoother.model.PsychicQuestionContent;
import com.teltevan.soulsoother.model.PsychicQuestionResult;
import com.teltevan.soulsoother.model.SkipInfo;
import com.teltevan.soulsoother.model.SpecialInfo;
import com.teltevan.soulsoother.model.SpecialItem;
import com.teltevan.soulsoother.model.SocialGroupInfo;
import com.teltevan.soulsoother.model.TopicInfo;
import com.teltevan.soulsoother.model.UserFollow;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.model.base.PageModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit resolves each relative path here, such as "login", against the base URL of the Retrofit
 * instance passed to create(). Because no path starts with '/', any path segments already in that
 * base URL are kept, and Retrofit requires that base URL to end in '/'. Returning Observable needs
 * an RxJava 2 call adapter registered on that instance, or the method fails when first invoked.
 * Response bodies go through the registered Converter.Factory. With JsonConverterFactory, Gson
 * parses against the full generic return type, so BaseModel<List<AppTheme>> yields typed AppTheme
 * elements rather than raw maps.
 */
public interface ApiService2 {

    @FormUrlEncoded
    @POST("getThemeListByCreatorId")
    Observable<BaseModel<List<AppTheme>>> getThemeListByCreatorId(@FieldMap Map<String, Object> params);

    /**
     * The payload is declared as String, as for addArticle and deleteArticle. When the envelope
     * reports success but its data is null, BaseModelTransformer substitutes an empty string, so
     * the subscriber's onNext still runs and reaching handleData can serve as confirmation. A
     * failed envelope reaches onError instead, carrying the server's message. LoadingObserver
     * passes that message to showError unchanged unless its text mentions a connection failure or
     * a timeout.
     */
    @FormUrlEncoded
    @POST("deleteTheme")
    Observable<BaseModel<String>> deleteTheme(@FieldMap Map<String, Object> params);

    //用户所收藏的主题
    @FormUrlEncoded
    @POST("getUserCollectThemeList")
    Observable<BaseModel<List<AppTheme>>> getUserCollectThemeList(@FieldMap Map<String, Object> params);

    //用户新增文章
    @FormUrlEncoded
    @POST("addArticle")
    Observable<BaseModel<String>> addArticle(@FieldMap Map<String, Object> params);

    //获取banner列表
    @FormUrlEncoded
    @POST("getNewBannerList")
    Observable<BaseModel<List<BannerInfo>>> getNewBannerList(@FieldMap Map<String, Object> params);

    //获取文章列表
    @FormUrlEncoded
    @POST("getArticleList")
    Observable<BaseModel<List<ArticleInfo>>> getArticleList(@FieldMap Map<String, Object> params);

    //文章详情
    @FormUrlEncoded
    @POST("getArticleDetails")
    Observable<BaseModel<ArticleInfo>> getArticleDetails(@FieldMap Map<String, Object> params);

    //发布文章评论
    @FormUrlEncoded
    @POST("addArticleComment")
    Observable<BaseModel<CommentInfo>> addArticleComment(@FieldMap Map<String, Object> params);

    //获取文章评论列表
    @FormUrlEncoded
    @POST("getArticleCommentList")
    Observable<BaseModel<List<CommentInfo>>> getArticleCommentList(@FieldMap Map<String, Object> params);

    //文章评论点赞
    @FormUrlEncoded
    @POST("addArticleCommentZam")
    Observable<BaseModel<String>> addArticleCommentZam(@FieldMap Map<String, Object> params);

    //收藏文章
    @FormUrlEncoded
    @POST("addArticleCollect")
    Observable<BaseModel<String>> addArticleCollect(@FieldMap Map<String, Object> params);

    //文章点赞
    @FormUrlEncoded
    @POST("addArticleZam")
    Observable<BaseModel<String>> addArticleZam(@FieldMap Map<String, Object> params);

    //根据创建人获取文章列表
    @FormUrlEncoded
    @POST("getArticleListByCreatorId")
    Observable<BaseModel<List<ArticleInfo>>> getArticleListByCreatorId(@FieldMap Map<String, Object> params);

    //删除文章
    @FormUrlEncoded
    @POST("deleteArticle")
    Observable<BaseModel<String>> deleteArticle(@FieldMap Map<String, Object> params);

    //用户所收藏的文章
    @FormUrlEncoded
    @POST("getUserCollectArticleList")
    Observable<BaseModel<List<ArticleInfo>>> getUserCollectArticleList(@FieldMap Map<String, Object> params);

    //发布树洞
    @FormUrlEncoded
    @POST("addFar")
    Observable<BaseModel<String>> addFar(@FieldMap Map<String, Object> params);

    //获取树洞列表
    @FormUrlEncoded
    @POST("getFarList")
    Observable<BaseModel<List<FarInfo>>> getFarList(@FieldMap Map<String, Object> params);


    //收藏树洞
    @FormUrlEncoded
    @POST("addFarCollect")
    Observable<BaseModel<String>> addFarCollect(@FieldMap Map<String, Object> params);

    //树洞评论
    @FormUrlEncoded
    @POST("addFarComment")
    Observable<BaseModel<CommentInfo>> addFarComment(@FieldMap Map<String, Object> params);

    //树洞评论点赞
    @FormUrlEncoded
    @POST("addFarCommentZam")
    Observable<BaseModel<String>> addFarCommentZam(@FieldMap Map<String, Object> params);

    //树洞点赞
    @FormUrlEncoded
    @POST("addFarZam")
    Observable<BaseModel<String>> addFarZam(@FieldMap Map<String, Object> params);

    //获取树洞评论列表
    @FormUrlEncoded
    @POST("getFarCommentList")
    Observable<BaseModel<List<CommentInfo>>> getFarCommentList(@FieldMap Map<String, Object> params);

    //用户所收藏的树洞
    @FormUrlEncoded
    @POST("getUserCollectFarList")
    Observable<BaseModel<List<FarInfo>>> getUserCollectFarList(@FieldMap Map<String, Object> params);

    //根据创建人获取树洞列表
    @FormUrlEncoded
    @POST("getFarListByCreatorId")
    Observable<BaseModel<List<FarInfo>>> getFarListByCreatorId(@FieldMap Map<String, Object> params);

    //修改树洞（标题和内容）
    @FormUrlEncoded
    @POST("updateFar")
    Observable<BaseModel<String>> updateFar(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("addLetter")
    Observable<BaseModel<String>> addLetter(@FieldMap Map<String, Object> params);

    /**
     * Returns the whole result in one envelope with no PageModel wrapper, so the response itself
     * carries no page state, and any paging has to be asked for through fields in the map. An
     * empty JSON array from the server arrives through onNext as an empty List, so subscribers
     * must handle a list of size zero rather than expect an error.
     */
    @FormUrlEncoded
    @POST("getLetterList")
    Observable<BaseModel<List<LetterInfo>>> getLetterList(@FieldMap Map<String, Object> params);

    //验证用户名
    @FormUrlEncoded
    @POST("authUserName")
    Observable<BaseModel<Boolean>> authUserName(@FieldMap Map<String, Object> params);

    //获取留言评论列表
    @FormUrlEncoded
    @POST("getLetterCommentList")
    Observable<BaseModel<List<CommentInfo>>> getLetterCommentList(@FieldMap Map<String, Object> params);

    //留言评论
    @FormUrlEncoded
    @POST("addLetterComment")
    Observable<BaseModel<CommentInfo>> addLetterComment(@FieldMap Map<String, Object> params);

    //留言收藏
    @FormUrlEncoded
    @POST("addLetterCollect")
    Observable<BaseModel<String>> addLetterCollect(@FieldMap Map<String, Object> params);

    //留言点赞
    @FormUrlEncoded
    @POST("addLetterZam")
    Observable<BaseModel<String>> addLetterZam(@FieldMap Map<String, Object> params);

    //留言评论点赞
    @FormUrlEncoded
    @POST("addLetterCommentZam")
    Observable<BaseModel<String>> addLetterCommentZam(@FieldMap Map<String, Object> params);

    //根据创建人获取留言列表
    @FormUrlEncoded
    @POST("getLetterListByCreatorId")
    Observable<BaseModel<List<LetterInfo>>> getLetterListByCreatorId(@FieldMap Map<String, Object> params);

    //用户所收藏的留言
    @FormUrlEncoded
    @POST("getUserCollectLetterList")
    Observable<BaseModel<List<LetterInfo>>> getUserCollectLetterList(@FieldMap Map<String, Object> params);

    //删除留言
    @FormUrlEncoded
    @POST("deleteLetter")
    Observable<BaseModel<String>> deleteLetter(@FieldMap Map<String, Object> params);

    //获取话题列表
    @FormUrlEncoded
    @POST("getTopicList")
    Observable<BaseModel<List<TopicInfo>>> getTopicList(@FieldMap Map<String, Object> params);

    //获取话题
    @FormUrlEncoded
    @POST("getTopicById")
    Observable<BaseModel<TopicInfo>> getTopicById(@FieldMap Map<String, Object> params);

    //获取话题评论列表
    @FormUrlEncoded
    @POST("getTopicCommentList")
    Observable<BaseModel<List<CommentInfo>>> getTopicCommentList(@FieldMap Map<String, Object> params);

    //话题评论
    @FormUrlEncoded
    @POST("addTopicComment")
    Observable<BaseModel<CommentInfo>> addTopicComment(@FieldMap Map<String, Object> params);

    //话题评论点赞
    @FormUrlEncoded
    @POST("addTopicCommentZam")
    Observable<BaseModel<String>> addTopicCommentZam(@FieldMap Map<String, Object> params);

    //更新话题浏览数
    @FormUrlEncoded
    @POST("updateTopicLookNum")
    Observable<BaseModel<String>> updateTopicLookNum(@FieldMap Map<String, Object> params);

    //获取专题列表
    @FormUrlEncoded
    @POST("getSpecialList")
    Observable<BaseModel<List<SpecialInfo>>> getSpecialList(@FieldMap Map<String, Object> params);

    //获取专题子项列表
    @FormUrlEncoded
    @POST("getSpecialItemList")
    Observable<BaseModel<List<SpecialItem>>> getSpecialItemList(@FieldMap Map<String, Object> params);

    //获取专题评论列表
    @FormUrlEncoded
    @POST("getSpecialCommentList")
    Observable<BaseModel<List<CommentInfo>>> getSpecialCommentList(@FieldMap Map<String, Object> params);

    //专题评论点赞
    @FormUrlEncoded
    @POST("addSpecialCommentZam")
    Observable<BaseModel<String>> addSpecialCommentZam(@FieldMap Map<String, Object> params);

    //获取专题子项评论列表
    @FormUrlEncoded
    @POST("getSpecialItemCommentList")
    Observable<BaseModel<List<CommentInfo>>> getSpecialItemCommentList(@FieldMap Map<String, Object> params);

    //专题子项评论点赞
    @FormUrlEncoded
    @POST("addSpecialItemCommentZam")
    Observable<BaseModel<String>> addSpecialItemCommentZam(@FieldMap Map<String, Object> params);

    //删除专题评论
    @FormUrlEncoded
    @POST("deleteSpecialComment")
    Observable<BaseModel<String>> deleteSpecialComment(@FieldMap Map<String, Object> params);

    //新增专题评论
    @FormUrlEncoded
    @POST("addSpecialComment")
    Observable<BaseModel<CommentInfo>> addSpecialComment(@FieldMap Map<String, Object> params);

    //新增专题子项评论
    @FormUrlEncoded
    @POST("addSpecialItemComment")
    Observable<BaseModel<CommentInfo>> addSpecialItemComment(@FieldMap Map<String, Object> params);

    //获取广告状态
    @FormUrlEncoded
    @POST("getAdvertState")
    Observable<BaseModel<Boolean>> getAdvertState(@FieldMap Map<String, Object> params);

    /**
     * Returns a single aggregate object rather than a list, and Gson fills its nested fields from
     * the structure declared in PsychicHome. If the JSON does not fit that structure,
     * JsonResponseBodyConverter prints the parse failure and throws a RuntimeException with a
     * fixed message. That fixed text, not Gson's detail, is what LoadingObserver hands to
     * showError.
     */
    @FormUrlEncoded
    @POST("getPsychicHome")
    Observable<BaseModel<PsychicHome>> getPsychicHome(@FieldMap Map<String, Object> params);

    /**
     * The list is wrapped in PageModel inside BaseModel, which only this method,
     * getPsychicQuestionList and getThemeByType do. After unwrapModels() the subscriber therefore
     * receives the PageModel and has to read the list out of it. The nesting must match the server
     * JSON exactly, because Gson parses against this declared type and a mismatch ends in the
     * converter's fixed error.
     */
    @FormUrlEncoded
    @POST("getPsychicFm")
    Observable<BaseModel<PageModel<List<PsychicFm>>>> getPsychicFm(@FieldMap Map<String, Object> params);


    //心理题库
    @FormUrlEncoded
    @POST("getPsychicQuestionList")
    Observable<BaseModel<PageModel<List<PsychicQuestion>>>> getPsychicQuestionList(@FieldMap Map<String, Object> params);

    //心理题
    @FormUrlEncoded
    @POST("getPsychicQuestionContent")
    Observable<BaseModel<List<PsychicQuestionContent>>> getPsychicQuestionContent(@FieldMap Map<String, Object> params);

    //心理测试结果
    @FormUrlEncoded
    @POST("getPsychicQuestionResult")
    Observable<BaseModel<PsychicQuestionResult>> getPsychicQuestionResult(@FieldMap Map<String, Object> params);

    //心理文章列表
    @FormUrlEncoded
    @POST("getPsychicArticleList")
    Observable<BaseModel<List<PsychicArticle>>> getPsychicArticleList(@FieldMap Map<String, Object> params);

    //社群
    @FormUrlEncoded
    @POST("getSocialGroup")
    Observable<BaseModel<List<SocialGroupInfo>>> getSocialGroup(@FieldMap Map<String, Object> params);

    //广告跳转信息
    @FormUrlEncoded
    @POST("getAdSkip")
    Observable<BaseModel<SkipInfo>> getAdSkip(@FieldMap Map<String, Object> params);

    //注册
    @FormUrlEncoded
    @POST("register")
    Observable<BaseModel<String>> register(@FieldMap Map<String, Object> params);


    //登录
    @FormUrlEncoded
    @POST("login")
    Observable<BaseModel<UserInfo>> login(@FieldMap Map<String, Object> params);

    /**
     * Posts to the path "QLogin" with that exact capitalisation, which differs from the method
     * name. Retrofit sends the path exactly as written. It returns the same BaseModel<UserInfo>
     * envelope as login, so both results can go to the same success handling.
     */
    @FormUrlEncoded
    @POST("QLogin")
    Observable<BaseModel<UserInfo>> qLogin(@FieldMap Map<String, Object> params);

    //获取新的七牛上传token
    @FormUrlEncoded
    @POST("getQiNiuToken")
    Observable<BaseModel<String>> getQiNiuToken(@FieldMap Map<String, Object> params);

    //删除七牛云文件
    @FormUrlEncoded
    @POST("deleteQiNiuFile")
    Observable<BaseModel<String>> deleteQiNiuFile(@FieldMap Map<String, Object> params);

    //更新用户信息
    @FormUrlEncoded
    @POST("updateUserInfo")
    Observable<BaseModel<UserInfo>> updateUserInfo(@FieldMap Map<String, Object> params);

    //添加意见反馈
    @FormUrlEncoded
    @POST("addOpinion")
    Observable<BaseModel<String>> addOpinion(@FieldMap Map<String, Object> params);

    //添加关注
    @FormUrlEncoded
    @POST("addFollow")
    Observable<BaseModel<String>> addFollow(@FieldMap Map<String, Object> params);

    //我的粉丝
    @FormUrlEncoded
    @POST("queryUserFans")
    Observable<BaseModel<List<UserFollow>>> queryUserFans(@FieldMap Map<String, Object> params);

    //我的关注
    @FormUrlEncoded
    @POST("queryUserFollow")
    Observable<BaseModel<List<UserFollow>>> queryUserFollow(@FieldMap Map<String, Object> params);

    //获取用户信息
    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<BaseModel<UserInfo>> getUserInfo(@FieldMap Map<String, Object> params);

    //查询未读消息数
    @FormUrlEncoded
    @POST("getUnReadMsgCount")
    Observable<BaseModel<String>> getUnReadMsgCount(@FieldMap Map<String, Object> params);

    //获取回复我的消息
    @FormUrlEncoded
    @POST("getUserComment")
    Observable<BaseModel<List<MessageInfo>>> getUserComment(@FieldMap Map<String, Object> params);

    //历史消息：我的树洞和心情收到的评论与回复
    @FormUrlEncoded
    @POST("getHistoryMessage")
    Observable<BaseModel<CommentMsgInfo>> getHistoryMessage(@FieldMap Map<String, Object> params);

    //将消息状态改为已读
    @FormUrlEncoded
    @POST("updateMsgState")
    Observable<BaseModel<String>> updateMsgState(@FieldMap Map<String, Object> params);

    //获取主题分类
    @FormUrlEncoded
    @POST("getThemeType")
    Observable<BaseModel<List<AppThemeType>>> getThemeType(@FieldMap Map<String, Object> params);

    //获取主题列表
    @FormUrlEncoded
    @POST("getThemeByType")
    Observable<BaseModel<PageModel<List<AppTheme>>>> getThemeByType(@FieldMap Map<String, Object> params);

    //获取最新主题
    @FormUrlEncoded
    @POST("getNewTheme")
    Observable<BaseModel<List<AppTheme>>> getNewTheme(@FieldMap Map<String, Object> params);

    //主题收藏
    @FormUrlEncoded
    @POST("addThemeCollect")
    Observable<BaseModel<String>> addThemeCollect(@FieldMap Map<String, Object> params);

    //点赞主题
    @FormUrlEncoded
    @POST("addThemeZam")
    Observable<BaseModel<String>> addThemeZam(@FieldMap Map<String, Object> params);

    //点赞主题评论
    @FormUrlEncoded
    @POST("addThemeCommentZam")
    Observable<BaseModel<String>> addThemeCommentZam(@FieldMap Map<String, Object> params);

    //发布主题评论
    @FormUrlEncoded
    @POST("addThemeComment")
    Observable<BaseModel<CommentInfo>> addThemeComment(@FieldMap Map<String, Object> params);

    //获取主题评论
    @FormUrlEncoded
    @POST("getThemeCommentList")
    Observable<BaseModel<List<CommentInfo>>> getThemeCommentList(@FieldMap Map<String, Object> params);

    //新增主题
    @FormUrlEncoded
    @POST("addTheme")
    Observable<BaseModel<String>> addTheme(@FieldMap Map<String, Object> params);

    //更新主题
    @FormUrlEncoded
    @POST("updateTheme")
    Observable<BaseModel<String>> updateTheme(@FieldMap Map<String, Object> params);

    //搜索主题
    @FormUrlEncoded
    @POST("searchTheme")
    Observable<BaseModel<List<AppTheme>>> searchTheme(@FieldMap Map<String, Object> params);

    //获取人物列表
    @FormUrlEncoded
    @POST("getFigureList")
    Observable<BaseModel<List<FigureInfo>>> getFigureList(@FieldMap Map<String, Object> params);

    //搜索人物
    @FormUrlEncoded
    @POST("searchFigure")
    Observable<BaseModel<List<FigureInfo>>> searchFigure(@FieldMap Map<String, Object> params);

    //获取人物作品
    @FormUrlEncoded
    @POST("getCharacterWorks")
    Observable<BaseModel<List<CharacterWorkInfo>>> getCharacterWorks(@FieldMap Map<String, Object> params);

    //获取人物或作品的语录
    @FormUrlEncoded
    @POST("getFigureSentences")
    Observable<BaseModel<List<SentenceInfo>>> getFigureSentences(@FieldMap Map<String, Object> params);

    //新增人物语录
    @FormUrlEncoded
    @POST("addFigureSentence")
    Observable<BaseModel<String>> addFigureSentence(@FieldMap Map<String, Object> params);

    //发布心情
    @FormUrlEncoded
    @POST("addAna")
    Observable<BaseModel<String>> addAna(@FieldMap Map<String, Object> params);

    //心情评论列表
    @FormUrlEncoded
    @POST("getAnaComments")
    Observable<BaseModel<List<AnaComment>>> getAnaComments(@FieldMap Map<String, Object> params);

    //新增心情评论
    @FormUrlEncoded
    @POST("addAnaComment")
    Observable<BaseModel<AnaComment>> addAnaComment(@FieldMap Map<String, Object> params);

    //心情或评论点赞
    @FormUrlEncoded
    @POST("toggleAnaZam")
    Observable<BaseModel<String>> toggleAnaZam(@FieldMap Map<String, Object> params);

    //删除心情
    @FormUrlEncoded
    @POST("deleteAna")
    Observable<BaseModel<String>> deleteAna(@FieldMap Map<String, Object> params);
}
