package com.dorbelia.tma.goods.bean.agent.requestbean;

/**
 * RxBus payload of "YSD_XIUGAIJIAGE": the list (index) and row (position) the share sheet was opened for.
 */
public class GaiJiaMingXiBean {

    private int index;
    private int position;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
