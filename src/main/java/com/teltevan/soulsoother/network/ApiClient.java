/*
 * Declares one POST call per server action, each sending the caller's JSON as a single form field
 * and returning an RxJava Observable of a BaseModel whose data type matches that action. Because
 * the field is marked encoded, Retrofit puts the string into the form body as is, so characters
 * such as & or = must already be percent-encoded or they would split the body into extra fields.
 * No class implements this by hand: Services asks Retrofit to generate one implementation per
 * timeout and caches it until ApiService reports a new generation. Callers reach it through
 * getService or getDefaultService and check ifSuccess on each reply.
 */
package com.teltevan.soulsoother.network;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.HomeIndexDataInfo;
import com.teltevan.soulsoother.model.HomeIndexInfo;
import com.teltevan.soulsoother.model.QualitySentenceDataInfo;
import com.teltevan.soulsoother.model.SentenceChannelInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.model.base.PageModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Retrofit service of the newer screens, sent to the base URL that the string resource
 * R.string.base_url_sentence holds. Each call sends one form field "data": the request's JSON,
 * already encoded by UrlEncoder.
 */
public interface ApiClient {

    //发送短信验证码 {type, mobileNum}，返回 codeId
    @FormUrlEncoded
    @POST("sendSmsCode")
    Observable<BaseModel<String>> sendSmsCode(@Field(value = "data", encoded = true) String data);

    //发送邮箱验证码 {email}，返回 codeId
    @FormUrlEncoded
    @POST("sendEmailCode")
    Observable<BaseModel<String>> sendEmailCode(@Field(value = "data", encoded = true) String data);

    //验证短信验证码 {codeId, mobileNum, code}，返回重置密码用的 resetToken
    @FormUrlEncoded
    @POST("verifySmsCode")
    Observable<BaseModel<String>> verifySmsCode(@Field(value = "data", encoded = true) String data);

    //重置密码 {codeId, mobileNum, resetToken, password}
    @FormUrlEncoded
    @POST("resetPassword")
    Observable<BaseModel<String>> resetPassword(@Field(value = "data", encoded = true) String data);

    //手机号和密码登录 {userName, password}
    @FormUrlEncoded
    @POST("login")
    Observable<BaseModel<UserInfo>> login(@Field(value = "data", encoded = true) String data);

    //QQ/微信登录 {platform, uid, nickname, sex, headUrl}
    @FormUrlEncoded
    @POST("thirdPartyLogin")
    Observable<BaseModel<UserInfo>> thirdPartyLogin(@Field(value = "data", encoded = true) String data);

    //手机号注册 {codeId, mobileNum, code, password, nickname, headUrl, invitationCode}，返回登录的用户
    @FormUrlEncoded
    @POST("registerByPhone")
    Observable<BaseModel<UserInfo>> registerByPhone(@Field(value = "data", encoded = true) String data);

    //用户的数据中心（未读数、会员状态） {userId}
    @FormUrlEncoded
    @POST("getUserData")
    Observable<BaseModel<UserDataInfo>> getUserData(@Field(value = "data", encoded = true) String data);

    //用户信息 {userId}
    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<BaseModel<UserInfo>> getUserInfo(@Field(value = "data", encoded = true) String data);

    //首页指数的日期列表 {}
    @FormUrlEncoded
    @POST("getHomeIndexList")
    Observable<BaseModel<List<HomeIndexInfo>>> getHomeIndexList(@Field(value = "data", encoded = true) String data);

    //某一天的首页指数 {userId?, homeIndexId}
    @FormUrlEncoded
    @POST("getHomeIndex")
    Observable<BaseModel<HomeIndexDataInfo>> getHomeIndex(@Field(value = "data", encoded = true) String data);

    //句子点赞/取消 {userId, sentenceId, authorId}
    @FormUrlEncoded
    @POST("zamSentence")
    Observable<BaseModel<String>> zamSentence(@Field(value = "data", encoded = true) String data);

    //文章点赞/取消 {userId, articleId, authorId}
    @FormUrlEncoded
    @POST("zamArticle")
    Observable<BaseModel<String>> zamArticle(@Field(value = "data", encoded = true) String data);

    //电台点赞/取消 {userId, transceiverId, authorId}
    @FormUrlEncoded
    @POST("zamTransceiver")
    Observable<BaseModel<String>> zamTransceiver(@Field(value = "data", encoded = true) String data);

    //音乐点赞/取消 {userId, musicId, authorId}
    @FormUrlEncoded
    @POST("zamMusic")
    Observable<BaseModel<String>> zamMusic(@Field(value = "data", encoded = true) String data);

    //文章分享数 {userId, articleId}
    @FormUrlEncoded
    @POST("addArticleShareCount")
    Observable<BaseModel<String>> addArticleShareCount(@Field(value = "data", encoded = true) String data);

    //电台分享数 {userId, transceiverId}
    @FormUrlEncoded
    @POST("addTransceiverShareCount")
    Observable<BaseModel<String>> addTransceiverShareCount(@Field(value = "data", encoded = true) String data);

    //音乐分享数 {userId, musicId}
    @FormUrlEncoded
    @POST("addMusicShareCount")
    Observable<BaseModel<String>> addMusicShareCount(@Field(value = "data", encoded = true) String data);

    //句子分享数 {userId, sentenceId}
    @FormUrlEncoded
    @POST("addSentenceShareCount")
    Observable<BaseModel<String>> addSentenceShareCount(@Field(value = "data", encoded = true) String data);

    //日签签到 {token}
    @FormUrlEncoded
    @POST("daySign")
    Observable<BaseModel<String>> daySign(@Field(value = "data", encoded = true) String data);

    //句子分类列表 {}
    @FormUrlEncoded
    @POST("getClassifyList")
    Observable<BaseModel<List<ClassifyInfo>>> getClassifyList(@Field(value = "data", encoded = true) String data);

    //分类频道列表 {}
    @FormUrlEncoded
    @POST("getChannelList")
    Observable<BaseModel<List<SentenceChannelInfo>>> getChannelList(@Field(value = "data", encoded = true) String data);

    //偶遇句子：随机id列表和第一页 {userId?, pageSize}
    @FormUrlEncoded
    @POST("getOccasionalSentences")
    Observable<BaseModel<QualitySentenceDataInfo>> getOccasionalSentences(@Field(value = "data", encoded = true) String data);

    //按id取句子 {userId?, ids}
    @FormUrlEncoded
    @POST("getSentencesByIds")
    Observable<BaseModel<List<SentenceInfo>>> getSentencesByIds(@Field(value = "data", encoded = true) String data);

    //收藏句子到收藏夹 {userId, sentenceId, catalogId}
    @FormUrlEncoded
    @POST("collectSentence")
    Observable<BaseModel<String>> collectSentence(@Field(value = "data", encoded = true) String data);

    //取消收藏句子 {userId, sentenceId}
    @FormUrlEncoded
    @POST("cancelCollectSentence")
    Observable<BaseModel<String>> cancelCollectSentence(@Field(value = "data", encoded = true) String data);

    //评论列表 {userId?, itemType, postId, page, pageSize, hotCommentIds?}
    @FormUrlEncoded
    @POST("getCommentList")
    Observable<BaseModel<PageModel<List<CommentInfo>>>> getCommentList(@Field(value = "data", encoded = true) String data);

    //子评论（回复）列表 {userId?, parentCommentId, offset, pageSize}
    @FormUrlEncoded
    @POST("getChildComments")
    Observable<BaseModel<CommentDataInfo>> getChildComments(@Field(value = "data", encoded = true) String data);

    //发表评论或回复 {userId, itemType, postId, content, parentCommentId?, replyCommentId?, replayUserId?}
    @FormUrlEncoded
    @POST("addComment")
    Observable<BaseModel<CommentInfo>> addComment(@Field(value = "data", encoded = true) String data);

    //删除评论 {userId, postId, commentId}
    @FormUrlEncoded
    @POST("deleteComment")
    Observable<BaseModel<String>> deleteComment(@Field(value = "data", encoded = true) String data);

    //评论点赞/取消 {userId, postId, commentId, authorId}
    @FormUrlEncoded
    @POST("zamComment")
    Observable<BaseModel<String>> zamComment(@Field(value = "data", encoded = true) String data);

    //热门搜索词 {}
    @FormUrlEncoded
    @POST("getHotSearch")
    Observable<BaseModel<List<String>>> getHotSearch(@Field(value = "data", encoded = true) String data);

    //搜索句子 {userId?, searchStr, hotSearch, page, pageSize}
    @FormUrlEncoded
    @POST("searchSentence")
    Observable<BaseModel<List<SentenceInfo>>> searchSentence(@Field(value = "data", encoded = true) String data);

    //搜索作者 {searchStr, page, pageSize}
    @FormUrlEncoded
    @POST("searchAuthor")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.AuthorInfo>>> searchAuthor(@Field(value = "data", encoded = true) String data);

    //搜索作品 {searchStr, page, pageSize}
    @FormUrlEncoded
    @POST("searchBook")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.BookInfo>>> searchBook(@Field(value = "data", encoded = true) String data);

    //搜索话题 {searchStr, page, pageSize}
    @FormUrlEncoded
    @POST("searchTopic")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.SentenceTopicInfo>>> searchTopic(@Field(value = "data", encoded = true) String data);

    //搜索专辑 {searchStr, page, pageSize}
    @FormUrlEncoded
    @POST("searchAlbum")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.SentenceAlbumInfo>>> searchAlbum(@Field(value = "data", encoded = true) String data);

    //搜索句集 {searchStr, page, pageSize}
    @FormUrlEncoded
    @POST("searchCatalog")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.CatalogInfo>>> searchCatalog(@Field(value = "data", encoded = true) String data);

    //搜索用户 {userId?, searchStr, page, pageSize}
    @FormUrlEncoded
    @POST("searchUser")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.UserFollowInfo>>> searchUser(@Field(value = "data", encoded = true) String data);

    //精选句子：随机id列表和第一页 {userId?, classifyId}
    @FormUrlEncoded
    @POST("getQualitySentences")
    Observable<BaseModel<QualitySentenceDataInfo>> getQualitySentences(@Field(value = "data", encoded = true) String data);

    //排行榜句子：id列表和第一页 {userId?, rankType}
    @FormUrlEncoded
    @POST("getRankSentences")
    Observable<BaseModel<QualitySentenceDataInfo>> getRankSentences(@Field(value = "data", encoded = true) String data);

    //热门广场句子：id列表和第一页 {token}
    @FormUrlEncoded
    @POST("getHotSquareSentences")
    Observable<BaseModel<QualitySentenceDataInfo>> getHotSquareSentences(@Field(value = "data", encoded = true) String data);

    //最新句子 {userId?, page, pageSize}
    @FormUrlEncoded
    @POST("getNewSentences")
    Observable<BaseModel<List<SentenceInfo>>> getNewSentences(@Field(value = "data", encoded = true) String data);

    //最新句子的新增条数 {userId?}
    @FormUrlEncoded
    @POST("getNewSentenceCount")
    Observable<BaseModel<Long>> getNewSentenceCount(@Field(value = "data", encoded = true) String data);

    //关注的人发布的句子 {userId, page, pageSize}
    @FormUrlEncoded
    @POST("getFriendSentences")
    Observable<BaseModel<List<SentenceInfo>>> getFriendSentences(@Field(value = "data", encoded = true) String data);

    //清零好友新句子数 {userId}
    @FormUrlEncoded
    @POST("clearFriendSentenceCount")
    Observable<BaseModel<String>> clearFriendSentenceCount(@Field(value = "data", encoded = true) String data);

    //订阅的专辑/作者/话题的句子 {userId, page, pageSize}
    @FormUrlEncoded
    @POST("getSubscribeSentences")
    Observable<BaseModel<List<SentenceInfo>>> getSubscribeSentences(@Field(value = "data", encoded = true) String data);

    //清零订阅新句子数 {userId}
    @FormUrlEncoded
    @POST("markSubscribeRead")
    Observable<BaseModel<String>> markSubscribeRead(@Field(value = "data", encoded = true) String data);

    //按id取一个句子 {sentenceId, userId?}
    @FormUrlEncoded
    @POST("getSentence")
    Observable<BaseModel<SentenceInfo>> getSentence(@Field(value = "data", encoded = true) String data);

    //句子详情：专辑、话题、标签、收录它的收藏夹 {sentenceId, albumId, topicId}
    @FormUrlEncoded
    @POST("getSentenceDetails")
    Observable<BaseModel<com.teltevan.soulsoother.model.SentenceDetailsInfo>> getSentenceDetails(@Field(value = "data", encoded = true) String data);

    //浏览记录 {sourceId, sourceType}
    @FormUrlEncoded
    @POST("addBrowseRecord")
    Observable<BaseModel<String>> addBrowseRecord(@Field(value = "data", encoded = true) String data);

    //用户的收藏夹 {userId, page, pageSize}
    @FormUrlEncoded
    @POST("getUserCatalogs")
    Observable<BaseModel<com.teltevan.soulsoother.model.CatalogDataInfo>> getUserCatalogs(@Field(value = "data", encoded = true) String data);

    //关注/取消关注 {userId, followUserId}
    @FormUrlEncoded
    @POST("changeFollow")
    Observable<BaseModel<String>> changeFollow(@Field(value = "data", encoded = true) String data);

    //订阅/取消订阅 {userId, targetId, target}
    @FormUrlEncoded
    @POST("changeSubscribe")
    Observable<BaseModel<String>> changeSubscribe(@Field(value = "data", encoded = true) String data);

    //分类频道的分组内容 {channelId}
    @FormUrlEncoded
    @POST("getChannelData")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.ChannelItemGroupInfo>>> getChannelData(@Field(value = "data", encoded = true) String data);

    //专辑详情 {albumId, userId}
    @FormUrlEncoded
    @POST("getAlbumInfo")
    Observable<BaseModel<com.teltevan.soulsoother.model.SentenceAlbumInfo>> getAlbumInfo(@Field(value = "data", encoded = true) String data);

    //专辑列表 {creatorUserId, requestType, page, pageSize}
    @FormUrlEncoded
    @POST("getAlbumList")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.SentenceAlbumInfo>>> getAlbumList(@Field(value = "data", encoded = true) String data);

    //作者详情（含作品、是否订阅） {authorId, userId}
    @FormUrlEncoded
    @POST("getAuthorInfo")
    Observable<BaseModel<com.teltevan.soulsoother.model.AuthorInfo>> getAuthorInfo(@Field(value = "data", encoded = true) String data);

    //用户订阅的作者 {creatorUserId, page, pageSize}
    @FormUrlEncoded
    @POST("getAuthorList")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.AuthorInfo>>> getAuthorList(@Field(value = "data", encoded = true) String data);

    //收藏夹详情 {catalogId}
    @FormUrlEncoded
    @POST("getCatalogDetails")
    Observable<BaseModel<com.teltevan.soulsoother.model.CatalogInfo>> getCatalogDetails(@Field(value = "data", encoded = true) String data);

    //用户公开的收藏夹 {creatorUserId, page, pageSize}
    @FormUrlEncoded
    @POST("getCatalogList")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.CatalogInfo>>> getCatalogList(@Field(value = "data", encoded = true) String data);

    //新建收藏夹 {userId, catalogName, catalogDesc, coverUrl}
    @FormUrlEncoded
    @POST("createCatalog")
    Observable<BaseModel<com.teltevan.soulsoother.model.CatalogInfo>> createCatalog(@Field(value = "data", encoded = true) String data);

    //编辑收藏夹 {userId, catalogId, catalogName, catalogDesc, coverUrl?}
    @FormUrlEncoded
    @POST("updateCatalog")
    Observable<BaseModel<com.teltevan.soulsoother.model.CatalogInfo>> updateCatalog(@Field(value = "data", encoded = true) String data);

    //删除收藏夹及其收藏项 {userId, catalogId}
    @FormUrlEncoded
    @POST("deleteCatalog")
    Observable<BaseModel<String>> deleteCatalog(@Field(value = "data", encoded = true) String data);

    //某用户关注的人 {userId, targetUserId, page, pageSize}
    @FormUrlEncoded
    @POST("getFollowList")
    Observable<BaseModel<com.teltevan.soulsoother.model.base.PageModel<List<com.teltevan.soulsoother.model.UserFollowInfo>>>> getFollowList(@Field(value = "data", encoded = true) String data);

    //某用户的粉丝 {userId, targetUserId, page, pageSize}
    @FormUrlEncoded
    @POST("getFansList")
    Observable<BaseModel<com.teltevan.soulsoother.model.base.PageModel<List<com.teltevan.soulsoother.model.UserFollowInfo>>>> getFansList(@Field(value = "data", encoded = true) String data);

    //新粉丝消息 {userId, targetUserId, page, pageSize}
    @FormUrlEncoded
    @POST("getFollowMessages")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.UserFollowInfo>>> getFollowMessages(@Field(value = "data", encoded = true) String data);

    //评论消息 {userId, page, pageSize}
    @FormUrlEncoded
    @POST("getCommentMessages")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.MessageInfo>>> getCommentMessages(@Field(value = "data", encoded = true) String data);

    //消息标为已读 {userId, msgType: 1 评论, 2 句子赞, 3 评论赞, 4 粉丝}
    @FormUrlEncoded
    @POST("markMessagesRead")
    Observable<BaseModel<String>> markMessagesRead(@Field(value = "data", encoded = true) String data);

    //赞了我的内容的消息 {userId, page, pageSize}
    @FormUrlEncoded
    @POST("getZamMessages")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.SentenceZamMessageInfo>>> getZamMessages(@Field(value = "data", encoded = true) String data);

    //赞了我的评论的消息 {userId, page, pageSize}
    @FormUrlEncoded
    @POST("getCommentZamMessages")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.SentenceZamMessageInfo>>> getCommentZamMessages(@Field(value = "data", encoded = true) String data);

    //系统通知 {userId, page, pageSize}
    @FormUrlEncoded
    @POST("getSystemNotices")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.SystemNotificationInfo>>> getSystemNotices(@Field(value = "data", encoded = true) String data);

    //系统通知标为已读 {userId}
    @FormUrlEncoded
    @POST("markNoticesRead")
    Observable<BaseModel<String>> markNoticesRead(@Field(value = "data", encoded = true) String data);

    //回复系统通知（填写所需信息） {notificationId, userId, fillInDesc}
    @FormUrlEncoded
    @POST("replyNotice")
    Observable<BaseModel<String>> replyNotice(@Field(value = "data", encoded = true) String data);

    //话题详情 {topicId, userId}
    @FormUrlEncoded
    @POST("getTopicInfo")
    Observable<BaseModel<com.teltevan.soulsoother.model.SentenceTopicInfo>> getTopicInfo(@Field(value = "data", encoded = true) String data);

    //话题列表 {userId, requestType, orderByType, page, pageSize}
    @FormUrlEncoded
    @POST("getSentenceTopicList")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.SentenceTopicInfo>>> getSentenceTopicList(@Field(value = "data", encoded = true) String data);

    //参与话题的用户 {topicId, page, pageSize}
    @FormUrlEncoded
    @POST("getTopicUsers")
    Observable<BaseModel<List<UserInfo>>> getTopicUsers(@Field(value = "data", encoded = true) String data);

    //某一来源（标签、专辑、作者、作品、收藏夹、话题、用户）的句子 {userId, resourceId, resourceType, orderByType, page, pageSize}
    @FormUrlEncoded
    @POST("getSentenceList")
    Observable<BaseModel<List<SentenceInfo>>> getSentenceList(@Field(value = "data", encoded = true) String data);

    //删除自己发布的句子 {userId, sentenceId}
    @FormUrlEncoded
    @POST("deleteSentence")
    Observable<BaseModel<String>> deleteSentence(@Field(value = "data", encoded = true) String data);

    //发布句子 {userId, sentenceContent, picSrc, authorId?, bookId?, albumId?, topicId?, labelStr?}
    @FormUrlEncoded
    @POST("releaseSentence")
    Observable<BaseModel<String>> releaseSentence(@Field(value = "data", encoded = true) String data);

    //热门标签 {}
    @FormUrlEncoded
    @POST("getHotLabels")
    Observable<BaseModel<List<String>>> getHotLabels(@Field(value = "data", encoded = true) String data);

    //用户的专辑 {userId, page, pageSize}
    @FormUrlEncoded
    @POST("getUserAlbums")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.SentenceAlbumInfo>>> getUserAlbums(@Field(value = "data", encoded = true) String data);

    //搜索用户的专辑 {userId, searchStr}
    @FormUrlEncoded
    @POST("searchUserAlbum")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.SentenceAlbumInfo>>> searchUserAlbum(@Field(value = "data", encoded = true) String data);

    //创建专辑 {albumName, albumDesc, userId, albumImgUrl}
    @FormUrlEncoded
    @POST("createAlbum")
    Observable<BaseModel<com.teltevan.soulsoother.model.SentenceAlbumInfo>> createAlbum(@Field(value = "data", encoded = true) String data);

    //创建作者 {authorName, authorDesc, authorType, authorPicSrc?}
    @FormUrlEncoded
    @POST("createAuthor")
    Observable<BaseModel<com.teltevan.soulsoother.model.AuthorInfo>> createAuthor(@Field(value = "data", encoded = true) String data);

    //创建出处 {bookName, bookIntroduce, authorId, authorName, sourceType, bookPicSrc?}
    @FormUrlEncoded
    @POST("createBook")
    Observable<BaseModel<com.teltevan.soulsoother.model.BookInfo>> createBook(@Field(value = "data", encoded = true) String data);

    //作者的作品 {authorId}
    @FormUrlEncoded
    @POST("getAuthorBooks")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.BookInfo>>> getAuthorBooks(@Field(value = "data", encoded = true) String data);

    //可选的话题 {page, pageSize}
    @FormUrlEncoded
    @POST("getSelectableTopics")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.SentenceTopicInfo>>> getSelectableTopics(@Field(value = "data", encoded = true) String data);

    //创建话题 {topicName, topicDesc, userId, imgUrl}
    @FormUrlEncoded
    @POST("createTopic")
    Observable<BaseModel<com.teltevan.soulsoother.model.SentenceTopicInfo>> createTopic(@Field(value = "data", encoded = true) String data);

    //卡片图片 {classifyId, page, pageSize}
    @FormUrlEncoded
    @POST("getCardImages")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.ImageInfo>>> getCardImages(@Field(value = "data", encoded = true) String data);

    //播放列表：从这首音乐起的后续音乐 {musicId}
    @FormUrlEncoded
    @POST("getMusicPlaylist")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.ServerMusicInfo>>> getMusicPlaylist(@Field(value = "data", encoded = true) String data);

    //音乐列表 {creatorUserId, page, pageSize}
    @FormUrlEncoded
    @POST("getMusicList")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.ServerMusicInfo>>> getMusicList(@Field(value = "data", encoded = true) String data);

    //电台列表 {userId, creatorUserId, page, pageSize, isUserLikeData}
    @FormUrlEncoded
    @POST("getTransceiverList")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.TransceiverInfo>>> getTransceiverList(@Field(value = "data", encoded = true) String data);

    //电台文稿 {transceiverId}
    @FormUrlEncoded
    @POST("getTransceiverDetail")
    Observable<BaseModel<String>> getTransceiverDetail(@Field(value = "data", encoded = true) String data);

    //文章正文 {articleId}
    @FormUrlEncoded
    @POST("getArticleContent")
    Observable<BaseModel<String>> getArticleContent(@Field(value = "data", encoded = true) String data);

    //文章阅读数 {articleId}
    @FormUrlEncoded
    @POST("addArticleReadCount")
    Observable<BaseModel<String>> addArticleReadCount(@Field(value = "data", encoded = true) String data);

    //桌面组件的句子：某分类下随机一句 {userId?, classifyId}
    @FormUrlEncoded
    @POST("getWidgetSentence")
    Observable<BaseModel<SentenceInfo>> getWidgetSentence(@Field(value = "data", encoded = true) String data);

    //点赞过的文章 {userId, page, pageSize}
    @FormUrlEncoded
    @POST("getLikedArticles")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.ArticleInfo>>> getLikedArticles(@Field(value = "data", encoded = true) String data);

    //修改用户信息 {userId, nickname | descStr | qqNum | sex | headUrl}，返回修改后的用户
    @FormUrlEncoded
    @POST("updateUserInfo")
    Observable<BaseModel<UserInfo>> updateUserInfo(@Field(value = "data", encoded = true) String data);

    //账号的初始登录方式 {userId}：1 密码 2 QQ 3 微信 4 苹果
    @FormUrlEncoded
    @POST("queryLoginType")
    Observable<BaseModel<Integer>> queryLoginType(@Field(value = "data", encoded = true) String data);

    //注销账号 {userId, type: 1 密码 | 2 QQ | 3 微信, password?, uid?}
    @FormUrlEncoded
    @POST("deleteAccount")
    Observable<BaseModel<String>> deleteAccount(@Field(value = "data", encoded = true) String data);

    //绑定手机号 {userId, codeId, mobileNum, code}
    @FormUrlEncoded
    @POST("bindPhone")
    Observable<BaseModel<String>> bindPhone(@Field(value = "data", encoded = true) String data);

    //绑定邮箱 {userId, codeId, email, code}
    @FormUrlEncoded
    @POST("bindEmail")
    Observable<BaseModel<String>> bindEmail(@Field(value = "data", encoded = true) String data);

    //验证邮箱验证码（换绑手机前） {codeId, userId, email, code}
    @FormUrlEncoded
    @POST("verifyEmailCode")
    Observable<BaseModel<String>> verifyEmailCode(@Field(value = "data", encoded = true) String data);

    //举报 {reasonName, resourceId, resourceType, userId}
    @FormUrlEncoded
    @POST("report")
    Observable<BaseModel<String>> report(@Field(value = "data", encoded = true) String data);

    //每日任务列表 {userId}
    @FormUrlEncoded
    @POST("getTaskList")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.TaskDailyInfo>>> getTaskList(@Field(value = "data", encoded = true) String data);

    //完成任务（签到） {userId, taskId}
    @FormUrlEncoded
    @POST("completeTask")
    Observable<BaseModel<String>> completeTask(@Field(value = "data", encoded = true) String data);

    //看完激励视频 {userId}
    @FormUrlEncoded
    @POST("completeVideoTask")
    Observable<BaseModel<String>> completeVideoTask(@Field(value = "data", encoded = true) String data);

    //积分兑换的商品 {}
    @FormUrlEncoded
    @POST("getScoreGoods")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.TaskScoreGoodsInfo>>> getScoreGoods(@Field(value = "data", encoded = true) String data);

    //积分兑换 {userId, scoreGoodsId, account?}
    @FormUrlEncoded
    @POST("exchangeGoods")
    Observable<BaseModel<String>> exchangeGoods(@Field(value = "data", encoded = true) String data);

    //用户积分 {userId}
    @FormUrlEncoded
    @POST("getUserScore")
    Observable<BaseModel<Integer>> getUserScore(@Field(value = "data", encoded = true) String data);

    //积分明细 {userId, page, pageSize}
    @FormUrlEncoded
    @POST("getScoreRecords")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.TaskScoreRecordInfo>>> getScoreRecords(@Field(value = "data", encoded = true) String data);

    //会员商品 {}
    @FormUrlEncoded
    @POST("getVipGoods")
    Observable<BaseModel<com.teltevan.soulsoother.model.GoodsData>> getVipGoods(@Field(value = "data", encoded = true) String data);

    //支付宝下单 {userId, goodsId, isActivityPrice}，返回订单串
    @FormUrlEncoded
    @POST("createAlipayOrder")
    Observable<BaseModel<String>> createAlipayOrder(@Field(value = "data", encoded = true) String data);

    //微信下单 {userId, goodsId, isActivityPrice}，返回调起支付的参数
    @FormUrlEncoded
    @POST("createWechatOrder")
    Observable<BaseModel<Map<String, Object>>> createWechatOrder(@Field(value = "data", encoded = true) String data);

    //赠礼活动列表 {page, pageSize}
    @FormUrlEncoded
    @POST("getGiftActivityList")
    Observable<BaseModel<List<com.teltevan.soulsoother.model.GiftActivityInfo>>> getGiftActivityList(@Field(value = "data", encoded = true) String data);

    //赠礼活动详情 {userId, activityId}
    @FormUrlEncoded
    @POST("getGiftActivityDetail")
    Observable<BaseModel<com.teltevan.soulsoother.model.GiftActivityInfo>> getGiftActivityDetail(@Field(value = "data", encoded = true) String data);

    //报名赠礼活动 {userId, activityId}
    @FormUrlEncoded
    @POST("signUpGiftActivity")
    Observable<BaseModel<String>> signUpGiftActivity(@Field(value = "data", encoded = true) String data);

    //分享赠礼活动 {userId, activityId}
    @FormUrlEncoded
    @POST("recordGiftShare")
    Observable<BaseModel<String>> recordGiftShare(@Field(value = "data", encoded = true) String data);

    //报名用户 {activityId, page, pageSize}
    @FormUrlEncoded
    @POST("getGiftSignUpUsers")
    Observable<BaseModel<List<UserInfo>>> getGiftSignUpUsers(@Field(value = "data", encoded = true) String data);

    //中奖用户 {activityId}
    @FormUrlEncoded
    @POST("getGiftWinners")
    Observable<BaseModel<List<UserInfo>>> getGiftWinners(@Field(value = "data", encoded = true) String data);

    /**
     * The service whose requests time out after the given number of seconds.
     */
    static ApiClient getService(int timeoutSeconds) {
        // Delegates to the shared cache keyed by the exact timeout, so every distinct value costs
        // one Retrofit build per generation. For example getService(10) and getDefaultService()
        // hand back the same object, while getService(30) builds and keeps a second one. The
        // returned instance keeps the base URL and setup it was built with even after the cache is
        // later cleared.
        return Services.get(timeoutSeconds);
    }

    /**
     * Shorthand for the ten-second service, sharing the cache entry that getService(10) uses.
     */
    static ApiClient getDefaultService() {
        // DEFAULT_TIMEOUT is a compile-time int, so every default caller maps to the same Integer
        // key 10 and all of them share one service per generation.
        return Services.get(Services.DEFAULT_TIMEOUT);
    }

    /**
     * A class nested in an interface is implicitly public and static, so this cache exists once
     * per process. Its map and generation counter are touched only inside the synchronized get,
     * which guards them together because HashMap has no thread safety of its own and the check,
     * clear and update must not interleave between callers.
     */
    final class Services {
        /**
         * Seconds, the unit that getService hands on to createRetrofit as the timeout.
         */
        static final int DEFAULT_TIMEOUT = 10;
        /**
         * Maps a timeout in seconds to the service built with it; entries are added on first use
         * and removed only all at once when the generation changes, so its size is bounded by the
         * number of distinct timeouts callers ask for.
         */
        private static final Map<Integer, ApiClient> services = new HashMap<>();
        /**
         * Starts at -1 so the first call normally clears the empty map and records the current
         * generation; if ApiService ever reported -1 the clear would be skipped, which changes
         * nothing because nothing is cached yet.
         */
        private static int generation = -1;

        /**
         * Being static synchronized, it locks on the Services class, so concurrent callers build
         * at most one service per timeout instead of racing to create and overwrite duplicates.
         */
        static synchronized ApiClient get(int timeoutSeconds) {
            // When the value from ApiService.getGeneration differs from the recorded one, every
            // cached service is discarded; without this, services would keep whatever base URL and
            // Retrofit setup they were built with, because getBaseUrl and createRetrofit are
            // consulted only at build time.
            if (generation != ApiService.getGeneration()) {
                // Drops every timeout at once, not just the requested one, so a later call with a
                // different timeout also rebuilds instead of returning an entry from the old
                // generation.
                services.clear();
                // Recording the new value makes later calls skip the clear until the generation
                // moves again.
                generation = ApiService.getGeneration();
            }
            // The int is autoboxed to an Integer key; a null result means no service has been
            // built for this timeout since the last clear.
            ApiClient service = services.get(timeoutSeconds);
            // Builds lazily: no Retrofit object exists for a timeout until some caller first asks
            // for it after a clear.
            if (service == null) {
                // Read afresh for each build, so a base URL change becomes visible once a
                // generation change has emptied the cache.
                String url = ApiService.getBaseUrl(R.string.base_url_sentence);
                // The timeout goes to createRetrofit, so each cached service has its own Retrofit
                // setup; Retrofit.create then generates an implementation whose methods turn each
                // annotated declaration above into a form POST against that URL.
                service = ApiService.createRetrofit(url, timeoutSeconds).create(ApiClient.class);
                // Stored only after a successful build, so if getBaseUrl or createRetrofit throws,
                // nothing is cached and the next call tries again.
                services.put(timeoutSeconds, service);
            }
            // Callers that hold onto this reference keep using it across a generation change; only
            // calls that go back through get receive a rebuilt service.
            return service;
        }
    }
}
