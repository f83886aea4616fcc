package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.MarkerType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Displays a line in the Panel. Label children may be added to it.
 * 
 */
public class Line extends Component
{
    /**
     * Creates a Component containing the specified element.
     * @param element Component's DOM element.
     */
    Line(Element element)
    {
        // The element is taken as given, and its tag name is not checked. Callers inside the
        // package must pass an element meant for a line.
        super.setElement(element);
    }

    /**
     * Creates a Component with the tag name line.
     */
     public Line()
     {
        // Public construction always builds a new element with the tag "line".
        this(Component.createElement("line"));
     }   

    /**
     * @return Returns the value of the antiAlias attribute.
     */
     public boolean getAntiAlias()
     {
        // Every accessor reads or writes the element under the component's DOM lock. A get or a
        // set therefore does not interleave with other code that holds the same lock.
        synchronized(getDomLockObject())
        {
            // Boolean.valueOf is true only for "true" in any letter case. A missing attribute, or
            // any other text, reads as false, so false is the default for every boolean attribute
            // in this class.
            return Boolean.valueOf(getElement().getAttribute("antiAlias")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the antiAlias attribute.
     * @param value New attribute value.
     */
     public void setAntiAlias(boolean value)
     {
        synchronized(getDomLockObject())
        {
            // Written as "true" or "false", which the getter reads back exactly.
            String valueStr = String.valueOf(value);
            getElement().setAttribute("antiAlias", valueStr); 
        }
     }

    /**
     * @return Returns the value of the bgColor attribute.
     */
     public String getBgColor()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("bgColor");
        }
     }
     
    /**
     * Sets the value of the bgColor attribute.
     * @param value New attribute value.
     */
     public void setBgColor(String value)
     {
        synchronized(getDomLockObject())
        {
            // String.valueOf turns a null argument into the four-letter text "null". That text is
            // stored, and the getter later returns it as text, not as null.
            String valueStr = String.valueOf(value);
            getElement().setAttribute("bgColor", valueStr); 
        }
     }

    /**
     * @return Returns the value of the borderColor attribute.
     */
     public String getBorderColor()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("borderColor");
        }
     }
     
    /**
     * Sets the value of the borderColor attribute.
     * @param value New attribute value.
     */
     public void setBorderColor(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("borderColor", valueStr); 
        }
     }

    /**
     * @return Returns the value of the borderCorner attribute.
     */
     public String getBorderCorner()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("borderCorner");
        }
     }
     
    /**
     * Sets the value of the borderCorner attribute.
     * @param value New attribute value.
     */
     public void setBorderCorner(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("borderCorner", valueStr); 
        }
     }

    /**
     * @return Returns the value of the borderStyle attribute.
     */
     public BorderStyleType getBorderStyle()
     {
        synchronized(getDomLockObject())
        {
            // The setter writes the type's toString form. findType must accept that same text for
            // a value to survive a set followed by a get.
            return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
     }
     
    /**
     * Sets the value of the borderStyle attribute.
     * @param value New attribute value.
     */
     public void setBorderStyle(BorderStyleType value)
     {
        synchronized(getDomLockObject())
        {
            // A null type is stored as the text "null".
            String valueStr = String.valueOf(value);
            getElement().setAttribute("borderStyle", valueStr); 
        }
     }

    /**
     * @return Returns the value of the borderWidth attribute.
     */
     public String getBorderWidth()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("borderWidth");
        }
     }
     
    /**
     * Sets the value of the borderWidth attribute.
     * @param value New attribute value.
     */
     public void setBorderWidth(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("borderWidth", valueStr); 
        }
     }

    /**
     * @return Returns the value of the class attribute.
     */
     public String getStyleClass()
     {
        synchronized(getDomLockObject())
        {
            // The DOM attribute is "class". The accessor is named getStyleClass because Object
            // already declares a final getClass().
            return getElement().getAttribute("class");
        }
     }
     
    /**
     * Sets the value of the class attribute.
     * @param value New attribute value.
     */
     public void setStyleClass(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("class", valueStr); 
        }
     }

    /**
     * @return Returns the value of the cursor attribute.
     */
     public CursorType getCursor()
     {
        synchronized(getDomLockObject())
        {
            return CursorType.findType(getElement().getAttribute("cursor"));
        }
     }
     
    /**
     * Sets the value of the cursor attribute.
     * @param value New attribute value.
     */
     public void setCursor(CursorType value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("cursor", valueStr); 
        }
     }

    /**
     * @return Returns the value of the draggable attribute.
     */
     public boolean getDraggable()
     {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the draggable attribute.
     * @param value New attribute value.
     */
     public void setDraggable(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("draggable", valueStr); 
        }
     }

    /**
     * @return Returns the value of the droppable attribute.
     */
     public boolean getDroppable()
     {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the droppable attribute.
     * @param value New attribute value.
     */
     public void setDroppable(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("droppable", valueStr); 
        }
     }

    /**
     * @return Returns the value of the enabled attribute.
     */
     public boolean getEnabled()
     {
        synchronized(getDomLockObject())
        {
            // A Line whose enabled attribute has never been set reads as not enabled here.
            return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the enabled attribute.
     * @param value New attribute value.
     */
     public void setEnabled(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("enabled", valueStr); 
        }
     }

    /**
     * @return Returns the value of the focused attribute.
     */
     public boolean getFocused()
     {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the focused attribute.
     * @param value New attribute value.
     */
     public void setFocused(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("focused", valueStr); 
        }
     }

    /**
     * @return Returns the value of the fontAntiAlias attribute.
     */
     public boolean getFontAntiAlias()
     {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the fontAntiAlias attribute.
     * @param value New attribute value.
     */
     public void setFontAntiAlias(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("fontAntiAlias", valueStr); 
        }
     }

    /**
     * @return Returns the value of the fontBold attribute.
     */
     public boolean getFontBold()
     {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the fontBold attribute.
     * @param value New attribute value.
     */
     public void setFontBold(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("fontBold", valueStr); 
        }
     }

    /**
     * @return Returns the value of the fontColor attribute.
     */
     public String getFontColor()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("fontColor");
        }
     }
     
    /**
     * Sets the value of the fontColor attribute.
     * @param value New attribute value.
     */
     public void setFontColor(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("fontColor", valueStr); 
        }
     }

    /**
     * @return Returns the value of the fontItalic attribute.
     */
     public boolean getFontItalic()
     {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the fontItalic attribute.
     * @param value New attribute value.
     */
     public void setFontItalic(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("fontItalic", valueStr); 
        }
     }

    /**
     * @return Returns the value of the fontName attribute.
     */
     public String getFontName()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("fontName");
        }
     }
     
    /**
     * Sets the value of the fontName attribute.
     * @param value New attribute value.
     */
     public void setFontName(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("fontName", valueStr); 
        }
     }

    /**
     * @return Returns the value of the fontSize attribute.
     */
     public int getFontSize()
     {
        synchronized(getDomLockObject())
        {
            // Integer.parseInt throws NumberFormatException when the attribute is missing (null),
            // empty or not a plain decimal integer. There is no default value.
            return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
     }
     
    /**
     * Sets the value of the fontSize attribute.
     * @param value New attribute value.
     */
     public void setFontSize(int value)
     {
        synchronized(getDomLockObject())
        {
            // Written in decimal, so any int, negatives included, reads back unchanged through the
            // getter.
            String valueStr = String.valueOf(value);
            getElement().setAttribute("fontSize", valueStr); 
        }
     }

    /**
     * @return Returns the value of the fontUnderline attribute.
     */
     public boolean getFontUnderline()
     {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the fontUnderline attribute.
     * @param value New attribute value.
     */
     public void setFontUnderline(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("fontUnderline", valueStr); 
        }
     }

    /**
     * @return Returns the value of the id attribute.
     */
     public String getId()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("id");
        }
     }
     
    /**
     * Sets the value of the id attribute.
     * @param value New attribute value.
     */
     public void setId(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("id", valueStr); 
        }
     }

    /**
     * @return Returns the value of the ignoreEvents attribute.
     */
     public boolean getIgnoreEvents()
     {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the ignoreEvents attribute.
     * @param value New attribute value.
     */
     public void setIgnoreEvents(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("ignoreEvents", valueStr); 
        }
     }

    /**
     * @return Returns the value of the imgBackground attribute.
     */
     public String getImgBackground()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("imgBackground");
        }
     }
     
    /**
     * Sets the value of the imgBackground attribute.
     * @param value New attribute value.
     */
     public void setImgBackground(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("imgBackground", valueStr); 
        }
     }

    /**
     * @return Returns the value of the margin attribute.
     */
     public String getMargin()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("margin");
        }
     }
     
    /**
     * Sets the value of the margin attribute.
     * @param value New attribute value.
     */
     public void setMargin(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("margin", valueStr); 
        }
     }

    /**
     * @return Returns the value of the marker-end attribute.
     */
     public MarkerType getmarkerEnd()
     {
        synchronized(getDomLockObject())
        {
            // The attribute name is hyphenated, "marker-end", unlike the method name. Code that
            // reads the DOM directly must use the hyphenated form.
            return MarkerType.findType(getElement().getAttribute("marker-end"));
        }
     }
     
    /**
     * Sets the value of the marker-end attribute.
     * @param value New attribute value.
     */
     public void setmarkerEnd(MarkerType value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("marker-end", valueStr); 
        }
     }

    /**
     * @return Returns the value of the marker-start attribute.
     */
     public MarkerType getmarkerStart()
     {
        synchronized(getDomLockObject())
        {
            // Stored under the hyphenated name "marker-start". It reads back through
            // MarkerType.findType, like marker-end.
            return MarkerType.findType(getElement().getAttribute("marker-start"));
        }
     }
     
    /**
     * Sets the value of the marker-start attribute.
     * @param value New attribute value.
     */
     public void setmarkerStart(MarkerType value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("marker-start", valueStr); 
        }
     }

    /**
     * @return Returns the value of the name attribute.
     */
     public String getName()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("name");
        }
     }
     
    /**
     * Sets the value of the name attribute.
     * @param value New attribute value.
     */
     public void setName(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("name", valueStr); 
        }
     }

    /**
     * Returns all of the ActiveGained event listeners.
     * @return A collection of IActiveListener.
     */
      public java.util.Vector getActiveGainedListeners()
      {
        synchronized(getDomLockObject())
        {
            // handleEvent checks this result for null before use, so callers should allow for a
            // null Vector when nothing is registered.
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
      }

    /**
     * Adds an ActiveGained event listener. This
     * event fires when the DHTML component becomes fully active in the user 
     * interface. 
     * @param listener ActiveGained event listener.
     */
      public void addActiveGainedListener(IActiveListener listener)
      {
        synchronized(getDomLockObject())
        {
            // Registered under ONACTIVEGAINED. handleEvent sends an ActiveEvent to this list for
            // that type.
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
      }

    /**
     * Removes an ActiveGained event listener.
     * @param listener ActiveGained event listener.
     */
      public void removeActiveGainedListener(IActiveListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
      }

    /**
     * Returns all of the ActiveLost event listeners.
     * @return A collection of IActiveListener.
     */
      public java.util.Vector getActiveLostListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONACTIVELOST);
        }
      }

    /**
     * Adds an ActiveLost event listener. This
     * event fires when the DHTML component becomes inactive on the user 
     * interface. 
     * @param listener ActiveLost event listener.
     */
      public void addActiveLostListener(IActiveListener listener)
      {
        synchronized(getDomLockObject())
        {
            // Shares IActiveListener with ActiveGained. One listener object can be added to both
            // lists and then receives an ActiveEvent from each.
            addEventListener(listener, EventType.ONACTIVELOST);
        }
      }

    /**
     * Removes an ActiveLost event listener.
     * @param listener ActiveLost event listener.
     */
      public void removeActiveLostListener(IActiveListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
      }

    /**
     * Returns all of the BeforeActiveLost event listeners.
     * @return A collection of IBeforeActiveLostListener.
     */
      public java.util.Vector getBeforeActiveLostListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
      }

    /**
     * Adds a BeforeActiveLost event listener. This
     * event fires before the DHTML component becomes inactive on the user 
     * interface. 
     * @param listener BeforeActive Lost event listener.
     */
      public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
      {
        synchronized(getDomLockObject())
        {
            // Kept in a list separate from ActiveLost, so a listener added here is not called for
            // ActiveLost.
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
      }

    /**
     * Removes a BeforeActiveLost event listener.
     * @param listener BeforeActiveLost event listener.
     */
      public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
      }

    /**
     * Returns all of the ContextMenu event listeners.
     * @return A collection of IContextMenuListener.
     */
      public java.util.Vector getContextMenuListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
      }

    /**
     * Adds a ContextMenu event listener. This
     * event fires when the user right-clicks the mouse. 
     * @param listener ContextMenu event listener.
     */
      public void addContextMenuListener(IContextMenuListener listener)
      {
        synchronized(getDomLockObject())
        {
            // Listeners here receive a ContextMenuEvent built from the same parameters that
            // handleEvent was given.
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
      }

    /**
     * Removes a ContextMenu event listener.
     * @param listener ContextMenu event listener.
     */
      public void removeContextMenuListener(IContextMenuListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
      }

    /**
     * Returns all of the Create event listeners.
     * @return A collection of ICreateListener.
     */
      public java.util.Vector getCreateListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONCREATE);
        }
      }

    /**
     * Adds a Create event listener. This event 
     * fires when the DHTML component is created. 
     * @param listener Create event listener.
     */
      public void addCreateListener(ICreateListener listener)
      {
        synchronized(getDomLockObject())
        {
            // Listeners here receive a CreateEvent when handleEvent sees ONCREATE.
            addEventListener(listener, EventType.ONCREATE);
        }
      }

    /**
     * Removes a Create event listener.
     * @param listener Create event listener.
     */
      public void removeCreateListener(ICreateListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONCREATE);
        }
      }

    /**
     * Returns all of the DoubleClick event listeners.
     * @return A collection of IMouseListener.
     */
      public java.util.Vector getDoubleClickListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
      }

    /**
     * Adds a DoubleClick event listener. This
     * event fires when a user double-clicks the mouse over a region. 
     * @param listener DoubleClick event listener.
     */
      public void addDoubleClickListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            // The same IMouseListener can be added to several of the mouse lists. It is called
            // once for each list it is in that matches the event.
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
      }

    /**
     * Removes a DoubleClick event listener.
     * @param listener DoubleClick event listener.
     */
      public void removeDoubleClickListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
      }

    /**
     * Returns all of the DragDrop event listeners.
     * @return A collection of IDragDropListener.
     */
      public java.util.Vector getDragDropListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGDROP);
        }
      }

    /**
     * Adds a DragDrop event listener. This event 
     * fires when a draggable component is dropped onto a droppable component.  
     * @param listener DragDrop event listener.
     */
      public void addDragDropListener(IDragDropListener listener)
      {
        synchronized(getDomLockObject())
        {
            // Listeners here receive a DragDropEvent when handleEvent sees ONDRAGDROP.
            addEventListener(listener, EventType.ONDRAGDROP);
        }
      }

    /**
     * Removes a DragDrop event listener.
     * @param listener DragDrop event listener.
     */
      public void removeDragDropListener(IDragDropListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONDRAGDROP);
        }
      }

    /**
     * Returns all of the DragEnd event listeners.
     * @return A collection of IDragEndListener.
     */
      public java.util.Vector getDragEndListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGEND);
        }
      }

    /**
     * Adds a DragEnd event listener. This event 
     * fires when a draggable component is released.  
     * @param listener DragEnd event listener.
     */
      public void addDragEndListener(IDragEndListener listener)
      {
        synchronized(getDomLockObject())
        {
            // Listeners here receive a DragEndEvent, separate from the DragDrop list.
            addEventListener(listener, EventType.ONDRAGEND);
        }
      }

    /**
     * Removes a DragEnd event listener.
     * @param listener DragEnd event listener.
     */
      public void removeDragEndListener(IDragEndListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONDRAGEND);
        }
      }

    /**
     * Returns all of the DragStart event listeners.
     * @return A collection of IDragStartListener.
     */
      public java.util.Vector getDragStartListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONDRAGSTART);
        }
      }

    /**
     * Adds a DragStart event listener. This event 
     * fires when a press and hold of the left mouse button occurs.  
     * @param listener DragStart event listener.
     */
      public void addDragStartListener(IDragStartListener listener)
      {
        synchronized(getDomLockObject())
        {
            // Listeners here receive a DragStartEvent, separate from the MouseDown and MouseDrag
            // lists.
            addEventListener(listener, EventType.ONDRAGSTART);
        }
      }

    /**
     * Removes a DragStart event listener.
     * @param listener DragStart event listener.
     */
      public void removeDragStartListener(IDragStartListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONDRAGSTART);
        }
      }

    /**
     * Returns all of the MouseDown event listeners.
     * @return A collection of IMouseListener.
     */
      public java.util.Vector getMouseDownListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
      }

    /**
     * Adds a MouseDown event listener. This
     * event fires when a user depresses the mouse over a region. 
     * @param listener MouseDown event listener.
     */
      public void addMouseDownListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
      }

    /**
     * Removes a MouseDown event listener.
     * @param listener MouseDown event listener.
     */
      public void removeMouseDownListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
      }

    /**
     * Returns all of the MouseDrag event listeners.
     * @return A collection of IMouseListener.
     */
      public java.util.Vector getMouseDragListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
      }

    /**
     * Adds a MouseDrag event listener. This
     * event fires when regular mouse drag events occur. 
     * @param listener MouseDrag event listener.
     */
      public void addMouseDragListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            // MouseDrag has its own list, apart from DragStart and DragEnd, even though all of
            // them are about dragging.
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
      }

    /**
     * Removes a MouseDrag event listener.
     * @param listener MouseDrag event listener.
     */
      public void removeMouseDragListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
      }

    /**
     * Returns all of the MouseMove event listeners.
     * @return A collection of IMouseListener.
     */
      public java.util.Vector getMouseMoveListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
      }

    /**
     * Adds a MouseMove event listener. This
     * event fires when the mouse moves slowly over a region. 
     * @param listener MouseMove event listener.
     */
      public void addMouseMoveListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
      }

    /**
     * Removes a MouseMove event listener.
     * @param listener MouseMove event listener.
     */
      public void removeMouseMoveListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
      }

    /**
     * Returns all of the MouseOut event listeners.
     * @return A collection of IMouseListener.
     */
      public java.util.Vector getMouseOutListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
      }

    /**
     * Adds a MouseOut event listener. This
     * event fires when the user moves the mouse pointer out of a region. 
     * @param listener MouseOut event listener.
     */
      public void addMouseOutListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
      }

    /**
     * Removes a MouseOut event listener.
     * @param listener MouseOut event listener.
     */
      public void removeMouseOutListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
      }

    /**
     * Returns all of the MouseOver event listeners.
     * @return A collection of IMouseListener.
     */
      public java.util.Vector getMouseOverListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
      }

    /**
     * Adds a MouseOver event listener. This
     * event fires when the mouse moves quickly over a region. 
     * @param listener MouseOver event listener.
     */
      public void addMouseOverListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
      }

    /**
     * Removes a MouseOver event listener.
     * @param listener MouseOver event listener.
     */
      public void removeMouseOverListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
      }

    /**
     * Returns all of the MouseUp event listeners.
     * @return A collection of IMouseListener.
     */
      public java.util.Vector getMouseUpListeners()
      {
        synchronized(getDomLockObject())
        {
            return getEventListeners(EventType.ONMOUSEUP);
        }
      }

    /**
     * Adds a MouseUp event listener. This
     * event fires when the user releases the mouse over a region. 
     * @param listener MouseUp event listener.
     */
      public void addMouseUpListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
      }

    /**
     * Removes a MouseUp event listener.
     * @param listener MouseUp event listener.
     */
      public void removeMouseUpListener(IMouseListener listener)
      {
        synchronized(getDomLockObject())
        {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
      }

    /**
     * @return Returns the value of the popup attribute.
     */
     public Component getPopup()
     {
        synchronized(getDomLockObject())
        {
            String value = getElement().getAttribute("popup");
            // The stored form is "#" followed by the id, as setPopup writes it. The first
            // character is dropped without checking that it is "#". A value of one character or
            // less, such as a bare "#", gives null.
            if (value != null && value.length() > 1)
            {
                // For a stored value of "#menu1" this looks up "menu1". Whatever findComponent
                // returns for an id with no match is returned unchanged.
                return findComponent(value.substring(1));
            }
            // Reached when the attribute is absent (null) or too short to hold an id after the
            // one-character prefix.
            return null;
        }
     }
     
    /**
     * Sets the value of the popup attribute.
     * @param value New attribute value.
     */
     public void setPopup(Component value)
     {
        synchronized(getDomLockObject())
        {
            // The "#" prefix is what getPopup strips off again. value must not be null, because
            // getId() is called on it. A null id is written by String.valueOf as the text "null",
            // which gives "#null". The id is copied as text at this moment, so a later change to
            // the popup's id is not reflected here.
            String valueStr = "#" + String.valueOf(value.getId());
            getElement().setAttribute("popup", valueStr); 
        }
     }

    /**
     * @return Returns the value of the popupVisible attribute.
     */
     public boolean getPopupVisible()
     {
        synchronized(getDomLockObject())
        {
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the popupVisible attribute.
     * @param value New attribute value.
     */
     public void setPopupVisible(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            // popupVisible is stored apart from popup. Setting it neither sets nor checks the
            // popup reference.
            getElement().setAttribute("popupVisible", valueStr); 
        }
     }

    /**
     * @return Returns the value of the stroke attribute.
     */
     public String getStroke()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("stroke");
        }
     }
     
    /**
     * Sets the value of the stroke attribute.
     * @param value New attribute value.
     */
     public void setStroke(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            // The stroke value is kept as free text and is not checked as a color here.
            getElement().setAttribute("stroke", valueStr); 
        }
     }

    /**
     * @return Returns the value of the stroke-dasharray attribute.
     */
     public String getStrokeDashArray()
     {
        synchronized(getDomLockObject())
        {
            // The attribute name "stroke-dasharray" is hyphenated. The value is kept as free text
            // and is never parsed here.
            return getElement().getAttribute("stroke-dasharray");
        }
     }
     
    /**
     * Sets the value of the stroke-dasharray attribute.
     * @param value New attribute value.
     */
     public void setStrokeDashArray(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("stroke-dasharray", valueStr); 
        }
     }

    /**
     * @return Returns the value of the stroke-width attribute.
     */
     public int getStrokeWidth()
     {
        synchronized(getDomLockObject())
        {
            // Read from the hyphenated "stroke-width". Like the other int attributes, a missing or
            // non-integer value throws NumberFormatException.
            return Integer.parseInt(getElement().getAttribute("stroke-width"));
        }
     }
     
    /**
     * Sets the value of the stroke-width attribute.
     * @param value New attribute value.
     */
     public void setStrokeWidth(int value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("stroke-width", valueStr); 
        }
     }

    /**
     * @return Returns the value of the tooltip attribute.
     */
     public String getTooltip()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("tooltip");
        }
     }
     
    /**
     * Sets the value of the tooltip attribute.
     * @param value New attribute value.
     */
     public void setTooltip(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            // Stored as given. A null tooltip becomes the text "null", like the other string
            // attributes.
            getElement().setAttribute("tooltip", valueStr); 
        }
     }

    /**
     * @return Returns the value of the transform attribute.
     */
     public String getTransform()
     {
        synchronized(getDomLockObject())
        {
            return getElement().getAttribute("transform");
        }
     }
     
    /**
     * Sets the value of the transform attribute.
     * @param value New attribute value.
     */
     public void setTransform(String value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("transform", valueStr); 
        }
     }

    /**
     * @return Returns the value of the visible attribute.
     */
     public boolean getVisible()
     {
        synchronized(getDomLockObject())
        {
            // As with the other booleans, a missing visible attribute reads as false.
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
     }
     
    /**
     * Sets the value of the visible attribute.
     * @param value New attribute value.
     */
     public void setVisible(boolean value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("visible", valueStr); 
        }
     }

    /**
     * @return Returns the value of the x1 attribute.
     */
     public int getX1()
     {
        synchronized(getDomLockObject())
        {
            // Coordinates are whole numbers only. A fractional value such as "1.5" in the DOM
            // throws NumberFormatException here.
            return Integer.parseInt(getElement().getAttribute("x1"));
        }
     }
     
    /**
     * Sets the value of the x1 attribute.
     * @param value New attribute value.
     */
     public void setX1(int value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("x1", valueStr); 
        }
     }

    /**
     * @return Returns the value of the x2 attribute.
     */
     public int getX2()
     {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("x2"));
        }
     }
     
    /**
     * Sets the value of the x2 attribute.
     * @param value New attribute value.
     */
     public void setX2(int value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("x2", valueStr); 
        }
     }

    /**
     * @return Returns the value of the y1 attribute.
     */
     public int getY1()
     {
        synchronized(getDomLockObject())
        {
            // Same integer rule as x1. All four endpoints must be present before their getters can
            // be called.
            return Integer.parseInt(getElement().getAttribute("y1"));
        }
     }
     
    /**
     * Sets the value of the y1 attribute.
     * @param value New attribute value.
     */
     public void setY1(int value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("y1", valueStr); 
        }
     }

    /**
     * @return Returns the value of the y2 attribute.
     */
     public int getY2()
     {
        synchronized(getDomLockObject())
        {
            return Integer.parseInt(getElement().getAttribute("y2"));
        }
     }
     
    /**
     * Sets the value of the y2 attribute.
     * @param value New attribute value.
     */
     public void setY2(int value)
     {
        synchronized(getDomLockObject())
        {
            String valueStr = String.valueOf(value);
            getElement().setAttribute("y2", valueStr); 
        }
     }

    /**
     * Creates an array of all of this component's Label children.
     * @return An array of Label components, or null if there are no Label children.
     */
     public Label[] getLabels()
     {
        synchronized(getDomLockObject())
        {
            // Labels are gathered again from the current children on every call. The result is a
            // snapshot: it keeps child order, and its indices count Labels only.
            Component child[] = getChildren();
            if (child != null)
            {
                java.util.Vector<Label> vlabel = new java.util.Vector<Label>();
                for (int ii = 0; ii < child.length; ii++)
                {
                    if (child[ii] instanceof Label)
                    {
                        vlabel.addElement((Label)child[ii]);
                    }
                }
                // Stays null when there are children but none is a Label. Callers get null rather
                // than an empty array, both here and when there are no children at all.
                Label[] label = null;
                if (vlabel.size() > 0)
                {
                    // The Vector is copied into an array of exactly the Label count, so
                    // label.length equals the number of Label children.
                    label = new Label[vlabel.size()];
                    for (int ii = 0; ii < label.length; ii++)
                    {
                        label[ii] = vlabel.elementAt(ii);
                    }             
                }
                return label;	    
            }
            // Same null result as above, for the case where getChildren reports no children.
            return null;
        }
     }

    /**
     * Retrieves the specified Label child.
     * @param inx Index (zero-based) of the Label child.
     * @return Label child.
     */
     public Label getLabel(int inx)
     {
        synchronized(getDomLockObject())
        {
            // Throws NullPointerException when there are no Label children. Throws
            // ArrayIndexOutOfBoundsException when inx is negative or not less than the Label
            // count. The nested getLabels call takes the same lock again, which Java monitors
            // allow for the thread that already holds it.
            return getLabels()[inx];
        }
     }

    /**
     * Removes all of the Label children of this component.
     */
    public void removeAllLabels()
    {
        synchronized(getDomLockObject())
        {
            // The array is taken once, before anything is removed. Removing children therefore
            // cannot shift the positions being walked. Each Label is removed in child order.
            Label labels[] = getLabels();
            if (labels != null)
            {
                for (int ii = 0; ii < labels.length; ii++)
                {
                    super.remove(labels[ii]);
                }
            }
        } 
    }

    /**
     * Removes the specified Label child from this component.
     * @param inx Index (zero-based) of a Label child.
     */
    public void removeLabel(int inx)
    {
        synchronized(getDomLockObject())
        {
            // inx counts Label children only, not all children. With children [Label A, other,
            // Label B], inx 1 removes Label B. With no Labels this throws NullPointerException,
            // and an out-of-range inx throws ArrayIndexOutOfBoundsException.
            super.remove(getLabels()[inx]);
        }
    }

    /**
     * Adds a Label component to this component as a child.
     * @param child A Label component.
     */
     public void addLabel(Label child)
     {
        synchronized(getDomLockObject())
        {
            // The parameter type limits this method to Labels. The child is then added through the
            // superclass like any other component.
            super.add(child);
        }
     }

    /**
     * Removes the specified Label child from this component.
     * @param child A Label component.
     */
     public void removeLabel(Label child)
     {    
        synchronized(getDomLockObject())
        {
            // Goes straight to the superclass removal. Unlike removeLabel(int), this does not look
            // the child up among the current Label children first.
            super.remove(child);
        }
     }

    /**
     * Default event handler for this component. This handler has special knowledge of the component
     * and re-routes events using type safe event parameters. Override this method to reroute other
     * event types.
     * @param application Application that received the event.
     * @param parameters Event parameters.
     */
    public void handleEvent(Application application, IEventParameters parameters)
    {
        // Each event kind below is matched, dispatched and then returned from. Only types not
        // listed here reach the superclass handler, even when a listed type has no listeners.
        EventType eventType = EventType.findType(parameters.getParameter("event"));
        if (eventType == EventType.ONACTIVEGAINED)
        {
            // The lookup holds the DOM lock only while it runs. This method takes no lock itself
            // while the listeners run.
            Vector<IActiveListener> listenerList = getActiveGainedListeners();
            // A null list means no listeners of this kind. The event is still consumed here and is
            // not passed to the superclass.
            if (listenerList != null)
            {
                // One event object is built per dispatch and shared by every listener in the list.
                // A change one listener makes to it is seen by the listeners after it.
                ActiveEvent event = new ActiveEvent(parameters, application);
                // Listeners run in list order. If one throws, the listeners after it are not
                // called and the exception leaves this method.
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    // The raw Vector is read as holding IActiveListener, so an entry of any other
                    // type fails here with ClassCastException. The typed add methods only let
                    // matching listeners into each list.
                    IActiveListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        // ActiveLost uses the same ActiveEvent class and IActiveListener interface as
        // ActiveGained. Only the listener list differs.
        if (eventType == EventType.ONACTIVELOST)
        {
            Vector<IActiveListener> listenerList = getActiveLostListeners();
            if (listenerList != null)
            {
                ActiveEvent event = new ActiveEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IActiveListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        // BeforeActiveLost has its own list and its own event class, separate from ActiveLost.
        if (eventType == EventType.ONBEFOREACTIVELOST)
        {
            Vector<IBeforeActiveLostListener> listenerList = getBeforeActiveLostListeners();
            if (listenerList != null)
            {
                BeforeActiveLostEvent event = new BeforeActiveLostEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IBeforeActiveLostListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONCONTEXTMENU)
        {
            Vector<IContextMenuListener> listenerList = getContextMenuListeners();
            if (listenerList != null)
            {
                ContextMenuEvent event = new ContextMenuEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IContextMenuListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONCREATE)
        {
            Vector<ICreateListener> listenerList = getCreateListeners();
            if (listenerList != null)
            {
                CreateEvent event = new CreateEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    ICreateListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        // DoubleClick, MouseDown, MouseDrag, MouseMove, MouseOut, MouseOver and MouseUp all build
        // a MouseEvent. The list that is fetched decides which listeners hear it.
        if (eventType == EventType.ONDOUBLECLICK)
        {
            Vector<IMouseListener> listenerList = getDoubleClickListeners();
            if (listenerList != null)
            {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IMouseListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONDRAGDROP)
        {
            Vector<IDragDropListener> listenerList = getDragDropListeners();
            if (listenerList != null)
            {
                DragDropEvent event = new DragDropEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IDragDropListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONDRAGEND)
        {
            Vector<IDragEndListener> listenerList = getDragEndListeners();
            if (listenerList != null)
            {
                DragEndEvent event = new DragEndEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IDragEndListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONDRAGSTART)
        {
            Vector<IDragStartListener> listenerList = getDragStartListeners();
            if (listenerList != null)
            {
                DragStartEvent event = new DragStartEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IDragStartListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONMOUSEDOWN)
        {
            Vector<IMouseListener> listenerList = getMouseDownListeners();
            if (listenerList != null)
            {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IMouseListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONMOUSEDRAG)
        {
            Vector<IMouseListener> listenerList = getMouseDragListeners();
            if (listenerList != null)
            {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IMouseListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONMOUSEMOVE)
        {
            Vector<IMouseListener> listenerList = getMouseMoveListeners();
            if (listenerList != null)
            {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IMouseListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONMOUSEOUT)
        {
            Vector<IMouseListener> listenerList = getMouseOutListeners();
            if (listenerList != null)
            {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IMouseListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONMOUSEOVER)
        {
            Vector<IMouseListener> listenerList = getMouseOverListeners();
            if (listenerList != null)
            {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IMouseListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        if (eventType == EventType.ONMOUSEUP)
        {
            Vector<IMouseListener> listenerList = getMouseUpListeners();
            if (listenerList != null)
            {
                MouseEvent event = new MouseEvent(parameters, application);
                for (int ii = 0; ii < listenerList.size(); ii++)
                {
                    IMouseListener listener = listenerList.elementAt(ii);
                    listener.processEvent(event);
                }
            }
            return;
        }
        // Every other event type goes to the superclass, including any that findType does not map
        // to one of the types above.
        super.handleEvent(application, parameters);
    }

}
