/*
 * Plain holder of a province's code, name and list of cities. Each city carries only its own code
 * and name, with no link back to the province.
 */
package com.torvavex.douyin.bean;

import java.util.List;

/**
 * A province of assets/city.json with its cities.
 */
public class CityBean {

    private String code;
    private String name;
    private List<CitylistBean> citylist;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistBean> citylist) {
        this.citylist = citylist;
    }

    /**
     * One city of the province; only its code and name are kept.
     */
    public static class CitylistBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
