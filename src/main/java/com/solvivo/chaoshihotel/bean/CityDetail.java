package com.solvivo.chaoshihotel.bean;

/**
 * The current city, cached by LocationHelper. Getters return the stored values as they are
 * (null when unset).
 */
public class CityDetail {

    private String cityCode;
    private String cityId;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
