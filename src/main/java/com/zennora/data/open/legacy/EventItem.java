/*
 * Plain holder for one stored log entry: ids, timestamp and JSON content.
 */
package com.zennora.data.open.legacy;

public class EventItem {
    public String mId;
    public String mUniqueId;
    public long mTimeStamp;
    public String mContent;
}
