package com.obnonor.xml;

/**
 * Brackets the change notifications of a document to its user listeners: beforeNotification is
 * called before they are told of a change, afterNotification after them (also when one throws).
 * The library's own (Obnonor) listeners are told outside the bracket.
 */
public interface NotificationListener
{
    void beforeNotification();

    void afterNotification();
}
