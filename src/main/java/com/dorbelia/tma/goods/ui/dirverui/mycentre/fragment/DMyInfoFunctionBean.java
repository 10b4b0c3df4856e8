/*
 * Holds the display data for one function entry: a name, an image resource id, two boolean flags,
 * a second image resource id, a time value and a count. Each of these has a getter and a setter.
 * The constructors fill only the name, the first image id and the two flags, so the rest stay at
 * their Java defaults until a setter runs.
 */
package com.dorbelia.tma.goods.ui.dirverui.mycentre.fragment;

public class DMyInfoFunctionBean {
    private String name;
    private int drawble;
    private boolean isPerfect;
    private int pirfectDrawble;
    private boolean isShowBlack;
    private long time;
    private int count;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Delegates to the four-argument constructor with isPerfect and isShowBlack both set to true;
     * pirfectDrawble, time and count are left at 0.
     */
    public DMyInfoFunctionBean(String name, int drawble) {
        this(name,drawble,true,true);
    }

    public DMyInfoFunctionBean(String name, int drawble, boolean isPerfect,boolean isShowBlack) {
        this.name = name;
        this.drawble = drawble;
        this.isPerfect = isPerfect;
        this.isShowBlack = isShowBlack;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isShowBlack() {
        return isShowBlack;
    }

    public void setShowBlack(boolean showBlack) {
        isShowBlack = showBlack;
    }

    public boolean isPerfect() {
        return isPerfect;
    }

    public void setPerfect(boolean perfect) {
        isPerfect = perfect;
    }

    public int getPirfectDrawble() {
        return pirfectDrawble;
    }

    public void setPirfectDrawble(int pirfectDrawble) {
        this.pirfectDrawble = pirfectDrawble;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawble() {
        return drawble;
    }

    public void setDrawble(int drawble) {
        this.drawble = drawble;
    }
}
