// Stand-in for citypickerview's com.lljjcoder.bean.ProvinceBean: one province of the picker (code and name).
package com.lljjcoder.bean;

public class ProvinceBean {

    private String id;
    private String name;

    public ProvinceBean(String id, String name) {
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
