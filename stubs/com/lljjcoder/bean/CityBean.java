// Stand-in for citypickerview's com.lljjcoder.bean.CityBean: one city of the picker (code and name).
package com.lljjcoder.bean;

public class CityBean {

    private String id;
    private String name;

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
