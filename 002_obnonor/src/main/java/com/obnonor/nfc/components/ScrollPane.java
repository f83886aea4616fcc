/*
 * Presents a scroll pane as a typed view over one XML element. Each property getter reads an
 * attribute of that element and each setter writes one, converting ints, booleans and enum types
 * to and from text. Every accessor holds the object from getDomLockObject() while it works.
 * Listeners are stored per EventType through the inherited addEventListener, removeEventListener
 * and getEventListeners. handleEvent reads the incoming "event" parameter, wraps the parameters in
 * one typed event object and hands it to the matching listeners in order; unmatched types go on to
 * Component.handleEvent. The child at index 0 is treated as content, and setChild swaps out the
 * first existing child instead of appending when one exists.
 */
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
import com.obnonor.nfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own, so all of a pane's state lives in the attributes and children of
 * the wrapped element plus the listener lists kept by Component.
 */
public class ScrollPane extends Component
{
	/**
	 * Package-private, so only code in this package can wrap an element that already exists; no
	 * attribute is written here, so every property reads whatever that element already holds.
	 */
	ScrollPane(Element element) { super.setElement(element);	}
	/**
	 * Builds a new element with tag name "scrollPane" through createElement and passes it to the
	 * wrapping constructor, so both constructors end in setElement.
	 */
	public ScrollPane() { this(createElement("scrollPane")); }
	
	/**
	 * Returns the attribute text as stored, with no parsing; every String getter in this class
	 * works this way, so colour and size formats are not checked here.
	 */
	public String getBgColor()
	{
		// Each accessor in this class synchronizes on the object from getDomLockObject(), so reads
		// and writes made through these methods on the same lock object run one at a time.
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("bgColor");
		}
	}
	public void setBgColor(String bgColor)
	{
		synchronized (getDomLockObject()) {
			// String.valueOf turns a null argument into the four-letter text "null", so
			// setBgColor(null) hands "null" to setAttribute; every setter in this class converts
			// its argument the same way.
			String tmpValue = String.valueOf(bgColor);
			getElement().setAttribute("bgColor", tmpValue);
		}
	}
	
	public String getBorderColor()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderColor");
		}
	}
	public void setBorderColor(String borderColor)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(borderColor);
			getElement().setAttribute("borderColor", tmpValue);
		}
	}
	
	public String getBorderCorner()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderCorner");
		}
	}
	public void setBorderCorner(String borderCorner)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(borderCorner);
			getElement().setAttribute("borderCorner", tmpValue);
		}
	}
	
	/**
	 * Reads the attribute text and hands it to BorderPositionType.findType, so what comes back
	 * depends on that lookup recognising the text.
	 */
	public BorderPositionType getBorderPosition()
	{
		synchronized (getDomLockObject()) {
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}
	public void setBorderPosition(BorderPositionType borderPosition)
	{
		synchronized (getDomLockObject()) {
			// Stores the enum's toString text, or "null" for a null argument; reading it back
			// depends on findType accepting the same text.
			String tmpValue = String.valueOf(borderPosition);
			getElement().setAttribute("borderPosition", tmpValue);
		}
	}
	
	public BorderStyleType getBorderStyle()
	{
		synchronized (getDomLockObject()) {
			// Same text-to-enum path as getBorderPosition, using BorderStyleType.findType.
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}
	public void setBorderStyle(BorderStyleType borderStyle)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(borderStyle);
			getElement().setAttribute("borderStyle", tmpValue);
		}
	}
	
	public String getBorderWidth()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("borderWidth");
		}
	}
	public void setBorderWidth(String borderWidth)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(borderWidth);
			getElement().setAttribute("borderWidth", tmpValue);
		}
	}
	
	/**
	 * Backed by the attribute "class", not "styleClass"; a method named getClass() could not be
	 * declared here because Object.getClass is final.
	 */
	public String getStyleClass()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}
	public void setStyleClass(String styleClass)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(styleClass);
			getElement().setAttribute("class", tmpValue);
		}
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException when the stored text is null, empty or not a
	 * plain decimal integer; "3" gives 3, while "3px" or " 3" throws. The getters for flex,
	 * fontSize, height, rowSpan, both scroll positions, width, x and y parse the same way.
	 */
	public int getColumnSpan()
	{
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("columnSpan"));
		}
	}
	
	public void setColumnSpan(int columnSpan)
	{
		synchronized (getDomLockObject()) {
			// An int always writes digits with an optional leading minus sign, so values stored
			// here are always readable by getColumnSpan.
			String tmpValue = String.valueOf(columnSpan);
			getElement().setAttribute("columnSpan", tmpValue);
		}
	}
	
	/**
	 * Text goes through CursorType.findType; the setter below stores the enum's toString text.
	 */
	public CursorType getCursor()
	{
		synchronized (getDomLockObject()) {
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}
	
	public void setCursor(CursorType cursor)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(cursor);
			getElement().setAttribute("cursor", tmpValue);
		}
	}
	
	
	public boolean getDraggable()
	{
		synchronized (getDomLockObject()) {
			// Boolean.valueOf yields true only for "true" in any letter case; null, an empty
			// string, "1" or "yes" all read as false, so an attribute that was never set looks the
			// same as false.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}
	
	public void setDraggable(boolean draggable)
	{
		synchronized (getDomLockObject()) {
			// Writes exactly "true" or "false", which the matching getter reads back unchanged.
			String tmpValue = String.valueOf(draggable);
			getElement().setAttribute("draggable", tmpValue);
		}
	}
	
	public boolean getDroppable()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}
	
	public void setDroppable(boolean droppable)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(droppable);
			getElement().setAttribute("droppable", tmpValue);
		}
	}
	
	public boolean getEnabled()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
		}
	}
	
	public void setEnabled(boolean enabled)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(enabled);
			getElement().setAttribute("enabled", tmpValue);
		}
	}
	
	/**
	 * Parsed with the same integer rule as getColumnSpan, so a missing or non-numeric value throws
	 * instead of returning zero.
	 */
	public int getFlex()
	{
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("flex"));
		}
	}
	
	public void setFlex(int flex)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(flex);
			getElement().setAttribute("flex", tmpValue);
		}
	}
	
	public boolean getFocused()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}
	
	public void setFocused(boolean focused)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(focused);
			getElement().setAttribute("focused", tmpValue);
		}
	}
	
	public boolean getFontAntiAlias()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}
	
	public void setFontAntiAlias(boolean fontAntiAlias)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias", tmpValue);
		}
	}
	
	public boolean getFontBold()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
		}
	}
	
	public void setFontBold(boolean fontBold)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(fontBold);
			getElement().setAttribute("fontBold", tmpValue);
		}
	}
	
	public String getFontColor()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}
	}
	public void setFontColor(String fontColor)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(fontColor);
			getElement().setAttribute("fontColor", tmpValue);
		}
	}
	
	public boolean getFontItalic()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
		}
	}
	
	public void setFontItalic(boolean fontItalic)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(fontItalic);
			getElement().setAttribute("fontItalic", tmpValue);
		}
	}
	
	public String getFontName()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontName");
		}
	}
	public void setFontName(String fontName)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(fontName);
			getElement().setAttribute("fontName", tmpValue);
		}
	}
	
	/**
	 * Font size is held as a whole number; a stored "10.5" makes parseInt throw.
	 */
	public int getFontSize()
	{
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}
	
	public void setFontSize(int fontSize)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(fontSize);
			getElement().setAttribute("fontSize", tmpValue);
		}
	}
	
	public boolean getFontUnderline()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
		}
	}
	
	public void setFontUnderline(boolean fontUnderline)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(fontUnderline);
			getElement().setAttribute("fontUnderline", tmpValue);
		}
	}
	
	/**
	 * Goes through GridAlignmentType.findType; getVAlign uses the same type for the vertical
	 * attribute.
	 */
	public GridAlignmentType getHAlign()
	{
		synchronized (getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
		}
	}
	public void setHAlign(GridAlignmentType hAlign)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(hAlign);
			getElement().setAttribute("hAlign", tmpValue);
		}
	}
	
	/**
	 * Same parsing as getColumnSpan; getWidth, getX and getY below follow the same rule.
	 */
	public int getHeight()
	{
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}
	
	public void setHeight(int height)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(height);
			getElement().setAttribute("height", tmpValue);
		}
	}
	
	public boolean getHGrabSpace()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
		}
	}
	
	/**
	 * The parameter's capital H makes no difference to storage; the attribute written is still
	 * "hGrabSpace", the same one getHGrabSpace reads.
	 */
	public void setHGrabSpace(boolean HGrabSpace)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(HGrabSpace);
			getElement().setAttribute("hGrabSpace", tmpValue);
		}
	}
	
	/**
	 * Independent of getScrollBar, which reads the separate "scrollBar" attribute; nothing here
	 * keeps the two values in step.
	 */
	public BehaviorPolicyType getHorizontalScrollBar()
	{
		synchronized (getDomLockObject()) {
			return BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBar"));
		}
	}
	public void setHorizontalScrollBar(BehaviorPolicyType horizontalScrollBar)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(horizontalScrollBar);
			getElement().setAttribute("horizontalScrollBar", tmpValue);
		}
	}
	
	/**
	 * For a ScrollPane passed to setPopup on another pane, this is the id placed after the "#"
	 * prefix.
	 */
	public String getId()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}
	public void setId(String id)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(id);
			getElement().setAttribute("id", tmpValue);
		}
	}
	
	public String getImgBackground()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}
	}
	public void setImgBackground(String imgBackground)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(imgBackground);
			getElement().setAttribute("imgBackground", tmpValue);
		}
	}
	
	public String getMargin()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("margin");
		}
	}
	public void setMargin(String margin)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(margin);
			getElement().setAttribute("margin", tmpValue);
		}
	}
	
	public String getName()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}
	public void setName(String name)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(name);
			getElement().setAttribute("name", tmpValue);
		}
	}
	
	
	/**
	 * Returns the Vector that getEventListeners yields for ONACTIVEGAINED; handleEvent treats a
	 * null result as having no listeners.
	 */
	public Vector getActiveGainedListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONACTIVEGAINED);
        }
	}
	/**
	 * The parameter type limits callers to IActiveListener, which is the type handleEvent casts
	 * each entry back to when dispatching.
	 */
	public void addActiveGainedListener(IActiveListener activeListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(activeListener, EventType.ONACTIVEGAINED);
        }
	}
	public void removeActiveGainedListener(IActiveListener activeListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(activeListener, EventType.ONACTIVEGAINED);
        }
	}
	
	
	public Vector getActiveLostListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONACTIVELOST);
        }
	}
	/**
	 * Uses the same listener interface as the gained list but a separate EventType key, so a
	 * listener added here is called only for ONACTIVELOST.
	 */
	public void addActiveLostListener(IActiveListener activeListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(activeListener, EventType.ONACTIVELOST);
        }
	}
	public void removeActiveLostListener(IActiveListener activeListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(activeListener, EventType.ONACTIVELOST);
        }
	}

	
	/**
	 * Unlike the other listener methods, the three BeforeActiveLost methods take the lock with the
	 * tab layout used by the property accessors, but they take the same lock.
	 */
	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}

	}
	
	/**
	 * Entries must be IBeforeActiveLostListener, matching the cast handleEvent applies for
	 * ONBEFOREACTIVELOST.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener beforeActiveLostListener)
	{
		synchronized (getDomLockObject()) {
			addEventListener(beforeActiveLostListener, EventType.ONBEFOREACTIVELOST);
		}

	}
	
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener beforeActiveLostListener)
	{
		synchronized (getDomLockObject()) {
			removeEventListener(beforeActiveLostListener, EventType.ONBEFOREACTIVELOST);
		}

	}
	
	
	public Vector getContextMenuListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONCONTEXTMENU);
        }
	}
	/**
	 * Stored under ONCONTEXTMENU; handleEvent gives these listeners a ContextMenuEvent.
	 */
	public void addContextMenuListener(IContextMenuListener contextMenuListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(contextMenuListener, EventType.ONCONTEXTMENU);
        }
	}
	public void removeContextMenuListener(IContextMenuListener contextMenuListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(contextMenuListener, EventType.ONCONTEXTMENU);
        }
	}
	
	
	public Vector getCreateListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONCREATE);
        }
	}
	/**
	 * Stored under ONCREATE; handleEvent wraps the parameters in a CreateEvent for these
	 * listeners.
	 */
	public void addCreateListener(ICreateListener createListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(createListener, EventType.ONCREATE);
        }
	}
	public void removeCreateListener(ICreateListener createListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(createListener, EventType.ONCREATE);
        }
	}
	
	
	public Vector getDoubleClickListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONDOUBLECLICK);
        }
	}
	/**
	 * Double-click listeners share IMouseListener with the down, drag, move, out, over and up
	 * lists, but each list has its own EventType key, so one listener object must be added to
	 * every list it should hear.
	 */
	public void addDoubleClickListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(mouseListener, EventType.ONDOUBLECLICK);
        }
	}
	public void removeDoubleClickListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(mouseListener, EventType.ONDOUBLECLICK);
        }
	}
	
	
	public Vector getDragDropListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONDRAGDROP);
        }
	}
	/**
	 * The three drag lists (drop, end, start) each have their own listener interface and event
	 * class, matched one to one in handleEvent.
	 */
	public void addDragDropListener(IDragDropListener dragDropListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(dragDropListener, EventType.ONDRAGDROP);
        }
	}
	public void removeDragDropListener(IDragDropListener dragDropListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(dragDropListener, EventType.ONDRAGDROP);
        }
	}
	
	
	public Vector getDragEndListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONDRAGEND);
        }
	}
	public void addDragEndListener(IDragEndListener dragEndListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(dragEndListener, EventType.ONDRAGEND);
        }
	}
	public void removeDragEndListener(IDragEndListener dragEndListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(dragEndListener, EventType.ONDRAGEND);
        }
	}
	
	
	public Vector getDragStartListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONDRAGSTART);
        }
	}
	public void addDragStartListener(IDragStartListener dragStartListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(dragStartListener, EventType.ONDRAGSTART);
        }
	}
	public void removeDragStartListener(IDragStartListener dragStartListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(dragStartListener, EventType.ONDRAGSTART);
        }
	}
	
	
	public Vector getMouseDownListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONMOUSEDOWN);
        }
	}
	public void addMouseDownListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(mouseListener, EventType.ONMOUSEDOWN);
        }
	}
	/**
	 * Removal goes through the inherited removeEventListener with the same key used for adding; a
	 * listener added under another mouse key stays registered there.
	 */
	public void removeMouseDownListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(mouseListener, EventType.ONMOUSEDOWN);
        }
	}
	
	
	public Vector getMouseDragListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONMOUSEDRAG);
        }
	}
	public void addMouseDragListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(mouseListener, EventType.ONMOUSEDRAG);
        }
	}
	public void removeMouseDragListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(mouseListener, EventType.ONMOUSEDRAG);
        }
	}
	
	
	public Vector getMouseMoveListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONMOUSEMOVE);
        }
	}
	public void addMouseMoveListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(mouseListener, EventType.ONMOUSEMOVE);
        }
	}
	public void removeMouseMoveListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(mouseListener, EventType.ONMOUSEMOVE);
        }
	}
	
	
	public Vector getMouseOutListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONMOUSEOUT);
        }
	}
	public void addMouseOutListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(mouseListener, EventType.ONMOUSEOUT);
        }
	}
	public void removeMouseOutListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(mouseListener, EventType.ONMOUSEOUT);
        }
	}
	
	
	public Vector getMouseOverListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONMOUSEOVER);
        }
	}
	public void addMouseOverListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(mouseListener, EventType.ONMOUSEOVER);
        }
	}
	public void removeMouseOverListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(mouseListener, EventType.ONMOUSEOVER);
        }
	}
	
	
	public Vector getMouseUpListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONMOUSEUP);
        }
	}
	public void addMouseUpListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(mouseListener, EventType.ONMOUSEUP);
        }
	}
	public void removeMouseUpListener(IMouseListener mouseListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(mouseListener, EventType.ONMOUSEUP);
        }
	}
	
	
	/**
	 * Returns the list used for ONPOSITIONCHANGE, the one event type here whose event class is
	 * specific to scroll panes.
	 */
	public Vector getPositionChangeListeners()
	{
        synchronized (getDomLockObject()) {
    		return getEventListeners(EventType.ONPOSITIONCHANGE);
        }
	}
	/**
	 * Listeners get a ScrollPanePositionChangeEvent built from the raw parameters; nothing in this
	 * class updates the scroll position attributes when that event arrives.
	 */
	public void addPositionChangeListener(IScrollPanePositionChangeListener positionChangeListener)
	{
        synchronized (getDomLockObject()) {
        	addEventListener(positionChangeListener, EventType.ONPOSITIONCHANGE);
        }
	}
	public void removePositionChangeListener(IScrollPanePositionChangeListener positionChangeListener)
	{
        synchronized (getDomLockObject()) {
        	removeEventListener(positionChangeListener, EventType.ONPOSITIONCHANGE);
        }
	}
	
	public Component getPopup()
	{
		synchronized (getDomLockObject()) {
			// The attribute holds a reference of the form "#" followed by the popup's id, as
			// written by setPopup.
			String tmpvalue = getElement().getAttribute("popup");
			
			// The length check needs at least one character after the first; for "#menu1" (length
			// 6) substring(1) gives "menu1", which is passed to findComponent, while "#" alone or
			// a null value returns null without a lookup.
			if(tmpvalue != null && tmpvalue.length() > 1) {
				return findComponent(tmpvalue.substring(1));
			} else {
				return null;
			}
		}
	}
	public void setPopup(Component popup)
	{
		synchronized (getDomLockObject()) {
			// Calls getId on the argument, so passing null throws NullPointerException before the
			// attribute changes; a popup whose id is null is stored as "#null", and getPopup then
			// looks up "null".
			String tmpValue = "#" + popup.getId();
			getElement().setAttribute("popup", tmpValue);
		}
	}
	
	
	/**
	 * Same true-only parsing as getDraggable; this flag is stored apart from the popup reference
	 * and is not checked against it.
	 */
	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}
	
	public void setPopupVisible(boolean popupVisible)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible", tmpValue);
		}
	}
	
	/**
	 * Same integer parsing as getColumnSpan.
	 */
	public int getRowSpan()
	{
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("rowSpan"));
		}
	}
	
	public void setRowSpan(int rowSpan)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(rowSpan);
			getElement().setAttribute("rowSpan", tmpValue);
		}
	}
	
	/**
	 * Reads the "scrollBar" attribute through BehaviorPolicyType.findType, the same lookup used
	 * for horizontalScrollBar.
	 */
	public BehaviorPolicyType getScrollBar()
	{
		synchronized (getDomLockObject()) {
			return BehaviorPolicyType.findType(getElement().getAttribute("scrollBar"));
		}
	}
	public void setScrollBar(BehaviorPolicyType scrollBar)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(scrollBar);
			getElement().setAttribute("scrollBar", tmpValue);
		}
	}
	
	/**
	 * Parsed with the integer rule of getColumnSpan, so a fractional or unset position throws
	 * NumberFormatException.
	 */
	public int getScrollPosHorizontal()
	{
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("scrollPosHorizontal"));
		}
	}
	
	/**
	 * Only writes the attribute; the position-change listeners are not called from here.
	 */
	public void setScrollPosHorizontal(int scrollPosHorizontal)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(scrollPosHorizontal);
			getElement().setAttribute("scrollPosHorizontal", tmpValue);
		}
	}
	
	public int getScrollPosVertical()
	{
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("scrollPosVertical"));
		}
	}
	
	public void setScrollPosVertical(int scrollPosVertical)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(scrollPosVertical);
			getElement().setAttribute("scrollPosVertical", tmpValue);
		}
	}
	 
	/**
	 * Kept as text, unlike the int properties, so reading it never throws a parse error and "2"
	 * and "02" stay distinct.
	 */
	public String getTabOrder()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tabOrder");
		}
	}
	
	public void setTabOrder(String tabOrder)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(tabOrder);
			getElement().setAttribute("tabOrder", tmpValue);
		}
	}
	
	/**
	 * Returned as stored; setTooltip(null) stores the text "null", which this getter then returns.
	 */
	public String getTooltip()
	{
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}
	
	public void setTooltip(String tooltip)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(tooltip);
			getElement().setAttribute("tooltip", tmpValue);
		}
	}
	
	
	/**
	 * Uses GridAlignmentType.findType, the same lookup as getHAlign, on the "vAlign" attribute.
	 */
	public GridAlignmentType getVAlign()
	{
		synchronized (getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
		}
	}
	public void setVAlign(GridAlignmentType vAlign)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(vAlign);
			getElement().setAttribute("vAlign", tmpValue);
		}
	}
	
	
	public boolean getVGrabSpace()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
		}
	}
	
	public void setVGrabSpace(boolean VGrabSpace)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(VGrabSpace);
			getElement().setAttribute("vGrabSpace", tmpValue);
		}
	}
	
	
	/**
	 * Absent or non-"true" text reads as false, so a pane whose element lacks this attribute
	 * reports itself as not visible.
	 */
	public boolean getVisible()
	{
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}
	
	public void setVisible(boolean visible)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(visible);
			getElement().setAttribute("visible", tmpValue);
		}
	}
	
	
	public int getWidth()
	{
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("width"));
		}
	}
	
	public void setWidth(int width)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(width);
			getElement().setAttribute("width", tmpValue);
		}
	}
	
	/**
	 * Parsed like getColumnSpan; the stored text must be a plain decimal integer.
	 */
	public int getX()
	{
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("x"));
		}
	}
	
	public void setX(int x)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(x);
			getElement().setAttribute("x", tmpValue);
		}
	}
	
	public int getY()
	{
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("y"));
		}
	}
	
	public void setY(int y)
	{
		synchronized (getDomLockObject()) {
			String tmpValue = String.valueOf(y);
			getElement().setAttribute("y", tmpValue);
		}
	}
	
    /**
     * Returns whatever super.getChild gives for index 0, cast to Component; unlike the other
     * accessors this method takes no DOM lock itself.
     */
    public Component getChild()
    {
    	return (Component)super.getChild(0);
    }
    
    public void setChild(Component component)
    {
    	synchronized (getDomLockObject()) {
			// The array is read under the lock, so the scan and the replace or add below happen as
			// one step for other callers of this lock.
			Component[] tmpId = getChildren();
			
			if(tmpId != null) {
				for(int i=0;i<tmpId.length;i++) {
					
					// getChildren is typed Component[], so this test passes for every non-null
					// slot and fails only for null ones; the first non-null child is replaced and
					// the method returns, leaving any later children in place.
					if(tmpId[i] instanceof Component) {
						replaceComponent(tmpId[i], component);
						return;
					}
				}
			}
			
			// Reached when getChildren returns null, an empty array or only null slots, so the
			// component is appended as a new child.
			super.add(component);
		}
    }
	
    /**
     * Delegates to the inherited remove under the DOM lock; getChild afterwards returns whatever
     * then sits at index 0.
     */
    public void removeChild(Component child)
    {
    	synchronized (getDomLockObject()) {
    		super.remove(child);
		}
    }

	/**
	 * The event type is chosen from the text of the "event" parameter; each branch compares the
	 * found constant by identity with ==.
	 */
	public void handleEvent(Application source, IEventParameters parameters) {
	 	EventType event = EventType.findType(parameters.getParameter("event"));
	 	// Holds the list for whichever branch matches; it stays null when none does.
	 	Vector listeners = null;
	 	
        if(event == EventType.ONACTIVEGAINED) {
        	// Fetched through the public getter, which holds the DOM lock only for the lookup; the
        	// loop below runs after that lock is released.
        	listeners = getActiveGainedListeners();
        	
        	// A null list means no listeners are registered for this type, so no event object is
        	// built.
        	if(listeners != null) {
        		// One event object is built per dispatch and the same instance goes to every
        		// listener in list order, so any state one listener sets on it is visible to the
        		// ones after it.
        		ActiveEvent ev = new ActiveEvent(parameters, source);
        		
        		// The cast relies on this list holding only IActiveListener instances, which the
        		// typed add methods ensure for entries added through them.
        		for(int i=0;i<listeners.size();i++) {
        			((IActiveListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	// Returning here means Component.handleEvent never sees a type this class handles,
        	// even when no listener is registered for it.
        	return;
        } else if(event == EventType.ONACTIVELOST) {
        	listeners = getActiveLostListeners();
        	
        	if(listeners != null) {
        		ActiveEvent ev = new ActiveEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IActiveListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONBEFOREACTIVELOST) {
        	// Before-active-lost listeners get their own event class; nothing here reads any
        	// result from them before moving on.
        	listeners = getBeforeActiveLostListeners();
        	
        	if(listeners != null) {
        		BeforeActiveLostEvent ev = new BeforeActiveLostEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONCONTEXTMENU) {
        	listeners = getContextMenuListeners();
        	
        	if(listeners != null) {
        		ContextMenuEvent ev = new ContextMenuEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IContextMenuListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONCREATE) {
        	listeners = getCreateListeners();
        	
        	if(listeners != null) {
        		CreateEvent ev = new CreateEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((ICreateListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONDOUBLECLICK) {
        	listeners = getDoubleClickListeners();
        	
        	if(listeners != null) {
        		// Double click and the six mouse branches below each build a MouseEvent but read
        		// different listener lists.
        		MouseEvent ev = new MouseEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IMouseListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONDRAGDROP) {
        	listeners = getDragDropListeners();
        	
        	if(listeners != null) {
        		DragDropEvent ev = new DragDropEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IDragDropListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONDRAGEND) {
        	listeners = getDragEndListeners();
        	
        	if(listeners != null) {
        		DragEndEvent ev = new DragEndEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IDragEndListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONDRAGSTART) {
        	listeners = getDragStartListeners();
        	
        	if(listeners != null) {
        		DragStartEvent ev = new DragStartEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IDragStartListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONMOUSEDOWN) {
        	listeners = getMouseDownListeners();
        	
        	if(listeners != null) {
        		MouseEvent ev = new MouseEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IMouseListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONMOUSEDRAG) {
        	listeners = getMouseDragListeners();
        	
        	if(listeners != null) {
        		MouseEvent ev = new MouseEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IMouseListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONMOUSEMOVE) {
        	listeners = getMouseMoveListeners();
        	
        	if(listeners != null) {
        		MouseEvent ev = new MouseEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IMouseListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONMOUSEOUT) {
        	listeners = getMouseOutListeners();
        	
        	if(listeners != null) {
        		MouseEvent ev = new MouseEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IMouseListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONMOUSEOVER) {
        	listeners = getMouseOverListeners();
        	
        	if(listeners != null) {
        		MouseEvent ev = new MouseEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IMouseListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if(event == EventType.ONMOUSEUP) {
        	listeners = getMouseUpListeners();
        	
        	if(listeners != null) {
        		MouseEvent ev = new MouseEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IMouseListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        } else if (event == EventType.ONPOSITIONCHANGE) {
        	listeners = getPositionChangeListeners();
        	
        	if(listeners != null) {
        		// The only branch whose event class is specific to scroll panes; its listeners
        		// receive the raw parameters wrapped in it.
        		ScrollPanePositionChangeEvent ev = new ScrollPanePositionChangeEvent(parameters, source);
        		
        		for(int i=0;i<listeners.size();i++) {
        			((IScrollPanePositionChangeListener)listeners.elementAt(i)).processEvent(ev);
        		}
        	}
        	return;
        }
        
        // Reached for any event type not matched above, including when findType returns something
        // other than these constants, so Component decides how to handle it.
        super.handleEvent(source, parameters);
	}

}
