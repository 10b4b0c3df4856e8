package com.dorbelia.tma.goods.bean.agent.requestbean;

/**
 * RxBus payload of "J_YUNSHUDAN_STATUS_READ_NUM": a tab position and its count.
 */
public class RxDDDStatusNum {

    private int position;
    private String num;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
