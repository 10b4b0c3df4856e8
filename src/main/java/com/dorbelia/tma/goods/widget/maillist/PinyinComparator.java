/*
 * Orders MedicineBean items by their letter: equal letters compare as 0, "@" sorts before every
 * other letter, "#" after every other, and the rest use String.compareTo.
 */
package com.dorbelia.tma.goods.widget.maillist;

import java.util.Comparator;

public class PinyinComparator implements Comparator<MedicineBean> {

    @Override
    public int compare(MedicineBean o1, MedicineBean o2) {
        if (o1.getLetter().equals(o2.getLetter())) {
            return 0;
        }
        if (o1.getLetter().equals("@")
                || o2.getLetter().equals("#")) {
            return -1;
        } else if (o1.getLetter().equals("#")
                || o2.getLetter().equals("@")) {
            return 1;
        } else {
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }
}
