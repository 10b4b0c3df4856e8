package com.dorbelia.tma.goods.widget.maillist;

/**
 * One entry of the filter drawer's name list (goods type, company, description): its name, id,
 * the upper-case pinyin initial it is grouped under ("#" for others, none for "全部") and whether
 * it is the chosen one.
 */
public class MedicineBean {
    private String id;
    private String name;
    private String letter;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
