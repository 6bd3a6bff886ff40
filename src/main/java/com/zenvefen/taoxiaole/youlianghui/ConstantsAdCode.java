package com.zenvefen.taoxiaole.youlianghui;

/**
 * 优量汇 -- 常量广告状态码
 */
public class ConstantsAdCode {

    /**
     * Status codes passed as addcode to OnCsjListener. Codes 11–15 cover closing and video
     * playback, and 1–10 cover display and download, so no two codes share a value.
     */
    public static final int CLOSEADS = 11;//关闭广告
    public static final int VIDEOCOMPLETE = 12;//播放完成
    public static final int SKIPPEDVIDEO = 13;//跳过播放
    public static final int VIDEOBARCLICK = 14;//进度条点击
    public static final int VIDEOERROR = 15;//播放出错
    //以下是banner和图片视频展示 广告状态码
    public static final int ONADCLICKED = 1;//点击
    public static final int ONADSHOW = 2;//展示
    public static final int ONRENDERFAIL = 3;//渲染失败
    public static final int ONRENDERSUCCESS = 4;//渲染成功
    //以下是下载广告状态码
    public static final int STARTDOWNLOAD = 5;//开始下载
    public static final int DOWNLOADING = 6;//下载中
    public static final int DOWNLOADPAUSED = 7;//下载暂停
    public static final int DOWNLOADFAILED = 8;//下载失败
    public static final int INSTALLED = 9;//下载安装完成
    public static final int DOWNLOADFINISHED = 10;//下载完成
}
