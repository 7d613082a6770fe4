/*
 * Empty marker interface with no methods, implemented by ABTestBean and WkFeedNewsWeatherModel.
 */
package com.elbebex.feed.core;

public interface Keepable {
}
