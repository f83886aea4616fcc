package com.obnonor.server.xml;

import com.obnonor.server.protocol.util.ThreadRegistry;
import com.obnonor.xml.NotificationListener;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a notification listener that tracks the notification depth of each thread, temporarily unregistering
 * threads from the thread registry while notifications are in progress.
 */
public class ClientChangeNotificationListener implements NotificationListener {
  /**
   * The value is the nesting depth minus one for each thread that was in the ThreadRegistry at its
   * outermost beforeNotification.
   */
  private Map _threadToCount = new HashMap();


  public ClientChangeNotificationListener() {
  }


  /*
   * Increases the count of the current thread if it is already tracked; otherwise, if the thread is in the thread
   * registry, unregisters it and starts tracking it with a count of 0.
   */
  public synchronized void beforeNotification() {
    Thread current = Thread.currentThread();
    Integer count = (Integer)_threadToCount.get(current);
    // For example, before, before, after, after gives counts 0, 1, 0, and the last call removes
    // the entry and re-registers the thread.
    if (count != null) {
      count = new Integer(count.intValue() + 1);
      _threadToCount.put(current, count);
    } else {
      ThreadRegistry registry = ThreadRegistry.getInstance();
      if (registry.containsThread(current)) {
        registry.unregisterThread(current);
        _threadToCount.put(current, new Integer(0));
      }
    }
  }


  /*
   * Decreases the count of the current thread, or stops tracking it and re-registers it if the count is at 0.
   */
  public synchronized void afterNotification() {
    Thread current = Thread.currentThread();
    Integer count = (Integer)_threadToCount.get(current);
    // Threads that were not registered when notification began are not tracked, so they are never
    // registered here.
    if (count != null) {
      if (count.intValue() > 0) {
        count = new Integer(count.intValue() - 1);
        _threadToCount.put(current, count);
      } else {
        _threadToCount.remove(current);
        ThreadRegistry registry = ThreadRegistry.getInstance();
        registry.registerThread(Thread.currentThread());
      }
    }
  }
}
