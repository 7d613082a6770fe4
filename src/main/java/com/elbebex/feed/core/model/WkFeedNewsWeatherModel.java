/*
 * Mutable holder for one weather snapshot: a raw json string, city code and name, today's
 * condition texts, temperatures, wind, quality level, aqi and icon id, a tmr group of similar
 * readings, templateMd5 and a long currentTime. Every field has a plain getter and setter with no
 * checks or conversion, so callers fill it field by field and read values back exactly as stored.
 * toString assembles a multi-line dump of all fields for logging.
 */
package com.elbebex.feed.core.model;

import com.elbebex.feed.core.Keepable;

public class WkFeedNewsWeatherModel implements Keepable {
	/**
	 * Stored verbatim; nothing in this class parses it or keeps it in step with the other fields,
	 * so the json and the individual fields can disagree if only one side is set.
	 */
	private String json;
    private String cityCode;
    private String cityName;
    private String condition;
    /**
     * Int fields start at 0, so an unset temperature, aqi or icon id cannot be told apart from a
     * real reading of 0.
     */
    private int lowTemp;
    private int highTemp;
    private int currentTemp;
    private String windDirect;
    private String windLevel;
    private int iconId;
    /**
     * Day and night texts are separate from condition; all three are set independently and none is
     * derived from another.
     */
    private String nightCondition;
    private String dayCondition;
    private String qualityLevel;
    private int aqi;
    /**
     * The tmr fields mirror today's condition, temperature range, quality level, icon id and aqi,
     * but there is no current temperature, wind or day/night split for them.
     */
    private String tmrCondition;
    private int tmrLowTemp;
    private int tmrHighTemp;
    private String tmrQualityLevel;
    private int tmrIconId;
    private int tmrAqi;
    private String templateMd5;
    /**
     * A long, printed raw in toString with no formatting.
     */
    private long currentTime;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getLowTemp() {
        return lowTemp;
    }

    public void setLowTemp(int lowTemp) {
        this.lowTemp = lowTemp;
    }

    public int getHighTemp() {
        return highTemp;
    }

    public void setHighTemp(int highTemp) {
        this.highTemp = highTemp;
    }

    public int getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(int currentTemp) {
        this.currentTemp = currentTemp;
    }

    public String getWindDirect() {
        return windDirect;
    }

    public void setWindDirect(String windDirect) {
        this.windDirect = windDirect;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getDayCondition() {
        return dayCondition;
    }

    public void setDayCondition(String dayCondition) {
        this.dayCondition = dayCondition;
    }

    public String getNightCondition() {
        return nightCondition;
    }

    public void setNightCondition(String nightCondition) {
        this.nightCondition = nightCondition;
    }
    public String getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(String qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public int getAqi() {
        return aqi;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public String getTmrCondition() {
        return tmrCondition;
    }

    public void setTmrCondition(String tmrCondition) {
        this.tmrCondition = tmrCondition;
    }

    public int getTmrLowTemp() {
        return tmrLowTemp;
    }

    public void setTmrLowTemp(int tmrLowTemp) {
        this.tmrLowTemp = tmrLowTemp;
    }

    public int getTmrHighTemp() {
        return tmrHighTemp;
    }

    public void setTmrHighTemp(int tmrHighTemp) {
        this.tmrHighTemp = tmrHighTemp;
    }

    public String getTmrQualityLevel() {
        return tmrQualityLevel;
    }

    public void setTmrQualityLevel(String tmrQualityLevel) {
        this.tmrQualityLevel = tmrQualityLevel;
    }

    public int getTmrIconId() {
        return tmrIconId;
    }

    public void setTmrIconId(int tmrIconId) {
        this.tmrIconId = tmrIconId;
    }

    public int getTmrAqi() {
        return tmrAqi;
    }

    public void setTmrAqi(int tmrAqi) {
        this.tmrAqi = tmrAqi;
    }

    public String getTemplateMd5() {
        return templateMd5;
    }

    public void setTemplateMd5(String templateMd5) {
        this.templateMd5 = templateMd5;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public String toString() {
        // Four-line layout: JSON:..., then city[name code] md5,time, then Today[...], then
        // Tomorrow[...]; for example lowTemp 12, highTemp 20 and currentTemp 15 give
        // Today[12~20,curr=15,condition(....
        StringBuilder sb = new StringBuilder();
        sb.append("JSON:").append(json).append("\n");
        // Null strings are appended as the text null rather than skipped, so an unfilled model
        // still prints every slot.
        sb.append("city[").append(cityName).append(" ").append(cityCode);
        sb.append("] ").append(templateMd5);
        sb.append(",").append(currentTime);
        sb.append("\nToday[").append(lowTemp).append("~").append(highTemp);
        sb.append(",curr=").append(currentTemp).append(",condition(");
        sb.append(condition).append(",day=").append(dayCondition);
        sb.append(",night=").append(nightCondition).append(",");
        // Inside the today group the order is condition, day, night, quality level, aqi and then
        // icon id, which differs from the field declaration order.
        sb.append(qualityLevel).append(",").append(aqi).append(",");
        sb.append(iconId).append("),wind(").append(windDirect);
        sb.append(",").append(windLevel).append(")\n");
        // The tomorrow group prints its temperature range, then condition, quality level, aqi and
        // icon id.
        sb.append("Tomorrow[").append(tmrLowTemp).append("~").append(tmrHighTemp);
        sb.append(",condition(").append(tmrCondition).append(",");
        sb.append(tmrQualityLevel).append(",").append(tmrAqi).append(",");
        sb.append(tmrIconId);
        return sb.toString();
    }
}
