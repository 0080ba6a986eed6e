/*
 * Central list of server endpoint URLs, each made by appending a .do path to HOST_API. The inline
 * comment above each entry names the feature it serves. The ring-lake game has its own login,
 * registration, code, carousel, message, news, password and member endpoints next to the main
 * app's. Most features are split into separate list and detail endpoints: news, competitions,
 * venues and social sports instructors.
 */
package com.galrinix.app.config;

/**
 * Every field is a compile-time constant string, so Java copies its value into each class that
 * reads it. After changing a value, those classes must be recompiled as well.
 */
public class API {

    /**
     * Every other URL builds on this base, so GET_LOGIN_URL resolves to this base followed by
     * /login.do. The base has no trailing slash, so each appended path starts with one.
     */
    public static final String HOST_API = "https://backend.example/api";/*服务器请求地址 */

    //用户登陆
    public static final String GET_LOGIN_URL = HOST_API + "/login.do";
    //用户注册
    public static final String REGISTERED_URL = HOST_API + "/register.do";
    //首页轮播图接口
    public static final String GET_HOME_CAROUSEL = HOST_API + "/getCarousel.do";
    //首页消息列表接口
    public static final String GET_HOME_MESSAGE_LIST = HOST_API + "/getMessage.do";
    //新闻资讯列表接口
    public static final String NEWS_INFORMATION_URL = HOST_API + "/getNewsList.do";
    //新闻资讯详情接口
    public static final String NEWS_DETAIL_URL = HOST_API + "/getNewsInfo.do";
    //大众比赛详情接口
    public static final String EVENT_DETAIL_URL = HOST_API + "/getCompetitionInfo.do";
    //场馆列表接口
    public static final String VENUES_LIST_URL = HOST_API + "/getVenuesList.do";
    //首页搜索
    public static final String GET_HOME_SEARCH_LIST = HOST_API + "/getList.do";
    //首页推荐接口
    public static final String GET_HOME_RECOMMEND = HOST_API + "/getRecommend.do";
    //场馆详情接口
    public static final String VENUES_DETAIL_URL = HOST_API + "/getVenuesInfo.do";
    //获取验证码接口
    public static final String GET_VERIFICATION_CODE_URL = HOST_API + "/getMYzm.do";
    //上传头像接口
    public static final String UPLOAD_HEADIMG_URL = HOST_API + "/uploadHeadImg.do";
    //判断是否注册过
    public static final String GET_LOGIN_VERIFICATION_CODE_URL = HOST_API + "/isRegister.do";
    //第三方登陆
    public static final String GET_LOGIN_THIRD_URL = HOST_API + "/loginThird.do";
    //修改密码
    public static final String UP_PASSWORD_URL = HOST_API + "/upPass.do";
    //意见反馈
    public static final String FEED_BACK_URL = HOST_API + "/suggest.do";
    //获取环湖游戏信息
    public static final String GET_RING_GAME_LAKE_STATUS = HOST_API + "/showH.do";
    //环湖游戏登陆
    public static final String RING_LAKE_LOGIN_URL = HOST_API + "/loginH.do";
    //环湖游戏注册
    public static final String RING_LAKE_REGISTER_URL = HOST_API + "/registerH.do";
    //环湖游戏验证码
    public static final String RING_LAKE_YZM_URL = HOST_API + "/getHYzm.do";
    //环湖游戏轮播图
    public static final String RING_LAKE_FORGET_HOME_CAROUSEL_URL = HOST_API + "/getCarouselH.do";
    //环湖游戏比赛消息
    public static final String RING_LAKE_FORGET_HOME_MESSAGES_LIST_URL = HOST_API + "/getMessageH.do";
    //环湖游戏新闻列表
    public static final String RING_LAKE_NEWS_INFORMATION_URL = HOST_API + "/getNewsListH.do";
    //忘记密码
    public static final String RING_LAKE_FORGET_PASSWORD_URL = HOST_API + "/upPassH.do";
    //获取环湖游戏个人信息
    public static final String RING_LAKE_PERSONAL_INFORMATION_URL = HOST_API + "/selectHuanMember.do";
    //获取身体体质检测
    public static final String GET_HEALTH_URL = HOST_API + "/getBMI.do";
    //收藏
    public static final String GET_COLLECTION = HOST_API + "/collect.do";
    //获取收藏列表
    public static final String GET_COLLECTION_LIST = HOST_API + "/collectList.do";
    //获取是否收藏显示
    public static final String IS_COLLECT_URL = HOST_API + "/isCollect.do";
    //报名
    public static final String APPLY_URL = HOST_API + "/apply.do";
    //获取本月比赛
    public static final String GET_MONTH_COMPETTION = HOST_API + "/getCompetition.do";
    //获取当天比赛
    public static final String GET_DAY_COMPETTION = HOST_API + "/getDayCompetition.do";
    //获取社会体育指导员
    public static final String GET_SOCIAL_BODY_INSTRUCTOR_LIST = HOST_API + "/getInstructorList.do";
    /**
     * Instructor detail endpoint, the counterpart of the instructor list endpoint above it.
     */
    public static final String GET_SOCIAL_BODY_INSTRUCTOR_DETAILS = HOST_API + "/getInstructorInfo.do";

}
