// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central).
package com.alliance.ssp.ad.bean;

/**
 * Nothing here sets these fields, so getters return false, 0 or null.
 */
public class RewardInfo {
    private boolean valid;
    private int rewardAmount;
    private String rewardName;
    private String extraInfo;
    private int errorCode;
    private String errorMsg;
    private String userId;
    private String transId;

    public boolean isValid() {
        return valid;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getUserId() {
        return userId;
    }

    public String getTransId() {
        return transId;
    }
}
