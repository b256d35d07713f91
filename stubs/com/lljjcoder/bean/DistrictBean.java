// Stand-in for citypickerview's com.lljjcoder.bean.DistrictBean: one district of the picker (code and name).
package com.lljjcoder.bean;

public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
