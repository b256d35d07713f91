// Stand-in for citypickerview's com.lljjcoder.citywheel.CityConfig: the picker's settings, made by its Builder.
package com.lljjcoder.citywheel;

public class CityConfig {

    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private String title;
    private WheelType wheelType = WheelType.PRO_CITY_DIS;

    private CityConfig(Builder builder) {
        this.title = builder.title;
        this.wheelType = builder.wheelType;
    }

    public String getTitle() {
        return title;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public static class Builder {
        private String title = "选择地区";
        private WheelType wheelType = WheelType.PRO_CITY_DIS;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Ignores count, as every setter here that only returns this ignores its value;
         * citypickerview keeps these values and applies them to the picker.
         */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder province(String province) {
            return this;
        }

        public Builder city(String city) {
            return this;
        }

        public Builder district(String district) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        /** Hong Kong, Macao, Taiwan: the list is whatever city.json holds. */
        public Builder setShowGAT(boolean showGAT) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
