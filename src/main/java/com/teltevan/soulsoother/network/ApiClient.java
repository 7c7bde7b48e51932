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

    /**
     * The service whose requests time out after the given number of seconds.
     */
    static ApiClient getService(int timeoutSeconds) {
        return Services.get(timeoutSeconds);
    }

    static ApiClient getDefaultService() {
        return Services.get(Services.DEFAULT_TIMEOUT);
    }

    final class Services {
        static final int DEFAULT_TIMEOUT = 10;
        private static final Map<Integer, ApiClient> services = new HashMap<>();
        private static int generation = -1;

        static synchronized ApiClient get(int timeoutSeconds) {
            if (generation != ApiService.getGeneration()) {
                services.clear();
                generation = ApiService.getGeneration();
            }
            ApiClient service = services.get(timeoutSeconds);
            if (service == null) {
                String url = ApiService.getBaseUrl(R.string.base_url_sentence);
                service = ApiService.createRetrofit(url, timeoutSeconds).create(ApiClient.class);
                services.put(timeoutSeconds, service);
            }
            return service;
        }
    }
}
