/*
 * Enumerates the states of a Google rewarded ad. Each state pairs a numeric code with a Chinese
 * label. Codes are grouped by their leading digit, so the load outcomes are 1, 11 and 12 and the
 * playback outcomes are 2 and 21.
 */
package com.velteza.catshop.enumable;

/**
 * @description: 谷歌激励广告的状态
 */
public enum EnumGoogleReward {
    //初始化完毕
    Initialize(0, "初始化完毕"),
    //加载完毕
    Loaded(1, "已加载"),
    //加载失败
    LoadFailed(11, "加载失败"),
    //加载中
    Loading(12, "加载中"),
    //播放中
    Playing(2, "播放中"),
    //播放关闭
    Closed(21, "已关闭"),
    //播放完毕
    Played(3, "播放完毕"),
    //激励奖励
    Reward(5, "激励奖励");

    //状态
    private final int state;
    //描述
    private final String desc;

    EnumGoogleReward(int state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    /**
     * The state code is not the ordinal position, so persist or compare this value rather than
     * ordinal().
     */
    public int getState() {
        return this.state;
    }

    public String getDesc() {
        return this.desc;
    }
}
