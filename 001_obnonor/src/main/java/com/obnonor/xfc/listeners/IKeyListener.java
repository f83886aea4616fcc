/*
 * Single processEvent callback receiving a KeyEvent; MasterEventListener handles it generically.
 */
package com.obnonor.xfc.listeners;

import com.obnonor.xfc.events.KeyEvent;

public interface IKeyListener {
   void processEvent(KeyEvent e);
}
