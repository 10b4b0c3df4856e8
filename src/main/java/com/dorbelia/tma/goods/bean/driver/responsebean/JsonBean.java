package com.dorbelia.tma.goods.bean.driver.responsebean;

import java.util.List;

/**
 * One province of the bundled province list: its name and its cities, each with the names of its areas.
 */
public class JsonBean {

    private List<CityBean> city;
    private String name;

    public List<CityBean> getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
