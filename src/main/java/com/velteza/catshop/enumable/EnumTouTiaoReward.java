/*
 * Enumerates the states of a rewarded-video ad, each with a numeric code and a Chinese label.
 * Codes run from 0 to 3 for loading, 10 to 14 for video events and 20 to 21 for reward
 * verification.
 */
package com.velteza.catshop.enumable;

/**
 * @description: 穿山甲激励广告的状态
 */
public enum EnumTouTiaoReward {
    //初始化完毕
    Initialize(0, "初始化完毕"),
    //加载中
    Loading(1, "加载中"),
    //加载完毕
    Loaded(2, "已加载"),
    //加载失败
    LoadFailed(3, "加载失败"),
    //视频显示
    AdShow(10, "视频显示"),
    //视频关闭
    AdClose(11, "视频关闭"),
    //视频播放完毕
    VideoComplete(12, "视频播放完毕"),
    //视频错误
    VideoError(13, "视频错误"),
    //广告的下载bar点击
    AdVideoBarClick(14, "广告的下载bar点击"),
    //奖励验证成功
    RewardSuccess(20, "奖励验证成功"),
    //奖励验证失败
    RewardFailed(21, "奖励验证失败");

    //状态
    private final int state;
    //描述
    private final String desc;

    EnumTouTiaoReward(int state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    /**
     * Codes skip from 3 to 10 and from 14 to 20, so use getState rather than ordinal().
     */
    public int getState() {
        return this.state;
    }

    public String getDesc() {
        return this.desc;
    }
}
