/*
 * Exposes a tab pane as a thin typed wrapper over one XML element, whose attributes hold every
 * visual and layout property. Getters read an attribute and convert it to an int, a boolean or a
 * lookup type; setters convert the value back to text with String.valueOf. Every accessor,
 * listener method and tab method runs inside a synchronized block on getDomLockObject(), so DOM
 * reads and writes from different threads are serialized. Listeners are stored per EventType
 * through the inherited registry, and handleEvent reads the "event" parameter of an incoming
 * request and passes a typed event object to the listeners registered for that type. Tabs are not
 * kept in a separate list: they are the children of the element that are Tab instances, found
 * again on each call.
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
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TabAlignmentType;
import com.obnonor.nfc.types.TabPlacementType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A tab pane component. All of its state lives in the element set at construction, so two TabPane
 * objects that wrap the same element see the same values.
 */
public class TabPane extends Component{

	/**
	 * Wraps an element that already exists, so its current attributes and children are used as
	 * they are rather than reset.
	 */
	TabPane(	Element element	) {
		super.setElement(	element	);
	}

	/**
	 * Makes a new "tabPane" element and wraps it through the package-private constructor, so both
	 * creation paths end in setElement.
	 */
	public TabPane(	) {
		this(	Component.createElement(	"tabPane"	)	);
	}

	/**
	 * Returns the attribute text unchanged, with no parsing, so whatever was stored comes back
	 * exactly.
	 */
	public String getBgColor(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"bgColor"	);
		}
	}

	public void setBgColor(	String bgColor	) {
		synchronized(	this.getDomLockObject()	) {
			// String.valueOf on a null reference yields the four-letter text "null", so passing
			// null stores that word instead of clearing the attribute. The same applies to every
			// String setter below.
			String value = String.valueOf(	bgColor	);
			this.getElement().setAttribute(	"bgColor" , value	);
		}
	}
	public String getBorderColor(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"borderColor"	);
		}
	}

	public void setBorderColor(	String borderColor	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	borderColor	);
			this.getElement().setAttribute(	"borderColor" , value	);
		}
	}
	public String getBorderCorner(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"borderCorner"	);
		}
	}

	public void setBorderCorner(	String borderCorner	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	borderCorner	);
			this.getElement().setAttribute(	"borderCorner" , value	);
		}
	}

	/**
	 * The stored text is turned back into a constant by BorderPositionType.findType; what an
	 * unknown or missing value maps to is decided there.
	 */
	public BorderPositionType getBorderPosition(	) {
		synchronized(	this.getDomLockObject()	) {
			return BorderPositionType.findType(	this.getElement().getAttribute(	"borderPosition"	)	);
		}
	}

	public void setBorderPosition(	BorderPositionType borderPosition	) {
		synchronized(	this.getDomLockObject()	) {
			// An enum is stored through its toString text, so reading it back with
			// getBorderPosition only works when findType accepts that same text. A null argument
			// stores "null".
			String value = String.valueOf(	borderPosition	);
			this.getElement().setAttribute(	"borderPosition" , value	);
		}
	}

	public BorderStyleType getBorderStyle(	) {
		synchronized(	this.getDomLockObject()	) {
			return BorderStyleType.findType(	this.getElement().getAttribute(	"borderStyle"	)	);
		}
	}

	public void setBorderStyle(	BorderStyleType borderStyle	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	borderStyle	);
			this.getElement().setAttribute(	"borderStyle" , value	);
		}
	}
	public String getBorderWidth(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"borderWidth"	);
		}
	}

	public void setBorderWidth(	String borderWidth	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	borderWidth	);
			this.getElement().setAttribute(	"borderWidth" , value	);
		}
	}

	/**
	 * The Java property is named styleClass, but the XML attribute it reads and writes is "class".
	 */
	public String getStyleClass(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"class"	);
		}
	}

	public void setStyleClass(	String styleClass	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	styleClass	);
			this.getElement().setAttribute(	"class" , value	);
		}
	}
	/**
	 * Integer.parseInt throws NumberFormatException when the attribute is missing or not a whole
	 * number, so callers should set columnSpan before reading it. For example, "3" gives 3 and
	 * "3.5" throws. The same applies to the other int getters.
	 */
	public int getColumnSpan(	) {
		synchronized(	this.getDomLockObject()	) {
			return Integer.parseInt(	this.getElement().getAttribute(	"columnSpan"	)	);
		}
	}

	/**
	 * The int is written in decimal text, so setColumnSpan(-2) stores "-2", which getColumnSpan
	 * parses back exactly.
	 */
	public void setColumnSpan(	int columnSpan	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	columnSpan	);
			this.getElement().setAttribute(	"columnSpan" , value	);
		}
	}

	public CursorType getCursor(	) {
		synchronized(	this.getDomLockObject()	) {
			return CursorType.findType(	this.getElement().getAttribute(	"cursor"	)	);
		}
	}

	public void setCursor(	CursorType cursor	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	cursor	);
			this.getElement().setAttribute(	"cursor" , value	);
		}
	}
	/**
	 * Boolean.valueOf returns true only for the text "true" in any letter case; a missing
	 * attribute, "1" or "yes" all give false. For example, "TRUE" gives true and "on" gives false.
	 * The other boolean getters follow the same rule.
	 */
	public boolean getDraggable(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"draggable"	)	).booleanValue(	);
		}
	}

	/**
	 * Writes "true" or "false", which getDraggable reads back as the same value.
	 */
	public void setDraggable(	boolean draggable	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	draggable	);
			this.getElement().setAttribute(	"draggable" , value	);
		}
	}
	public boolean getDroppable(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"droppable"	)	).booleanValue(	);
		}
	}

	public void setDroppable(	boolean droppable	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	droppable	);
			this.getElement().setAttribute(	"droppable" , value	);
		}
	}
	/**
	 * An element that never had "enabled" written reads as false here, not true, because a missing
	 * attribute parses as false.
	 */
	public boolean getEnabled(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"enabled"	)	).booleanValue(	);
		}
	}

	public void setEnabled(	boolean enabled	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	enabled	);
			this.getElement().setAttribute(	"enabled" , value	);
		}
	}
	/**
	 * The flex value is parsed from its text the same way as columnSpan, so a missing attribute
	 * throws NumberFormatException.
	 */
	public int getFlex(	) {
		synchronized(	this.getDomLockObject()	) {
			return Integer.parseInt(	this.getElement().getAttribute(	"flex"	)	);
		}
	}

	public void setFlex(	int flex	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	flex	);
			this.getElement().setAttribute(	"flex" , value	);
		}
	}
	/**
	 * Reports only the stored "focused" attribute text; it is true only after a setter or other
	 * code has written "true".
	 */
	public boolean getFocused(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"focused"	)	).booleanValue(	);
		}
	}

	public void setFocused(	boolean focused	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	focused	);
			this.getElement().setAttribute(	"focused" , value	);
		}
	}
	public boolean getFontAntiAlias(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"fontAntiAlias"	)	).booleanValue(	);
		}
	}

	public void setFontAntiAlias(	boolean fontAntiAlias	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	fontAntiAlias	);
			this.getElement().setAttribute(	"fontAntiAlias" , value	);
		}
	}
	public boolean getFontBold(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"fontBold"	)	).booleanValue(	);
		}
	}

	public void setFontBold(	boolean fontBold	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	fontBold	);
			this.getElement().setAttribute(	"fontBold" , value	);
		}
	}
	public String getFontColor(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"fontColor"	);
		}
	}

	public void setFontColor(	String fontColor	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	fontColor	);
			this.getElement().setAttribute(	"fontColor" , value	);
		}
	}
	public boolean getFontItalic(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"fontItalic"	)	).booleanValue(	);
		}
	}

	public void setFontItalic(	boolean fontItalic	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	fontItalic	);
			this.getElement().setAttribute(	"fontItalic" , value	);
		}
	}
	public String getFontName(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"fontName"	);
		}
	}

	public void setFontName(	String fontName	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	fontName	);
			this.getElement().setAttribute(	"fontName" , value	);
		}
	}
	/**
	 * The font size is parsed as a whole number, so a size stored with a unit or a fraction cannot
	 * be read back through this getter.
	 */
	public int getFontSize(	) {
		synchronized(	this.getDomLockObject()	) {
			return Integer.parseInt(	this.getElement().getAttribute(	"fontSize"	)	);
		}
	}

	public void setFontSize(	int fontSize	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	fontSize	);
			this.getElement().setAttribute(	"fontSize" , value	);
		}
	}
	public boolean getFontUnderline(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"fontUnderline"	)	).booleanValue(	);
		}
	}

	public void setFontUnderline(	boolean fontUnderline	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	fontUnderline	);
			this.getElement().setAttribute(	"fontUnderline" , value	);
		}
	}

	/**
	 * Horizontal and vertical alignment share GridAlignmentType, so one findType lookup serves
	 * both hAlign and vAlign.
	 */
	public GridAlignmentType getHAlign(	) {
		synchronized(	this.getDomLockObject()	) {
			return GridAlignmentType.findType(	this.getElement().getAttribute(	"hAlign"	)	);
		}
	}

	public void setHAlign(	GridAlignmentType hAlign	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	hAlign	);
			this.getElement().setAttribute(	"hAlign" , value	);
		}
	}
	/**
	 * Height is parsed as a whole number and throws NumberFormatException when the attribute is
	 * absent.
	 */
	public int getHeight(	) {
		synchronized(	this.getDomLockObject()	) {
			return Integer.parseInt(	this.getElement().getAttribute(	"height"	)	);
		}
	}

	public void setHeight(	int height	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	height	);
			this.getElement().setAttribute(	"height" , value	);
		}
	}
	/**
	 * Read with the boolean rule above, so a missing "hGrabSpace" means false.
	 */
	public boolean getHGrabSpace(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"hGrabSpace"	)	).booleanValue(	);
		}
	}

	public void setHGrabSpace(	boolean hGrabSpace	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	hGrabSpace	);
			this.getElement().setAttribute(	"hGrabSpace" , value	);
		}
	}
	/**
	 * The id is also what setPopup of another component stores in its "popup" attribute, so it is
	 * how this pane is looked up when used as a popup.
	 */
	public String getId(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"id"	);
		}
	}

	/**
	 * Changing the id afterwards breaks any popup reference stored on another component, because
	 * that reference holds the old id text.
	 */
	public void setId(	String id	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	id	);
			this.getElement().setAttribute(	"id" , value	);
		}
	}
	public String getImgBackground(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"imgBackground"	);
		}
	}

	public void setImgBackground(	String imgBackground	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	imgBackground	);
			this.getElement().setAttribute(	"imgBackground" , value	);
		}
	}
	/**
	 * The margin is kept as free text, so no format is checked on write.
	 */
	public String getMargin(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"margin"	);
		}
	}

	public void setMargin(	String margin	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	margin	);
			this.getElement().setAttribute(	"margin" , value	);
		}
	}

	/**
	 * The name is a separate attribute from id, and getPopup never uses it for lookup.
	 */
	public String getName(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"name"	);
		}
	}

	public void setName(	String name	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	name	);
			this.getElement().setAttribute(	"name" , value	);
		}
	}
	
	/**
	 * Returns the listeners registered for ONACTIVEGAINED through the inherited registry.
	 * handleEvent treats a null result as "no listeners", so callers should check for null too.
	 */
	public Vector getActiveGainedListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONACTIVEGAINED	);
		}
	}

	/**
	 * Gained and lost activation both take an IActiveListener, so registering under one event type
	 * does not also register it under the other.
	 */
	public void addActiveGainedListener(	IActiveListener activeListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	activeListener , EventType.ONACTIVEGAINED	);
		}
	}

	/**
	 * Removes the listener only from the ONACTIVEGAINED group; any registration under other event
	 * types stays in place.
	 */
	public void removeActiveGainedListener(	IActiveListener activeListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	activeListener , EventType.ONACTIVEGAINED	);
		}
	}
	/**
	 * The list for the lost side of activation, which handleEvent reads when ONACTIVELOST arrives.
	 */
	public Vector getActiveLostListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONACTIVELOST	);
		}
	}

	/**
	 * Adds under ONACTIVELOST; the same listener object may also be registered for ONACTIVEGAINED
	 * and is then called for both.
	 */
	public void addActiveLostListener(	IActiveListener activeListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	activeListener , EventType.ONACTIVELOST	);
		}
	}

	public void removeActiveLostListener(	IActiveListener activeListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	activeListener , EventType.ONACTIVELOST	);
		}
	}
	/**
	 * Listeners for ONBEFOREACTIVELOST, which handleEvent serves with a BeforeActiveLostEvent
	 * rather than an ActiveEvent.
	 */
	public Vector getBeforeActiveLostListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONBEFOREACTIVELOST	);
		}
	}

	/**
	 * Registers for the event that handleEvent dispatches before the lost-activation case.
	 */
	public void addBeforeActiveLostListener(	IBeforeActiveLostListener beforeActiveLostListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	beforeActiveLostListener , EventType.ONBEFOREACTIVELOST	);
		}
	}

	public void removeBeforeActiveLostListener(	IBeforeActiveLostListener beforeActiveLostListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	beforeActiveLostListener , EventType.ONBEFOREACTIVELOST	);
		}
	}
	/**
	 * Listeners for ONCONTEXTMENU, each called with one shared ContextMenuEvent per dispatch.
	 */
	public Vector getContextMenuListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONCONTEXTMENU	);
		}
	}

	public void addContextMenuListener(	IContextMenuListener contextMenuListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	contextMenuListener , EventType.ONCONTEXTMENU	);
		}
	}

	public void removeContextMenuListener(	IContextMenuListener contextMenuListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	contextMenuListener , EventType.ONCONTEXTMENU	);
		}
	}
	/**
	 * Listeners for ONCREATE, served with a CreateEvent by handleEvent.
	 */
	public Vector getCreateListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONCREATE	);
		}
	}

	public void addCreateListener(	ICreateListener createListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	createListener , EventType.ONCREATE	);
		}
	}

	public void removeCreateListener(	ICreateListener createListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	createListener , EventType.ONCREATE	);
		}
	}
	/**
	 * Double-click shares IMouseListener and MouseEvent with the six plain mouse event types
	 * below; only the EventType key tells the groups apart.
	 */
	public Vector getDoubleClickListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONDOUBLECLICK	);
		}
	}

	/**
	 * One mouse listener can be added under several of these keys and is then called once for each
	 * matching event.
	 */
	public void addDoubleClickListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	mouseListener , EventType.ONDOUBLECLICK	);
		}
	}

	public void removeDoubleClickListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	mouseListener , EventType.ONDOUBLECLICK	);
		}
	}
	/**
	 * Listeners for ONDRAGDROP, used together with the droppable attribute set above.
	 */
	public Vector getDragDropListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONDRAGDROP	);
		}
	}

	/**
	 * Registers under ONDRAGDROP; each drop dispatch builds one DragDropEvent for all of them.
	 */
	public void addDragDropListener(	IDragDropListener dragDropListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	dragDropListener , EventType.ONDRAGDROP	);
		}
	}

	public void removeDragDropListener(	IDragDropListener dragDropListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	dragDropListener , EventType.ONDRAGDROP	);
		}
	}
	/**
	 * Listeners for the end of a drag, served with a DragEndEvent.
	 */
	public Vector getDragEndListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONDRAGEND	);
		}
	}

	public void addDragEndListener(	IDragEndListener dragEndListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	dragEndListener , EventType.ONDRAGEND	);
		}
	}

	public void removeDragEndListener(	IDragEndListener dragEndListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	dragEndListener , EventType.ONDRAGEND	);
		}
	}
	/**
	 * Listeners for the start of a drag, served with a DragStartEvent.
	 */
	public Vector getDragStartListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONDRAGSTART	);
		}
	}

	public void addDragStartListener(	IDragStartListener dragStartListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	dragStartListener , EventType.ONDRAGSTART	);
		}
	}

	public void removeDragStartListener(	IDragStartListener dragStartListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	dragStartListener , EventType.ONDRAGSTART	);
		}
	}
	/**
	 * Listeners for ONMOUSEDOWN, dispatched by handleEvent with a MouseEvent.
	 */
	public Vector getMouseDownListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONMOUSEDOWN	);
		}
	}

	public void addMouseDownListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	mouseListener , EventType.ONMOUSEDOWN	);
		}
	}

	public void removeMouseDownListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	mouseListener , EventType.ONMOUSEDOWN	);
		}
	}
	/**
	 * Listeners for ONMOUSEDRAG, a key distinct from ONDRAGSTART, so drag-start listeners are not
	 * called for it.
	 */
	public Vector getMouseDragListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONMOUSEDRAG	);
		}
	}

	public void addMouseDragListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	mouseListener , EventType.ONMOUSEDRAG	);
		}
	}

	public void removeMouseDragListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	mouseListener , EventType.ONMOUSEDRAG	);
		}
	}
	/**
	 * Listeners for ONMOUSEMOVE, each called with a MouseEvent built from the request parameters.
	 */
	public Vector getMouseMoveListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONMOUSEMOVE	);
		}
	}

	public void addMouseMoveListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	mouseListener , EventType.ONMOUSEMOVE	);
		}
	}

	public void removeMouseMoveListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	mouseListener , EventType.ONMOUSEMOVE	);
		}
	}
	/**
	 * Listeners for ONMOUSEOUT.
	 */
	public Vector getMouseOutListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONMOUSEOUT	);
		}
	}

	public void addMouseOutListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	mouseListener , EventType.ONMOUSEOUT	);
		}
	}

	public void removeMouseOutListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	mouseListener , EventType.ONMOUSEOUT	);
		}
	}
	/**
	 * Listeners for ONMOUSEOVER.
	 */
	public Vector getMouseOverListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONMOUSEOVER	);
		}
	}

	public void addMouseOverListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	mouseListener , EventType.ONMOUSEOVER	);
		}
	}

	public void removeMouseOverListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	mouseListener , EventType.ONMOUSEOVER	);
		}
	}
	/**
	 * Listeners for ONMOUSEUP.
	 */
	public Vector getMouseUpListeners(	) {
		synchronized(	this.getDomLockObject()	) {
	        return this.getEventListeners(	EventType.ONMOUSEUP	);
		}
	}

	public void addMouseUpListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.addEventListener(	mouseListener , EventType.ONMOUSEUP	);
		}
	}

	public void removeMouseUpListener(	IMouseListener mouseListener	) {
		synchronized(	this.getDomLockObject()	) {
	        this.removeEventListener(	mouseListener , EventType.ONMOUSEUP	);
		}
	}
	
	/**
	 * The "popup" attribute holds a marker character followed by an id. The length check needs at
	 * least two characters, so a lone marker or a missing attribute gives null. substring(1) drops
	 * the first character and findComponent resolves the rest, for example "#menu1" looks up
	 * "menu1".
	 */
	public Component getPopup(	) {
		synchronized(	this.getDomLockObject()	) {
			String popupId = this.getElement().getAttribute(	"popup"	);
			if (	popupId != null && popupId.length() > 1	) {
				return this.findComponent( 	popupId.substring( 	1	)	);
			}
			return null;
		}
	}

	/**
	 * Stores "#" plus the popup's id rather than the object, so the popup must already carry the
	 * id it will be found under. A null popup throws NullPointerException at getId.
	 */
	public void setPopup(	Component popup	) {
		synchronized(	this.getDomLockObject()	) {
			String value = new StringBuffer(	)
			.append(	"#"	)
			.append(	popup.getId(	)	)
			.toString(	);
			this.getElement().setAttribute(	"popup" , value	);
		}
	}
	/**
	 * The boolean rule applies, so a pane whose popupVisible attribute was never set reports
	 * false.
	 */
	public boolean getPopupVisible(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"popupVisible"	)	).booleanValue(	);
		}
	}

	public void setPopupVisible(	boolean popupVisible	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	popupVisible	);
			this.getElement().setAttribute(	"popupVisible" , value	);
		}
	}
	/**
	 * Row span is parsed like columnSpan, so a missing attribute throws NumberFormatException.
	 */
	public int getRowSpan(	) {
		synchronized(	this.getDomLockObject()	) {
			return Integer.parseInt(	this.getElement().getAttribute(	"rowSpan"	)	);
		}
	}

	public void setRowSpan(	int rowSpan	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	rowSpan	);
			this.getElement().setAttribute(	"rowSpan" , value	);
		}
	}

	/**
	 * The stored text is mapped back to a TabAlignmentType constant by findType.
	 */
	public TabAlignmentType getTabAlignment(	) {
		synchronized(	this.getDomLockObject()	) {
			return TabAlignmentType.findType(	this.getElement().getAttribute(	"tabAlignment"	)	);
		}
	}

	public void setTabAlignment(	TabAlignmentType tabAlignment	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	tabAlignment	);
			this.getElement().setAttribute(	"tabAlignment" , value	);
		}
	}
	/**
	 * Tab growth is parsed as a whole number and throws when absent.
	 */
	public int getTabGrowth(	) {
		synchronized(	this.getDomLockObject()	) {
			return Integer.parseInt(	this.getElement().getAttribute(	"tabGrowth"	)	);
		}
	}

	public void setTabGrowth(	int tabGrowth	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	tabGrowth	);
			this.getElement().setAttribute(	"tabGrowth" , value	);
		}
	}
	/**
	 * Tab order is kept as free text, not parsed, so any string round-trips.
	 */
	public String getTabOrder(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"tabOrder"	);
		}
	}

	public void setTabOrder(	String tabOrder	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	tabOrder	);
			this.getElement().setAttribute(	"tabOrder" , value	);
		}
	}
	/**
	 * Tab overlap is parsed as a whole number and throws when absent.
	 */
	public int getTabOverlap(	) {
		synchronized(	this.getDomLockObject()	) {
			return Integer.parseInt(	this.getElement().getAttribute(	"tabOverlap"	)	);
		}
	}

	public void setTabOverlap(	int tabOverlap	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	tabOverlap	);
			this.getElement().setAttribute(	"tabOverlap" , value	);
		}
	}

	/**
	 * Tab placement is looked up through TabPlacementType.findType, like the other enum-valued
	 * attributes.
	 */
	public TabPlacementType getTabPlacement(	) {
		synchronized(	this.getDomLockObject()	) {
			return TabPlacementType.findType(	this.getElement().getAttribute(	"tabPlacement"	)	);
		}
	}

	public void setTabPlacement(	TabPlacementType tabPlacement	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	tabPlacement	);
			this.getElement().setAttribute(	"tabPlacement" , value	);
		}
	}
	public String getTooltip(	) {
		synchronized(	this.getDomLockObject()	) {
			return this.getElement().getAttribute(	"tooltip"	);
		}
	}

	public void setTooltip(	String tooltip	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	tooltip	);
			this.getElement().setAttribute(	"tooltip" , value	);
		}
	}

	/**
	 * Uses the same GridAlignmentType as getHAlign but a separate "vAlign" attribute.
	 */
	public GridAlignmentType getVAlign(	) {
		synchronized(	this.getDomLockObject()	) {
			return GridAlignmentType.findType(	this.getElement().getAttribute(	"vAlign"	)	);
		}
	}

	public void setVAlign(	GridAlignmentType vAlign	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	vAlign	);
			this.getElement().setAttribute(	"vAlign" , value	);
		}
	}
	public boolean getVGrabSpace(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"vGrabSpace"	)	).booleanValue(	);
		}
	}

	public void setVGrabSpace(	boolean vGrabSpace	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	vGrabSpace	);
			this.getElement().setAttribute(	"vGrabSpace" , value	);
		}
	}
	/**
	 * A missing "visible" attribute reads as false, so visibility is off until it is written as
	 * "true".
	 */
	public boolean getVisible(	) {
		synchronized(	this.getDomLockObject()	) {
			return Boolean.valueOf(	this.getElement().getAttribute(	"visible"	)	).booleanValue(	);
		}
	}

	public void setVisible(	boolean visible	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	visible	);
			this.getElement().setAttribute(	"visible" , value	);
		}
	}
	/**
	 * Width is parsed as a whole number and throws when absent.
	 */
	public int getWidth(	) {
		synchronized(	this.getDomLockObject()	) {
			return Integer.parseInt(	this.getElement().getAttribute(	"width"	)	);
		}
	}

	public void setWidth(	int width	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	width	);
			this.getElement().setAttribute(	"width" , value	);
		}
	}
	/**
	 * The x position is parsed as a whole number; negative values such as "-5" parse normally.
	 */
	public int getX(	) {
		synchronized(	this.getDomLockObject()	) {
			return Integer.parseInt(	this.getElement().getAttribute(	"x"	)	);
		}
	}

	public void setX(	int x	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	x	);
			this.getElement().setAttribute(	"x" , value	);
		}
	}
	public int getY(	) {
		synchronized(	this.getDomLockObject()	) {
			return Integer.parseInt(	this.getElement().getAttribute(	"y"	)	);
		}
	}

	public void setY(	int y	) {
		synchronized(	this.getDomLockObject()	) {
			String value = String.valueOf(	y	);
			this.getElement().setAttribute(	"y" , value	);
		}
	}
	
	/**
	 * Walks the children in their stored order and keeps only Tab instances, so tab indexes count
	 * Tabs alone. For example, children [Tab A, Label, Tab B] give [A, B], with B at index 1. It
	 * returns null both when there are no children and when none of them is a Tab, never an empty
	 * array.
	 */
	public Tab[] getTabs(	) {
		synchronized(	this.getDomLockObject()	) {
		    Component[] children = this.getChildren(	);
		    if (	children != null	) {
		    	// A Vector collects the matches because their count is only known after the scan.
		    	Vector list = new Vector(	);
		        for( int i = 0; i < children.length; i++ ) {
		            Component component = children[ i ];
		            if (	component instanceof Tab	) {
		                list.addElement(	component	);
		            }
		        }
		        // Stays null when no Tab was found, which is the no-tabs result that callers must
		        // handle.
		        Tab[] tabs = null;
		        if (	list.size(	) > 0	) {
		            tabs = new Tab[ list.size(	) ];
		            // Copies the Vector into a typed array, casting each element; every element
		            // was checked with instanceof in the scan, so each cast succeeds.
		            for( int i = 0; i < tabs.length; i++ ) {
		                tabs[ i ] = (	Tab)	list.elementAt(	i	);
		            }
		        }
		        return tabs;
		    }
		    return null;
		}
	}

	/**
	 * The index counts only Tab children, as in getTabs. With no tabs getTabs returns null and the
	 * array access throws NullPointerException; an index outside the range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Tab getTab( int index	) {
		synchronized(	this.getDomLockObject()	) {
			// getTabs synchronizes again; a Java monitor is reentrant, so taking the same lock it
			// already holds does not block this thread.
			Tab[] tabs = this.getTabs(	);
		    return tabs[ index ];
		}
	}
	/**
	 * Removes only the Tab children and leaves every other child in place. The array is a snapshot
	 * taken before the loop, so removing children does not shift the entries still to be visited.
	 */
	public void removeAllTabs(	) {
		synchronized(	this.getDomLockObject()	) {
		    Tab[] tabs = this.getTabs(	);
		    if (	tabs != null	) {
		        for( int i = 0; i < tabs.length; i++ ) {
		            super.remove(	tabs[ i ]	);
		        }
		    }
		}
	}

	/**
	 * The index is converted to a Tab through the Tab-only list before removal; with [Tab A,
	 * Label, Tab B], removeTab(1) removes B. The same null and range exceptions as getTab apply.
	 */
	public void removeTab( int index	) {
		synchronized(	this.getDomLockObject()	) {
		    Tab[] tabs = this.getTabs(	);
		    Tab tab = tabs[ index ];
		    super.remove(	tab	);
		}
	}
	/**
	 * Delegates to the inherited add under the DOM lock; the new tab then appears in the results
	 * of getTabs.
	 */
	public void addTab( Tab tab	) {
		synchronized(	this.getDomLockObject()	) {
			super.add(	tab	);
		}
	}

	/**
	 * Removes the given tab through the inherited remove under the lock, with no check that it is
	 * a child of this pane.
	 */
	public void removeTab( Tab tab	) {
		synchronized(	this.getDomLockObject()	) {
			super.remove(	tab	);
		}
	}
	/**
	 * Maps the "event" parameter to an EventType and compares it by reference against each type
	 * this pane supports. The matching branch fetches that type's listener Vector and, if it is
	 * not null, builds one event object and passes that same object to each listener in Vector
	 * order. An exception from a listener stops the rest. The method takes no lock itself; only
	 * the listener lookup is synchronized, and the loop runs outside the lock.
	 */
	public void handleEvent(	Application app , IEventParameters eventParameters	) {
		// One variable per event class is declared up front; only the one for the matched type is
		// assigned in a call, and the rest stay null.
		ActiveEvent activeEvent = null;
		BeforeActiveLostEvent beforeActiveLostEvent = null;
		ContextMenuEvent contextMenuEvent = null;
		CreateEvent createEvent = null;
		MouseEvent mouseEvent = null;
		DragDropEvent dragDropEvent = null;
		DragEndEvent dragEndEvent = null;
		DragStartEvent dragStartEvent = null;
		// The result of findType depends on EventType; a value that matches none of the branches
		// below falls through to the inherited handler.
		EventType eventType= EventType.findType( 	eventParameters.getParameter( 	"event"	) 	);
		if (	eventType == EventType.ONACTIVEGAINED	 ) {
            Vector listeners = this.getActiveGainedListeners(	);
            if (	listeners != null	) {
                // The event object is built only when a listener list exists, so an event with no
                // listeners costs no allocation.
                activeEvent = new ActiveEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IActiveListener listener = (	IActiveListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 activeEvent	);
                }
            }
		} else		if (	eventType == EventType.ONACTIVELOST	 ) {
            Vector listeners = this.getActiveLostListeners(	);
            if (	listeners != null	) {
                // Lost activation uses the same ActiveEvent class as gained activation; only the
                // listener group differs.
                activeEvent = new ActiveEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IActiveListener listener = (	IActiveListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 activeEvent	);
                }
            }
		} else		if (	eventType == EventType.ONBEFOREACTIVELOST	 ) {
            Vector listeners = this.getBeforeActiveLostListeners(	);
            if (	listeners != null	) {
                // The before-lost case gets its own event class and listener interface, dispatched
                // like the others.
                beforeActiveLostEvent = new BeforeActiveLostEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IBeforeActiveLostListener listener = (	IBeforeActiveLostListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 beforeActiveLostEvent	);
                }
            }
		} else		if (	eventType == EventType.ONCONTEXTMENU	 ) {
            Vector listeners = this.getContextMenuListeners(	);
            if (	listeners != null	) {
                // A single ContextMenuEvent is shared by every context menu listener in this
                // dispatch.
                contextMenuEvent = new ContextMenuEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IContextMenuListener listener = (	IContextMenuListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 contextMenuEvent	);
                }
            }
		} else		if (	eventType == EventType.ONCREATE	 ) {
            Vector listeners = this.getCreateListeners(	);
            if (	listeners != null	) {
                // Create listeners receive a CreateEvent built from the same request parameters
                // and application.
                createEvent = new CreateEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    ICreateListener listener = (	ICreateListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 createEvent	);
                }
            }
		} else		if (	eventType == EventType.ONDOUBLECLICK	 ) {
            Vector listeners = this.getDoubleClickListeners(	);
            if (	listeners != null	) {
                // Double-click builds a MouseEvent, as the six mouse branches below do, each from
                // the same parameters.
                mouseEvent = new MouseEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IMouseListener listener = (	IMouseListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 mouseEvent	);
                }
            }
		} else		if (	eventType == EventType.ONDRAGDROP	 ) {
            Vector listeners = this.getDragDropListeners(	);
            if (	listeners != null	) {
                // Drop listeners receive a DragDropEvent; its contents come from the request
                // parameters.
                dragDropEvent = new DragDropEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IDragDropListener listener = (	IDragDropListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 dragDropEvent	);
                }
            }
		} else		if (	eventType == EventType.ONDRAGEND	 ) {
            Vector listeners = this.getDragEndListeners(	);
            if (	listeners != null	) {
                // Drag-end listeners receive a DragEndEvent built the same way.
                dragEndEvent = new DragEndEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IDragEndListener listener = (	IDragEndListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 dragEndEvent	);
                }
            }
		} else		if (	eventType == EventType.ONDRAGSTART	 ) {
            Vector listeners = this.getDragStartListeners(	);
            if (	listeners != null	) {
                // Drag-start listeners receive a DragStartEvent built the same way.
                dragStartEvent = new DragStartEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IDragStartListener listener = (	IDragStartListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 dragStartEvent	);
                }
            }
		} else		if (	eventType == EventType.ONMOUSEDOWN	 ) {
            Vector listeners = this.getMouseDownListeners(	);
            if (	listeners != null	) {
                // Mouse-down builds a fresh MouseEvent; no event object is reused between
                // dispatches.
                mouseEvent = new MouseEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IMouseListener listener = (	IMouseListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 mouseEvent	);
                }
            }
		} else		if (	eventType == EventType.ONMOUSEDRAG	 ) {
            Vector listeners = this.getMouseDragListeners(	);
            if (	listeners != null	) {
                mouseEvent = new MouseEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IMouseListener listener = (	IMouseListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 mouseEvent	);
                }
            }
		} else		if (	eventType == EventType.ONMOUSEMOVE	 ) {
            Vector listeners = this.getMouseMoveListeners(	);
            if (	listeners != null	) {
                mouseEvent = new MouseEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IMouseListener listener = (	IMouseListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 mouseEvent	);
                }
            }
		} else		if (	eventType == EventType.ONMOUSEOUT	 ) {
            Vector listeners = this.getMouseOutListeners(	);
            if (	listeners != null	) {
                mouseEvent = new MouseEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IMouseListener listener = (	IMouseListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 mouseEvent	);
                }
            }
		} else		if (	eventType == EventType.ONMOUSEOVER	 ) {
            Vector listeners = this.getMouseOverListeners(	);
            if (	listeners != null	) {
                mouseEvent = new MouseEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IMouseListener listener = (	IMouseListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 mouseEvent	);
                }
            }
		} else		if (	eventType == EventType.ONMOUSEUP	 ) {
            Vector listeners = this.getMouseUpListeners(	);
            if (	listeners != null	) {
                mouseEvent = new MouseEvent(	eventParameters , app	);
                for (	int ii = 0; ii < listeners.size(	); ii++	) {
                    IMouseListener listener = (	IMouseListener	) listeners.elementAt(	ii	);
                    listener.processEvent(	 mouseEvent	);
                }
            }
		} else
		{
			// Any event type not listed above, including whatever findType returns for unknown
			// text, is passed to Component's handleEvent with the same arguments.
			super.handleEvent(	app , eventParameters	);
		}
	}
}
