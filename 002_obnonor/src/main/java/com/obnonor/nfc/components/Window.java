/*
 * Provides a window component whose settings are kept as string attributes on a backing XML
 * element, and routes incoming window events to registered listeners. Every getter, setter and
 * listener-list method runs inside a synchronized block on the object returned by
 * getDomLockObject, so these reads and writes are serialized with other code that holds that lock.
 * Boolean settings are stored as the text "true" or "false" and parsed back, while image, title
 * and colour settings are stored and returned as plain text. Listeners are registered per
 * EventType through the inherited listener store. handleEvent picks the list by the event
 * parameter, wraps the parameters in the matching event object, calls each listener in turn, and
 * passes any unmatched type to Pane.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CancelableEvent;
import com.obnonor.nfc.events.Event;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.listeners.ICancelableEventListener;
import com.obnonor.nfc.listeners.IEventListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Window extends Pane, so any event type not matched in handleEvent falls back to Pane's handling.
 */
public class Window extends Pane {

    /**
     * Wraps an element that already exists instead of creating one; it is package-private, so only
     * code in this package can attach a Window to an element it already holds.
     */
    Window(Element element) {
        super.setElement(element);
    }

    /**
     * Builds a new element tagged "window" and hands it to the wrapping constructor, so both
     * constructors end by setting the element through setElement.
     */
    public Window() {
        this(createElement("window"));
    }
    
    /**
     * Boolean.valueOf returns true only for the text "true" in any letter case; a missing
     * attribute, an empty value or any other text reads as false, so an unset window reports not
     * centered. Every boolean getter below parses the same way.
     */
    public boolean getCentered() {
        synchronized (getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("centered")).booleanValue();
        }        
    }    
    /**
     * String.valueOf turns the flag into "true" or "false", which round-trips through getCentered;
     * for example setCentered(true) stores "true" and getCentered then returns true.
     */
    public void setCentered(boolean centered) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(centered);
         getElement().setAttribute("centered", value);
        }        
    }

    public boolean getClosable() {
        synchronized (getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("closable")).booleanValue();
        }        
    }    
    public void setClosable(boolean closable) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(closable);
         getElement().setAttribute("closable", value);
        }        
    }

    /**
     * Returns the raw attribute text without parsing, so what comes back for an unset attribute
     * depends on how Element reports it.
     */
    public String getImgClose() {
        synchronized (getDomLockObject()) {
           return getElement().getAttribute("imgClose");
        }
    }
    
    /**
     * String.valueOf on a null argument gives the four-character text "null", so passing null
     * stores that word rather than removing the attribute; every String setter in this class
     * behaves the same way.
     */
    public void setImgClose(String imgclose) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(imgclose);
         getElement().setAttribute("imgClose", value);
        }        
    }

    public String getImgIcon() {
        synchronized (getDomLockObject()) {
           return getElement().getAttribute("imgIcon");
        }
    }
    
    public void setImgIcon(String imgicon) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(imgicon);
         getElement().setAttribute("imgIcon", value);
        }        
    }

    public String getImgMax() {
        synchronized (getDomLockObject()) {
           return getElement().getAttribute("imgMax");
        }
    }
    
    public void setImgMax(String imgmax) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(imgmax);
         getElement().setAttribute("imgMax", value);
        }        
    }

    public String getImgMin() {
        synchronized (getDomLockObject()) {
           return getElement().getAttribute("imgMin");
        }
    }
    
    public void setImgMin(String imgmin) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(imgmin);
         getElement().setAttribute("imgMin", value);
        }        
    }

    public String getImgRestore() {
        synchronized (getDomLockObject()) {
           return getElement().getAttribute("imgRestore");
        }
    }
    
    public void setImgRestore(String imgrestore) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(imgrestore);
         getElement().setAttribute("imgRestore", value);
        }        
    }

    /**
     * Maximizable, like the other capability flags, is only an attribute here; this class does not
     * check it before dispatching maximize events.
     */
    public boolean getMaximizable() {
        synchronized (getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("maximizable")).booleanValue();
        }        
    }    
    public void setMaximizable(boolean maximizable) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(maximizable);
         getElement().setAttribute("maximizable", value);
        }        
    }

    /**
     * Maximized and minimized are separate attributes, and setting one leaves the other unchanged.
     */
    public boolean getMaximized() {
        synchronized (getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("maximized")).booleanValue();
        }        
    }    
    public void setMaximized(boolean maximized) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(maximized);
         getElement().setAttribute("maximized", value);
        }        
    }

    public boolean getMinimizable() {
        synchronized (getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("minimizable")).booleanValue();
        }        
    }    
    public void setMinimizable(boolean minimizable) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(minimizable);
         getElement().setAttribute("minimizable", value);
        }        
    }

    public boolean getMinimized() {
        synchronized (getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("minimized")).booleanValue();
        }        
    }    
    public void setMinimized(boolean minimized) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(minimized);
         getElement().setAttribute("minimized", value);
        }        
    }

    /**
     * Returns whatever Vector the inherited store holds for ONCLOSE; handleEvent allows for this
     * being null when nothing is registered.
     */
    public Vector getCloseListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONCLOSE);
        }
    }
    
    /**
     * Takes an IEventListener because handleEvent casts every ONCLOSE entry to that interface
     * before calling it.
     */
    public void addCloseListener(IEventListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONCLOSE);
        }
    }
    
    public void removeCloseListener(IEventListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONCLOSE);
        }
    }

    public Vector getClosingListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONCLOSING);
        }
    }
    
    /**
     * Closing listeners must be ICancelableEventListener, since the ONCLOSING branch casts to that
     * interface and passes a CancelableEvent; the maximizing, minimizing and restoring lists use
     * the same pairing.
     */
    public void addClosingListener(ICancelableEventListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONCLOSING);
        }
    }
    
    public void removeClosingListener(ICancelableEventListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONCLOSING);
        }
    }

    /**
     * The char, down and up key lists all hold IKeyListener entries, and each is dispatched with a
     * KeyEvent.
     */
    public Vector getKeyCharListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONKEYCHAR);
        }
    }
    
    public void addKeyCharListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONKEYCHAR);
        }
    }
    
    public void removeKeyCharListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONKEYCHAR);
        }
    }

    public Vector getKeyDownListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONKEYDOWN);
        }
    }
    
    public void addKeyDownListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONKEYDOWN);
        }
    }
    
    public void removeKeyDownListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONKEYDOWN);
        }
    }

    public Vector getKeyUpListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONKEYUP);
        }
    }
    
    public void addKeyUpListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONKEYUP);
        }
    }
    
    public void removeKeyUpListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONKEYUP);
        }
    }

    /**
     * Maximize, minimize and restore listeners are plain IEventListener entries, matching the
     * Event built in their handleEvent branches.
     */
    public Vector getMaximizeListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONMAXIMIZE);
        }
    }
    
    public void addMaximizeListener(IEventListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONMAXIMIZE);
        }
    }
    
    public void removeMaximizeListener(IEventListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONMAXIMIZE);
        }
    }

    public Vector getMaximizingListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONMAXIMIZING);
        }
    }
    
    public void addMaximizingListener(ICancelableEventListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONMAXIMIZING);
        }
    }
    
    public void removeMaximizingListener(ICancelableEventListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONMAXIMIZING);
        }
    }

    public Vector getMinimizeListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONMINIMIZE);
        }
    }
    
    public void addMinimizeListener(IEventListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONMINIMIZE);
        }
    }
    
    public void removeMinimizeListener(IEventListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONMINIMIZE);
        }
    }

    public Vector getMinimizingListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONMINIMIZING);
        }
    }
    
    public void addMinimizingListener(ICancelableEventListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONMINIMIZING);
        }
    }
    
    public void removeMinimizingListener(ICancelableEventListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONMINIMIZING);
        }
    }

    public Vector getRestoreListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONRESTORE);
        }
    }
    
    public void addRestoreListener(IEventListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONRESTORE);
        }
    }
    
    public void removeRestoreListener(IEventListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONRESTORE);
        }
    }

    public Vector getRestoringListeners() {
        synchronized (getDomLockObject()) {
         return getEventListeners(EventType.ONRESTORING);
        }
    }
    
    public void addRestoringListener(ICancelableEventListener listener) {
        synchronized (getDomLockObject()) {
           addEventListener(listener, EventType.ONRESTORING);
        }
    }
    
    public void removeRestoringListener(ICancelableEventListener listener) {
        synchronized (getDomLockObject()) {
           removeEventListener(listener, EventType.ONRESTORING);
        }
    }

    /**
     * Resizable is parsed like the other flags: a stored value of "TRUE" reads as true, while
     * "yes" or "1" reads as false.
     */
    public boolean getResizable() {
        synchronized (getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("resizable")).booleanValue();
        }        
    }    
    public void setResizable(boolean resizable) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(resizable);
         getElement().setAttribute("resizable", value);
        }        
    }

    public boolean getShowTitleBar() {
        synchronized (getDomLockObject()) {
         return Boolean.valueOf(getElement().getAttribute("showTitleBar")).booleanValue();
        }        
    }    
    public void setShowTitleBar(boolean showtitlebar) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(showtitlebar);
         getElement().setAttribute("showTitleBar", value);
        }        
    }

    /**
     * The title is returned exactly as stored, with no parsing.
     */
    public String getTitle() {
        synchronized (getDomLockObject()) {
           return getElement().getAttribute("title");
        }
    }
    
    /**
     * For example, setTitle("Report") stores "Report" and getTitle then returns it unchanged.
     */
    public void setTitle(String title) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(title);
         getElement().setAttribute("title", value);
        }        
    }

    /**
     * Colour values are stored as given, and no format is checked on either read or write.
     */
    public String getTitleBgColor() {
        synchronized (getDomLockObject()) {
           return getElement().getAttribute("titleBgColor");
        }
    }
    
    public void setTitleBgColor(String titlebgcolor) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(titlebgcolor);
         getElement().setAttribute("titleBgColor", value);
        }        
    }

    public String getTitleFontColor() {
        synchronized (getDomLockObject()) {
           return getElement().getAttribute("titleFontColor");
        }
    }
    
    public void setTitleFontColor(String titlefontcolor) {
        String value;
        synchronized (getDomLockObject()) {
         value = String.valueOf(titlefontcolor);
         getElement().setAttribute("titleFontColor", value);
        }        
    }

    /**
     * Dispatches one incoming event. It reads the event's type, fetches the listener list for that
     * type, builds one event object of the kind that list expects, and calls processEvent on each
     * listener in Vector index order. Types without a branch here go to Pane.handleEvent.
     */
    public void handleEvent(Application application, IEventParameters eventParams) 
    {
        // The event name comes from the "event" parameter and is resolved by EventType.findType;
        // the branches compare constants with ==, so they match only the instances findType
        // returns.
        EventType type = EventType.findType(eventParams.getParameter("event"));
        
        // Each branch tests a different constant, so exactly one branch or the Pane fallback runs
        // for a given event.
        if (type == EventType.ONCLOSE) 
        {
            Vector v = getCloseListeners();
            // When no list is registered, the method returns at once: no event object is built and
            // Pane's handler is not called, so a recognised window event is never passed up.
            if(null == v) {
               return;
            }
            
            // One Event is created before the loop and passed to every close listener, so all of
            // them receive the same instance.
            Event evt = new Event(eventParams, application);
                
            // Listeners run one after another on the calling thread; if one throws, the loop stops
            // and the listeners after it are not called.
            for(int i = 0; i < v.size(); i++) 
            {
               IEventListener listener = (IEventListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else if (type == EventType.ONCLOSING) 
        {
            Vector v = getClosingListeners();
            if(null == v) {
               return;
            }
            
            // All closing listeners share this one CancelableEvent, so any state a listener sets
            // on it is visible to the listeners after it; this method does not read the event back
            // after the loop.
            CancelableEvent evt = new CancelableEvent(eventParams, application);
                
            for(int i = 0; i < v.size(); i++) 
            {
               ICancelableEventListener listener = (ICancelableEventListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else if (type == EventType.ONKEYCHAR) 
        {
            Vector v = getKeyCharListeners();
            if(null == v) {
               return;
            }
            
            // The char, down and up branches each build a KeyEvent from the same parameters and
            // differ only in which list they read.
            KeyEvent evt = new KeyEvent(eventParams, application);
                
            for(int i = 0; i < v.size(); i++) 
            {
               IKeyListener listener = (IKeyListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else if (type == EventType.ONKEYDOWN) 
        {
            Vector v = getKeyDownListeners();
            if(null == v) {
               return;
            }
            
            KeyEvent evt = new KeyEvent(eventParams, application);
                
            for(int i = 0; i < v.size(); i++) 
            {
               IKeyListener listener = (IKeyListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else if (type == EventType.ONKEYUP) 
        {
            Vector v = getKeyUpListeners();
            if(null == v) {
               return;
            }
            
            KeyEvent evt = new KeyEvent(eventParams, application);
                
            for(int i = 0; i < v.size(); i++) 
            {
               IKeyListener listener = (IKeyListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else if (type == EventType.ONMAXIMIZE) 
        {
            Vector v = getMaximizeListeners();
            if(null == v) {
               return;
            }
            
            // The maximize branch follows the close branch: a plain Event is passed to
            // IEventListener entries.
            Event evt = new Event(eventParams, application);
                
            for(int i = 0; i < v.size(); i++) 
            {
               IEventListener listener = (IEventListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else if (type == EventType.ONMAXIMIZING) 
        {
            Vector v = getMaximizingListeners();
            if(null == v) {
               return;
            }
            
            // The maximizing, minimizing and restoring branches repeat the closing pattern, each
            // with one shared CancelableEvent.
            CancelableEvent evt = new CancelableEvent(eventParams, application);
                
            for(int i = 0; i < v.size(); i++) 
            {
               ICancelableEventListener listener = (ICancelableEventListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else if (type == EventType.ONMINIMIZE) 
        {
            Vector v = getMinimizeListeners();
            if(null == v) {
               return;
            }
            
            // The minimize branch, like maximize and restore, passes a plain Event and gives
            // listeners nothing to cancel.
            Event evt = new Event(eventParams, application);
                
            for(int i = 0; i < v.size(); i++) 
            {
               IEventListener listener = (IEventListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else if (type == EventType.ONMINIMIZING) 
        {
            Vector v = getMinimizingListeners();
            if(null == v) {
               return;
            }
            
            CancelableEvent evt = new CancelableEvent(eventParams, application);
                
            for(int i = 0; i < v.size(); i++) 
            {
               ICancelableEventListener listener = (ICancelableEventListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else if (type == EventType.ONRESTORE) 
        {
            Vector v = getRestoreListeners();
            if(null == v) {
               return;
            }
            
            Event evt = new Event(eventParams, application);
                
            for(int i = 0; i < v.size(); i++) 
            {
               IEventListener listener = (IEventListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else if (type == EventType.ONRESTORING) 
        {
            // As in the other branches, a null restoring list returns without reaching the Pane
            // fallback.
            Vector v = getRestoringListeners();
            if(null == v) {
               return;
            }
            
            CancelableEvent evt = new CancelableEvent(eventParams, application);
                
            for(int i = 0; i < v.size(); i++) 
            {
               ICancelableEventListener listener = (ICancelableEventListener)v.elementAt(i);
               listener.processEvent(evt);
            }            
        } 
        else 
            super.handleEvent( application, eventParams);
    }
}
