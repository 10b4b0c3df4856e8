/*
 * Describes one entry in a "my info" function list: a display name, an int image resource id, a
 * second id read through getPirfectDrawble, and a perfect flag. The two-argument constructor
 * delegates with isPerfect set to true. Neither constructor sets pirfectDrawble, so it stays 0
 * until setPirfectDrawble is called.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

public class MyInfoFunction {

    private String name;

    private int drawble;

    private int pirfectDrawble;

    private boolean isPerfect;

    /**
     * Delegates to the three-argument constructor, so an entry made this way starts with isPerfect
     * true.
     */
    public MyInfoFunction(String name, int drawble) {
        this(name,drawble,true);

    }

    public MyInfoFunction(String name, int drawble,boolean isPerfect) {
        this.name = name;
        this.drawble = drawble;
        this.isPerfect = isPerfect;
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
