/*
 * Carries a userId, a recyclePoints amount, a verifyCode and bank details (bankName,
 * cardHolderName, bankNum), all as strings fixed by the constructor.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class SubmissionOilPointCardRequest extends BaseRequestBean {

    private String userId;
    private String recyclePoints;
    private String verifyCode;
    private String bankName;
    private String cardHolderName;
    private String bankNum;

    /**
     * The six String parameters come in this exact order. recyclePoints arrives as a string, so
     * the constructor makes no numeric check on it.
     */
    public SubmissionOilPointCardRequest(String userId, String recyclePoints, String verifyCode, String bankName, String cardHolderName, String bankNum) {
        this.userId = userId;
        this.recyclePoints = recyclePoints;
        this.verifyCode = verifyCode;
        this.bankName = bankName;
        this.cardHolderName = cardHolderName;
        this.bankNum = bankNum;
    }
}
