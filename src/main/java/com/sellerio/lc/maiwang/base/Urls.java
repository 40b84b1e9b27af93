/*
 * Holds the server endpoint strings as compile-time constants: each endpoint is SERVERURLS
 * followed by a method name, while URLHEADER is a shorter public host prefix on its own. Because
 * every part is a constant, each concatenation is resolved at compile time and inlined into the
 * classes that use it. A change to SERVERURLS therefore moves every endpoint at once, but classes
 * that read these values must be recompiled to see it.
 */
package com.sellerio.lc.maiwang.base;

/**
 * 服务器地址
 */

public class Urls {

    /**
     * Private, so callers reach only the full endpoints; it ends in a slash, so method names are
     * appended without one. For example, LOGIN is this prefix followed by CheckLogin.
     */
    private static final String SERVERURLS = "https://api.service.example/api/MaiWang/";
    /**
     * None of the endpoints in this class are built from this prefix; they all use the longer
     * private one.
     */
    public static final String URLHEADER = "https://api.service.example/";
    //注册
    public static final String REGISTER = SERVERURLS + "RegiterYH";
    //登录
    public static final String LOGIN = SERVERURLS + "CheckLogin";
    //找回密码
    public static final String RETRIEVEPSW = SERVERURLS + "Retrievepassword";
    //获取标签
    public static final String GETTXLLiST = SERVERURLS + "GetTXLList";
    //获取相识列表
    public static final String USERMAPLIST = SERVERURLS + "UserMapList";
    //添加用户地图
    public static final String ADDUSERMAP = SERVERURLS + "AddUserMap";
    //获取拂晓列表
    public static final String GETDAWNMDLIST = SERVERURLS + "GetDawnMDList";
    //获取我的群组
    public static final String MYQZ = SERVERURLS + "MyQZ";
    //获取我加入的群组
    public static final String MYJOINQZ = SERVERURLS + "MyJoinQZ";
    //用户加入群组
    public static final String USERJOINQZ = SERVERURLS + "UserJoinQZ";
    //获取我关注的群组
    public static final String GETFOLLOWQZLIST = SERVERURLS + "GetFollowQZList";
    //关注群组
    public static final String FOLLOWQZ= SERVERURLS + "FollowQZ";
    //关注用户
    public static final String FOLLOWUSER = SERVERURLS + "FollowUser";
    //创建我的群组
    public static final String CREATEMYQZ = SERVERURLS + "CreateMyQZ";
    //按关键字搜索群组
    public static final String SELECTKEYQZ = SERVERURLS + "SELECTKEYQZ";
    //按关键字搜索秘密
    public static final String SELECTKEYPOST = SERVERURLS + "SELECTKEYPOST";
    //获取我的发表列表
    public static final String MYUPPOST = SERVERURLS + "MyUpPost";
    //获取个人列表
    public static final String GETUSERINFO = SERVERURLS + "GetUserInfo";
    //点赞
    public static final String LIKEPOST = SERVERURLS + "LikePost";
    //获取评论
    public static final String GETPOSTCOMINFO = SERVERURLS + "GetPOSTComInfo";
    //发表评论
    public static final String COMPOST = SERVERURLS + "ComPOST";
    //举报
    public static final String TOPCON = SERVERURLS + "TopCon";
    //获取秘密列表
    public static final String GETPOSTLIST = SERVERURLS + "GetPOSTList";
    //获取通知列表
    public static final String GETNOTLIST = SERVERURLS + "GetNOTList";
    //点赞
    public static final String LIKENOT = SERVERURLS + "LikeNOT";
    //获取评论
    public static final String GETNOTCOMINFO = SERVERURLS + "GetNOTComInfo";
    //发表通知评论
    public static final String COMNOT = SERVERURLS + "ComNOT";
    //获取自己的通知列表
    public static final String GETNOTLISTBYUSERID = SERVERURLS + "GetNOTListByUserid";
    //获取自己的秘密列表
    public static final String GETPOSTLISTBYUSERID = SERVERURLS + "GetPOSTListByUserid";
    //添加联系人
    public static final String ADDCONTACT = SERVERURLS + "GzUser";
    //获取联系人列表
    public static final String GETCONTACTSLIST = SERVERURLS + "GetFriedList";
    //添加秘密
    public static final String ADDPOST = SERVERURLS + "AddPOST";
    //添加通知
    public static final String ADDNOT  = SERVERURLS + "AddNot";
    //举报通知评论
    public static final String RESPONDNOTCOM =SERVERURLS +  "RespondNOTCom";
    //举报秘密评论
    public static final String RESPONDCOM =SERVERURLS +  "RespondCom";
    //更新群组密码
    public static final String UPdATEQZPSD =SERVERURLS +  "UpdateQzPsd";
    //PM更新信息
    public static final String UPDATEMESSAGE = SERVERURLS + "UpdateMassage";
    //PM删除信息
    public static final String DELETEMASSAGE = SERVERURLS + "DeleteMassage";
    //获取我关注的人
    public static final String GETFOLLOWUSERLIST = SERVERURLS + "GetFollowUserList";
    //删除秘密
    public static final String DELETEPOST = SERVERURLS + "DeletePOST";
    //收藏Post
    public static final String COLLECTPOST = SERVERURLS + "CollectPOST";
    //获取我的收藏
    public static final String MYCOLLECT = SERVERURLS + "MyCollect";
    //记录好友关系
    public static final String RECORDFRIED = SERVERURLS + "RecordFried";
    //编辑信息
    public static final String EDITUSER = SERVERURLS + "EditUser";
    //判断聊天权限
    public static final String IFMESSAGE = SERVERURLS + "IFMassage";
    //获取我的关注
    public static final String MYGZUSERLIST = SERVERURLS + "MyGZUserList";
    //获取验证码
    public static final String USER_CODE =SERVERURLS + "GetAuthCode";
    //黑名单 获取被拉黑名单
    public static final String MYBLACKMASSAGE =SERVERURLS +  "MyBlackMassage";
    //IM 添加消息
    public static final String MYMASSAGE =SERVERURLS +  "MyMassage";
    //上传文件
    public static final String UPLOADFILE =SERVERURLS +  "UploadFile";
    //上传文件给秘密
    public static final String UPLOADFILEPOST =SERVERURLS +  "UploadFilePOST";
    //获取秘密详情
    public static final String GETPOSTINFO =SERVERURLS +  "GetPOSTInfo";
    //获取通知详情
    public static final String GETNOTINFO =SERVERURLS +  "GetNOTInfo";
    //获取群组详情
    public static final String GETQZINFO =SERVERURLS +  "GetQZInfo";
    //搜索架构
    public static final String SEARCHUSER =SERVERURLS +  "SelectUser";
    //获取群组简表
    public static final String GETQZLIST =SERVERURLS +  "GetQZList";
    //热搜词编辑
    public static final String HOTKEYLIST =SERVERURLS +  "HotKeyList";

}
