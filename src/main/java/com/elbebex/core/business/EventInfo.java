/*
 * Holds one event record as a plain mutable bean: a creation time as a long, an event id, a source
 * and an extra string. Each value is set and read through paired accessors, with no checks or
 * defaults beyond Java's own.
 */
package com.elbebex.core.business;

public class EventInfo {
  /**
   * Stays 0 until setCreateDateTime is called.
   */
  private long createDateTime;

  private String eventId;

  private String extra;

  private String source;

  public long getCreateDateTime() {
    return createDateTime;
  }

  public String getEventId() {
    return this.eventId;
  }

  public String getExtra() {
    return this.extra;
  }

  public String getSource() {
    return this.source;
  }

  public void setCreateDateTime(long createDateTime) {
    this.createDateTime = createDateTime;
  }

  public void setEventId(String eventId) {
    this.eventId = eventId;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public void setSource(String source) {
    this.source = source;
  }
}
