package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述：保存司机证件信息
 */
public class SaveDriverinfoRequest extends BaseRequestBean {

    String avatarPic;
    String backPic;
    String cardType;
    String fontPic;
    String inNumber;
    String limitBegDate;
    String limitEndDate;

    public void setAvatarPic(String avatarPic) {
        this.avatarPic = avatarPic;
    }

    public String getAvatarPic() {
        return avatarPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setFontPic(String fontPic) {
        this.fontPic = fontPic;
    }

    public void setInNumber(String inNumber) {
        this.inNumber = inNumber;
    }

    /**
     * Parses a "yyyy-MM-dd" string and stores the epoch milliseconds of that day's midnight in the
     * device's default time zone, as a decimal string. If parsing fails, for example on the empty
     * text of a date not picked, the exception is printed and the value is cleared, so no
     * earlier date is sent.
     */
    public void setLimitBegDate(String limitBegDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(limitBegDate);
            this.limitBegDate = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            this.limitBegDate = null;
        }
    }

    /**
     * Same conversion as setLimitBegDate. On a ParseException, limitEndDate is cleared.
     */
    public void setLimitEndDate(String limitEndDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(limitEndDate);
            this.limitEndDate = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            this.limitEndDate = null;
        }
    }

    public String getBackPic() {
        return backPic;
    }

    public String getCardType() {
        return cardType;
    }

    public String getFontPic() {
        return fontPic;
    }

    public String getInNumber() {
        return inNumber;
    }

    /**
     * Returns milliseconds as a string, not the "yyyy-MM-dd" text given to the setter.
     */
    public String getLimitBegDate() {
        return limitBegDate;
    }

    public String getLimitEndDate() {
        return limitEndDate;
    }
}
