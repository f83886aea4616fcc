/*
 * A tree-table component whose state lives entirely in the attributes and child elements of one
 * XML element reached through getElement. Each accessor holds the monitor from getDomLockObject
 * while it reads or writes a single attribute as text. Ints are converted with Integer.parseInt
 * and String.valueOf, booleans with Boolean.valueOf, and the typed values through their findType
 * and toString. Listeners are registered, removed and listed per EventType. addLockedColumn,
 * addColumn and setFooterRow pick insert positions ahead of rows. handleEvent reads the "event"
 * parameter, gives one event object to every listener of that type, and passes any other type to
 * the superclass.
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
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.nfc.events.TreeTableAfterSortEvent;
import com.obnonor.nfc.events.TreeTableCollapseEvent;
import com.obnonor.nfc.events.TreeTableEditEvent;
import com.obnonor.nfc.events.TreeTableExpandEvent;
import com.obnonor.nfc.events.TreeTableFirstExpandEvent;
import com.obnonor.nfc.events.TreeTableSelectEvent;
import com.obnonor.nfc.events.TreeTableSortEvent;
import com.obnonor.nfc.events.TreeTableStateChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.nfc.listeners.ITreeTableAfterSortListener;
import com.obnonor.nfc.listeners.ITreeTableCollapseListener;
import com.obnonor.nfc.listeners.ITreeTableEditListener;
import com.obnonor.nfc.listeners.ITreeTableExpandListener;
import com.obnonor.nfc.listeners.ITreeTableFirstExpandListener;
import com.obnonor.nfc.listeners.ITreeTableSelectListener;
import com.obnonor.nfc.listeners.ITreeTableSortListener;
import com.obnonor.nfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.SelectionModeType;
import com.obnonor.nfc.types.SortType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own, so every property is read from or written to the element each
 * time. The DOM lock is held only for the length of one call. A caller that reads one property and
 * then writes another can therefore see another thread's change in between, unless it synchronizes
 * on getDomLockObject itself.
 */
public class TreeTable extends Component {

	/**
	 * Hands the given element to setElement, and every later accessor works on whatever getElement
	 * then returns. Because this constructor is package-private, only classes in this package can
	 * wrap an element that already exists.
	 */
	TreeTable(Element e) 
		{
		super.setElement(e);
		}				
	/**
	 * Builds a new element with the tag "treeTable" and passes it to the element constructor. No
	 * attributes are set here, so the values the getters see depend on what createElement puts
	 * into the element.
	 */
	public TreeTable() 
		{
		this(createElement("treeTable"));
		} 			
				
	/**
	 * Returns the attribute text with no parsing, so whatever form the colour was stored in comes
	 * back the same.
	 */
	public String getAltBgColor()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("altBgColor");
			}
		} 
	
	public void setAltBgColor(String altBgColor)
		{
		synchronized (getDomLockObject())
			{
			// String.valueOf turns a null argument into the four-character text "null", so
			// setAltBgColor(null) passes "null" to setAttribute rather than clearing the
			// attribute.
			String attrValue = String.valueOf(altBgColor);
			getElement().setAttribute("altBgColor", attrValue);
			}
		} 
				
	
	
				
	/**
	 * Kept separately from fontColor; this getter reads only the altFontColor attribute and does
	 * no parsing.
	 */
	public String getAltFontColor()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("altFontColor");
			}
		} 
	
	public void setAltFontColor(String altFontColor)
		{
		synchronized (getDomLockObject())
			{
			// A null argument is stored as the text "null", the same as in every String setter in
			// this class.
			String attrValue = String.valueOf(altFontColor);
			getElement().setAttribute("altFontColor", attrValue);
			}
		} 
				
	
	
				
	/**
	 * Reads the bgColor attribute, which is separate from altBgColor and highlightBgColor; each of
	 * the three has its own attribute.
	 */
	public String getBgColor()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("bgColor");
			}
		} 
	
	public void setBgColor(String bgColor)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(bgColor);
			getElement().setAttribute("bgColor", attrValue);
			}
		} 
				
	
	
				
	/**
	 * The border colour, corner and width are all kept as raw text. Only borderPosition and
	 * borderStyle are converted to types.
	 */
	public String getBorderColor()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("borderColor");
			}
		} 
	
	public void setBorderColor(String borderColor)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(borderColor);
			getElement().setAttribute("borderColor", attrValue);
			}
		} 
				
	
	
				
	/**
	 * Nothing here checks the stored text against any format; the getter returns exactly what was
	 * last written.
	 */
	public String getBorderCorner()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("borderCorner");
			}
		} 
	
	public void setBorderCorner(String borderCorner)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(borderCorner);
			getElement().setAttribute("borderCorner", attrValue);
			}
		} 
				
	
	
				
	/**
	 * Turns the stored text back into a BorderPositionType through findType. What comes back for
	 * text findType doesn't know, such as "null" written by a null setter argument, is up to that
	 * type.
	 */
	public BorderPositionType getBorderPosition()
		{
		synchronized (getDomLockObject())
			{
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
			}
		} 
	
	public void setBorderPosition(BorderPositionType borderPosition)
		{
		synchronized (getDomLockObject())
			{
			// String.valueOf calls toString on the type, so whatever findType accepts must match
			// that text for a set followed by a get to give back the same value.
			String attrValue = String.valueOf(borderPosition);
			getElement().setAttribute("borderPosition", attrValue);
			}
		} 
				
	
	
				
	/**
	 * Uses the same text-to-type conversion as getBorderPosition, but through
	 * BorderStyleType.findType.
	 */
	public BorderStyleType getBorderStyle()
		{
		synchronized (getDomLockObject())
			{
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
			}
		} 
	
	public void setBorderStyle(BorderStyleType borderStyle)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(borderStyle);
			getElement().setAttribute("borderStyle", attrValue);
			}
		} 
				
	
	
				
	/**
	 * Stored and returned as a String, unlike width and height, so a value such as "2" is never
	 * parsed here.
	 */
	public String getBorderWidth()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("borderWidth");
			}
		} 
	
	public void setBorderWidth(String borderWidth)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(borderWidth);
			getElement().setAttribute("borderWidth", attrValue);
			}
		} 
				
	
	
				
	/**
	 * The element attribute is named "class", not "styleClass"; other code that reads the element
	 * directly must use "class".
	 */
	public String getStyleClass()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("class");
			}
		} 
	
	/**
	 * The parameter is called classID, but it is written unchanged into the "class" attribute, and
	 * a null argument becomes "null".
	 */
	public void setStyleClass(String classID)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(classID);
			getElement().setAttribute("class", attrValue);
			}
		} 
				
	
	
				
	public int getColumnSpan()
		{
		synchronized (getDomLockObject())
			{
			// For example, a stored "2" gives 2. A missing, empty or non-integer value such as
			// "2.0" makes Integer.parseInt throw NumberFormatException, and this getter doesn't
			// catch it.
			String attrValue = getElement().getAttribute("columnSpan");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setColumnSpan(int columnSpan)
		{
		synchronized (getDomLockObject())
			{
			// Any int is written as decimal text with no range check, so setColumnSpan(-1) stores
			// "-1" and getColumnSpan then returns -1.
			String attrValue = String.valueOf(columnSpan);
			getElement().setAttribute("columnSpan", attrValue);
			}
		} 
				
	
	
				
	/**
	 * Converts the cursor attribute through CursorType.findType; the setter stores the type's
	 * toString text.
	 */
	public CursorType getCursor()
		{
		synchronized (getDomLockObject())
			{
			return CursorType.findType(getElement().getAttribute("cursor"));
			}
		} 
	
	public void setCursor(CursorType cursor)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(cursor);
			getElement().setAttribute("cursor", attrValue);
			}
		} 
				
	
	
				
	public boolean getDraggable()
		{
		synchronized (getDomLockObject())
			{
			// Boolean.valueOf returns true only for "true" in any letter case. "TRUE" reads as
			// true, but "yes", "1", empty text or a missing attribute all read as false.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
			}
		} 
	
	public void setDraggable(boolean draggable)
		{
		synchronized (getDomLockObject())
			{
			// String.valueOf on a boolean writes exactly "true" or "false", which the getter reads
			// back unchanged.
			String attrValue = String.valueOf(draggable);
			getElement().setAttribute("draggable", attrValue);
			}
		} 
				
	
	
				
	public boolean getDroppable()
		{
		synchronized (getDomLockObject())
			{
			// Any droppable value other than a case-insensitive "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
			}
		} 
	
	public void setDroppable(boolean droppable)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(droppable);
			getElement().setAttribute("droppable", attrValue);
			}
		} 
				
	
	
				
	public boolean getEnabled()
		{
		synchronized (getDomLockObject())
			{
			// A missing enabled attribute reads as false, so the getter cannot tell "never set"
			// apart from "set to false".
			return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
			}
		} 
	
	public void setEnabled(boolean enabled)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(enabled);
			getElement().setAttribute("enabled", attrValue);
			}
		} 
				
	
	
				
	/**
	 * This flag is a boolean, while horizontalLines and verticalLines are free text; each is a
	 * separate attribute.
	 */
	public boolean getExtendVerticalLines()
		{
		synchronized (getDomLockObject())
			{
			return Boolean.valueOf(getElement().getAttribute("extendVerticalLines")).booleanValue();
			}
		} 
	
	public void setExtendVerticalLines(boolean extendVerticalLines)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(extendVerticalLines);
			getElement().setAttribute("extendVerticalLines", attrValue);
			}
		} 
				
	
	
				
	public int getFlex()
		{
		synchronized (getDomLockObject())
			{
			// flex must hold plain integer text; anything else throws NumberFormatException out of
			// this getter.
			String attrValue = getElement().getAttribute("flex");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setFlex(int flex)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(flex);
			getElement().setAttribute("flex", attrValue);
			}
		} 
				
	
	
				
	public boolean getFocused()
		{
		synchronized (getDomLockObject())
			{
			// Reports only the stored focused attribute; nothing in this class updates it when
			// handleEvent delivers active-gained or active-lost events.
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
			}
		} 
	
	public void setFocused(boolean focused)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(focused);
			getElement().setAttribute("focused", attrValue);
			}
		} 
				
	
	
				
	/**
	 * The four font flags (anti-alias, bold, italic and underline) are separate boolean attributes
	 * and are read the same way.
	 */
	public boolean getFontAntiAlias()
		{
		synchronized (getDomLockObject())
			{
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
			}
		} 
	
	public void setFontAntiAlias(boolean fontAntiAlias)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias", attrValue);
			}
		} 
				
	
	
				
	public boolean getFontBold()
		{
		synchronized (getDomLockObject())
			{
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
			}
		} 
	
	public void setFontBold(boolean fontBold)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(fontBold);
			getElement().setAttribute("fontBold", attrValue);
			}
		} 
				
	
	
				
	/**
	 * The font colour is raw text, independent of altFontColor and highlightFontColor.
	 */
	public String getFontColor()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("fontColor");
			}
		} 
	
	public void setFontColor(String fontColor)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(fontColor);
			getElement().setAttribute("fontColor", attrValue);
			}
		} 
				
	
	
				
	public boolean getFontItalic()
		{
		synchronized (getDomLockObject())
			{
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
			}
		} 
	
	public void setFontItalic(boolean fontItalic)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(fontItalic);
			getElement().setAttribute("fontItalic", attrValue);
			}
		} 
				
	
	
				
	/**
	 * The font name is stored as given, with no check against fonts that are available.
	 */
	public String getFontName()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("fontName");
			}
		} 
	
	public void setFontName(String fontName)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(fontName);
			getElement().setAttribute("fontName", attrValue);
			}
		} 
				
	
	
				
	public int getFontSize()
		{
		synchronized (getDomLockObject())
			{
			// For example, setFontSize(12) stores "12" and this getter returns 12. Text such as
			// "12px" would throw NumberFormatException.
			String attrValue = getElement().getAttribute("fontSize");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setFontSize(int fontSize)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(fontSize);
			getElement().setAttribute("fontSize", attrValue);
			}
		} 
				
	
	
				
	public boolean getFontUnderline()
		{
		synchronized (getDomLockObject())
			{
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
			}
		} 
	
	public void setFontUnderline(boolean fontUnderline)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(fontUnderline);
			getElement().setAttribute("fontUnderline", attrValue);
			}
		} 
				
	
	
				
	/**
	 * GridAlignmentType is shared with vAlign, but the two are read from separate attributes.
	 */
	public GridAlignmentType getHAlign()
		{
		synchronized (getDomLockObject())
			{
			return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
			}
		} 
	
	public void setHAlign(GridAlignmentType hAlign)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(hAlign);
			getElement().setAttribute("hAlign", attrValue);
			}
		} 
				
	
	
				
	public int getHeight()
		{
		synchronized (getDomLockObject())
			{
			// Parsed as an int on every call; a missing height attribute throws
			// NumberFormatException, not a default.
			String attrValue = getElement().getAttribute("height");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setHeight(int height)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(height);
			getElement().setAttribute("height", attrValue);
			}
		} 
				
	
	
				
	/**
	 * hGrabSpace and vGrabSpace are independent booleans, each false unless stored as "true".
	 */
	public boolean getHGrabSpace()
		{
		synchronized (getDomLockObject())
			{
			return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
			}
		} 
	
	public void setHGrabSpace(boolean hGrabSpace)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(hGrabSpace);
			getElement().setAttribute("hGrabSpace", attrValue);
			}
		} 
				
	
	
				
	/**
	 * The highlight colours are raw text, kept apart from bgColor and fontColor.
	 */
	public String getHighlightBgColor()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("highlightBgColor");
			}
		} 
	
	public void setHighlightBgColor(String highlightBgColor)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(highlightBgColor);
			getElement().setAttribute("highlightBgColor", attrValue);
			}
		} 
				
	
	
				
	public String getHighlightFontColor()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("highlightFontColor");
			}
		} 
	
	public void setHighlightFontColor(String highlightFontColor)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(highlightFontColor);
			getElement().setAttribute("highlightFontColor", attrValue);
			}
		} 
				
	
	
				
	/**
	 * Unlike extendVerticalLines, this is free text and is returned without parsing.
	 */
	public String getHorizontalLines()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("horizontalLines");
			}
		} 
	
	public void setHorizontalLines(String horizontalLines)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(horizontalLines);
			getElement().setAttribute("horizontalLines", attrValue);
			}
		} 
				
	
	
				
	/**
	 * Uses the same BehaviorPolicyType as scrollBar, but reads the separate horizontalScrollBar
	 * attribute.
	 */
	public BehaviorPolicyType getHorizontalScrollBar()
		{
		synchronized (getDomLockObject())
			{
			return BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBar"));
			}
		} 
	
	public void setHorizontalScrollBar(BehaviorPolicyType horizontalScrollBar)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(horizontalScrollBar);
			getElement().setAttribute("horizontalScrollBar", attrValue);
			}
		} 
				
	
	
				
	/**
	 * Component ids are what setPopup puts after "#" to form a popup reference. getPopup passes
	 * the text after "#" to findComponent.
	 */
	public String getId()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("id");
			}
		} 
	
	public void setId(String id)
		{
		synchronized (getDomLockObject())
			{
			// setId(null) stores the text "null". A popup set later from this component would then
			// be referenced as "#null".
			String attrValue = String.valueOf(id);
			getElement().setAttribute("id", attrValue);
			}
		} 
				
	
	
				
	/**
	 * The four image attributes (background, closed, leaf and open) are plain strings, returned
	 * exactly as stored.
	 */
	public String getImgBackground()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("imgBackground");
			}
		} 
	
	public void setImgBackground(String imgBackground)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(imgBackground);
			getElement().setAttribute("imgBackground", attrValue);
			}
		} 
				
	
	
				
	public String getImgClosed()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("imgClosed");
			}
		} 
	
	public void setImgClosed(String imgClosed)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(imgClosed);
			getElement().setAttribute("imgClosed", attrValue);
			}
		} 
				
	
	
				
	public String getImgLeaf()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("imgLeaf");
			}
		} 
	
	public void setImgLeaf(String imgLeaf)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(imgLeaf);
			getElement().setAttribute("imgLeaf", attrValue);
			}
		} 
				
	
	
				
	public String getImgOpen()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("imgOpen");
			}
		} 
	
	public void setImgOpen(String imgOpen)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(imgOpen);
			getElement().setAttribute("imgOpen", attrValue);
			}
		} 
				
	
	
				
	public int getKeyMatchReset()
		{
		synchronized (getDomLockObject())
			{
			// keyMatchReset must be integer text; a missing attribute throws NumberFormatException
			// out of this getter.
			String attrValue = getElement().getAttribute("keyMatchReset");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setKeyMatchReset(int keyMatchReset)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(keyMatchReset);
			getElement().setAttribute("keyMatchReset", attrValue);
			}
		} 
				
	
	
				
	public String getMargin()
		{
		synchronized (getDomLockObject())
			{
			// Margin is stored as free text, not parsed into numbers.
			return getElement().getAttribute("margin");
			}
		} 
	
	public void setMargin(String margin)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(margin);
			getElement().setAttribute("margin", attrValue);
			}
		} 
				
	
	
				
	public String getName()
		{
		synchronized (getDomLockObject())
			{
			// The name is separate from the id; getPopup resolves by id, not by name.
			return getElement().getAttribute("name");
			}
		} 
	
	public void setName(String name)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(name);
			getElement().setAttribute("name", attrValue);
			}
		} 
				
	
	
	
	/**
	 * Returns whatever Vector the inherited getEventListeners keeps for ONACTIVEGAINED.
	 * handleEvent treats a null result as no listeners. The lock is released on return, so callers
	 * iterate the Vector without it.
	 */
	public Vector getActiveGainedListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONACTIVEGAINED);
			}
		}

	/**
	 * The parameter type allows only an IActiveListener, which is the type handleEvent casts each
	 * ONACTIVEGAINED entry to.
	 */
	public void addActiveGainedListener(IActiveListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONACTIVEGAINED);
			}
		}

	public void removeActiveGainedListener(IActiveListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			// Removes the listener only from the ONACTIVEGAINED registration; if the same object
			// was added for ONACTIVELOST, it stays there.
			removeEventListener(eventListener, EventType.ONACTIVEGAINED);
			}
		}
	
	
	
	
	
	/**
	 * Shares IActiveListener and ActiveEvent with active-gained, but the registrations are
	 * separate, so one object added to both is called once per event type.
	 */
	public Vector getActiveLostListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONACTIVELOST);
			}
		}

	public void addActiveLostListener(IActiveListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONACTIVELOST);
			}
		}

	public void removeActiveLostListener(IActiveListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONACTIVELOST);
			}
		}
	
	
	
	
	
	/**
	 * handleEvent builds a TreeTableAfterSortEvent for these listeners; they are kept apart from
	 * the ONSORT listeners.
	 */
	public Vector getAfterSortListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONAFTERSORT);
			}
		}

	public void addAfterSortListener(ITreeTableAfterSortListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONAFTERSORT);
			}
		}

	public void removeAfterSortListener(ITreeTableAfterSortListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONAFTERSORT);
			}
		}
	
	
	
	
	
	public Vector getBeforeActiveLostListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
			}
		}

	/**
	 * handleEvent wraps the parameters in a BeforeActiveLostEvent before calling each listener
	 * added here.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONBEFOREACTIVELOST);
			}
		}

	public void removeBeforeActiveLostListener(IBeforeActiveLostListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONBEFOREACTIVELOST);
			}
		}
	
	
	
	
	
	public Vector getCollapseListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONCOLLAPSE);
			}
		}

	/**
	 * Collapse listeners receive a TreeTableCollapseEvent built from the incoming parameters.
	 */
	public void addCollapseListener(ITreeTableCollapseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONCOLLAPSE);
			}
		}

	public void removeCollapseListener(ITreeTableCollapseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONCOLLAPSE);
			}
		}
	
	
	
	
	
	public Vector getContextMenuListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONCONTEXTMENU);
			}
		}

	/**
	 * Context-menu listeners get a ContextMenuEvent; the popup attribute is set separately through
	 * setPopup.
	 */
	public void addContextMenuListener(IContextMenuListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONCONTEXTMENU);
			}
		}

	public void removeContextMenuListener(IContextMenuListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONCONTEXTMENU);
			}
		}
	
	
	
	
	
	public Vector getCreateListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONCREATE);
			}
		}

	/**
	 * Create listeners are dispatched under ONCREATE like every other type here, through
	 * handleEvent.
	 */
	public void addCreateListener(ICreateListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONCREATE);
			}
		}

	public void removeCreateListener(ICreateListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONCREATE);
			}
		}
	
	
	
	
	
	public Vector getDoubleClickListeners()
		{
		synchronized (getDomLockObject())
			{
			// Double-click listeners share IMouseListener and MouseEvent with the mouse down,
			// drag, move, out, over and up registrations, but each EventType keeps its own list.
			return getEventListeners(EventType.ONDOUBLECLICK);
			}
		}

	public void addDoubleClickListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONDOUBLECLICK);
			}
		}

	public void removeDoubleClickListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONDOUBLECLICK);
			}
		}
	
	
	
	
	
	public Vector getDragDropListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONDRAGDROP);
			}
		}

	/**
	 * The three drag registrations (drop, end and start) use separate listener interfaces and
	 * event classes.
	 */
	public void addDragDropListener(IDragDropListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONDRAGDROP);
			}
		}

	public void removeDragDropListener(IDragDropListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONDRAGDROP);
			}
		}
	
	
	
	
	
	public Vector getDragEndListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONDRAGEND);
			}
		}

	public void addDragEndListener(IDragEndListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONDRAGEND);
			}
		}

	public void removeDragEndListener(IDragEndListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONDRAGEND);
			}
		}
	
	
	
	
	
	public Vector getDragStartListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONDRAGSTART);
			}
		}

	public void addDragStartListener(IDragStartListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONDRAGSTART);
			}
		}

	public void removeDragStartListener(IDragStartListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONDRAGSTART);
			}
		}
	
	
	
	
	
	public Vector getEditListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONEDIT);
			}
		}

	/**
	 * Edit listeners receive a TreeTableEditEvent made from the same parameters handleEvent
	 * received.
	 */
	public void addEditListener(ITreeTableEditListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONEDIT);
			}
		}

	public void removeEditListener(ITreeTableEditListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONEDIT);
			}
		}
	
	
	
	
	
	public Vector getExpandListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONEXPAND);
			}
		}

	public void addExpandListener(ITreeTableExpandListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONEXPAND);
			}
		}

	public void removeExpandListener(ITreeTableExpandListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONEXPAND);
			}
		}
	
	
	
	
	
	/**
	 * Registered under ONFIRSTEXPAND, apart from ONEXPAND, so a listener added only to
	 * addExpandListener receives no ONFIRSTEXPAND event.
	 */
	public Vector getFirstExpandListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONFIRSTEXPAND);
			}
		}

	public void addFirstExpandListener(ITreeTableFirstExpandListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONFIRSTEXPAND);
			}
		}

	public void removeFirstExpandListener(ITreeTableFirstExpandListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONFIRSTEXPAND);
			}
		}
	
	
	
	
	
	/**
	 * The key char, key down and key up registrations all take IKeyListener. Each type is
	 * dispatched with its own KeyEvent instance.
	 */
	public Vector getKeyCharListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONKEYCHAR);
			}
		}

	public void addKeyCharListener(IKeyListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONKEYCHAR);
			}
		}

	public void removeKeyCharListener(IKeyListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONKEYCHAR);
			}
		}
	
	
	
	
	
	public Vector getKeyDownListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONKEYDOWN);
			}
		}

	public void addKeyDownListener(IKeyListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONKEYDOWN);
			}
		}

	public void removeKeyDownListener(IKeyListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONKEYDOWN);
			}
		}
	
	
	
	
	
	public Vector getKeyUpListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONKEYUP);
			}
		}

	public void addKeyUpListener(IKeyListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONKEYUP);
			}
		}

	public void removeKeyUpListener(IKeyListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONKEYUP);
			}
		}
	
	
	
	
	
	public Vector getMouseDownListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONMOUSEDOWN);
			}
		}

	/**
	 * Like the other mouse registrations, this only stores the listener; delivery happens when
	 * handleEvent sees ONMOUSEDOWN.
	 */
	public void addMouseDownListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONMOUSEDOWN);
			}
		}

	public void removeMouseDownListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONMOUSEDOWN);
			}
		}
	
	
	
	
	
	public Vector getMouseDragListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONMOUSEDRAG);
			}
		}

	public void addMouseDragListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONMOUSEDRAG);
			}
		}

	public void removeMouseDragListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONMOUSEDRAG);
			}
		}
	
	
	
	
	
	public Vector getMouseMoveListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONMOUSEMOVE);
			}
		}

	public void addMouseMoveListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONMOUSEMOVE);
			}
		}

	public void removeMouseMoveListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONMOUSEMOVE);
			}
		}
	
	
	
	
	
	public Vector getMouseOutListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONMOUSEOUT);
			}
		}

	public void addMouseOutListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONMOUSEOUT);
			}
		}

	public void removeMouseOutListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONMOUSEOUT);
			}
		}
	
	
	
	
	
	public Vector getMouseOverListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONMOUSEOVER);
			}
		}

	public void addMouseOverListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONMOUSEOVER);
			}
		}

	public void removeMouseOverListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONMOUSEOVER);
			}
		}
	
	
	
	
	
	public Vector getMouseUpListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONMOUSEUP);
			}
		}

	public void addMouseUpListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONMOUSEUP);
			}
		}

	public void removeMouseUpListener(IMouseListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONMOUSEUP);
			}
		}
	
	
	
	
	
	/**
	 * Position-change listeners use the scroll-pane listener and event types, not tree-table
	 * specific ones.
	 */
	public Vector getPositionChangeListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONPOSITIONCHANGE);
			}
		}

	public void addPositionChangeListener(IScrollPanePositionChangeListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONPOSITIONCHANGE);
			}
		}

	public void removePositionChangeListener(IScrollPanePositionChangeListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONPOSITIONCHANGE);
			}
		}
	
	
	
	
	
	public Vector getSelectListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONSELECT);
			}
		}

	/**
	 * Select listeners receive a TreeTableSelectEvent; the selection mode itself is the separate
	 * selectionMode attribute.
	 */
	public void addSelectListener(ITreeTableSelectListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONSELECT);
			}
		}

	public void removeSelectListener(ITreeTableSelectListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONSELECT);
			}
		}
	
	
	
	
	
	public Vector getSortListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONSORT);
			}
		}

	/**
	 * ONSORT listeners are separate from after-sort listeners; each is dispatched from its own
	 * block in handleEvent.
	 */
	public void addSortListener(ITreeTableSortListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONSORT);
			}
		}

	public void removeSortListener(ITreeTableSortListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONSORT);
			}
		}
	
	
	
	
	
	public Vector getStateChangeListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONSTATECHANGE);
			}
		}

	/**
	 * State-change listeners receive a TreeTableStateChangeEvent built from the incoming
	 * parameters.
	 */
	public void addStateChangeListener(ITreeTableStateChangeListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(eventListener, EventType.ONSTATECHANGE);
			}
		}

	public void removeStateChangeListener(ITreeTableStateChangeListener eventListener)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(eventListener, EventType.ONSTATECHANGE);
			}
		}
	
	
	
	
	
				
		
	/**
	 * Returns null when the popup attribute is missing, empty, or only "#". Otherwise it returns
	 * whatever findComponent yields for the rest of the text.
	 */
	public Component getPopup()
		{
		synchronized (getDomLockObject())
			{
			// the attribute holds "#" followed by the popup's id
			String attrValue = getElement().getAttribute("popup");
			// The length check needs at least one character after "#", so "#" alone or "" skips
			// the lookup.
			if ((attrValue != null) && (attrValue.length() > 1))
				{
				// For example, "#menu1" passes "menu1" to findComponent. The result is cast to
				// Component, and that cast throws ClassCastException if the result is not one.
				return (Component)findComponent(attrValue.substring(1));
				}
			return null;
			}
		} 
	
	/**
	 * Stores a reference to the popup, not the popup itself. A null popup throws
	 * NullPointerException at getId, before anything is written.
	 */
	public void setPopup(Component popup)
		{
		synchronized (getDomLockObject())
			{
			StringBuffer sb = new StringBuffer ();
			sb.append ("#");
			// StringBuffer.append writes "null" for a null String, so a popup whose getId returns
			// null is stored as "#null".
			sb.append (popup.getId());
			String attrValue = sb.toString();
			getElement().setAttribute("popup", attrValue);
			}	
		} 
	
	
	
				
	public boolean getPopupVisible()
		{
		synchronized (getDomLockObject())
			{
			// Only a case-insensitive "true" counts as visible; a missing attribute reads as
			// false.
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
			}
		} 
	
	public void setPopupVisible(boolean popupVisible)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible", attrValue);
			}
		} 
				
	
	
				
	public boolean getQuickEdit()
		{
		synchronized (getDomLockObject())
			{
			// The quickEdit attribute is read and written here; no method in this class acts on
			// it.
			return Boolean.valueOf(getElement().getAttribute("quickEdit")).booleanValue();
			}
		} 
	
	public void setQuickEdit(boolean quickEdit)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(quickEdit);
			getElement().setAttribute("quickEdit", attrValue);
			}
		} 
				
	
	
				
	public boolean getResizeColumns()
		{
		synchronized (getDomLockObject())
			{
			// resizeColumns and swapColumns are independent boolean attributes.
			return Boolean.valueOf(getElement().getAttribute("resizeColumns")).booleanValue();
			}
		} 
	
	public void setResizeColumns(boolean resizeColumns)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(resizeColumns);
			getElement().setAttribute("resizeColumns", attrValue);
			}
		} 
				
	
	
				
	public int getRowHeight()
		{
		synchronized (getDomLockObject())
			{
			// rowHeight must hold integer text; setRowHeight(20) stores "20", which reads back as
			// 20.
			String attrValue = getElement().getAttribute("rowHeight");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setRowHeight(int rowHeight)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(rowHeight);
			getElement().setAttribute("rowHeight", attrValue);
			}
		} 
				
	
	
				
	public int getRowSpan()
		{
		synchronized (getDomLockObject())
			{
			// rowSpan is parsed the same way as columnSpan; a missing value throws
			// NumberFormatException.
			String attrValue = getElement().getAttribute("rowSpan");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setRowSpan(int rowSpan)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(rowSpan);
			getElement().setAttribute("rowSpan", attrValue);
			}
		} 
				
	
	
				
	public BehaviorPolicyType getScrollBar()
		{
		synchronized (getDomLockObject())
			{
			// The vertical or general scroll policy, in its own attribute apart from
			// horizontalScrollBar, converted through BehaviorPolicyType.findType.
			return BehaviorPolicyType.findType(getElement().getAttribute("scrollBar"));
			}
		} 
	
	public void setScrollBar(BehaviorPolicyType scrollBar)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(scrollBar);
			getElement().setAttribute("scrollBar", attrValue);
			}
		} 
				
	
	
				
	public int getScrollPosHorizontal()
		{
		synchronized (getDomLockObject())
			{
			// Reads back the stored horizontal position. Setting it only writes the attribute and
			// calls no position-change listener.
			String attrValue = getElement().getAttribute("scrollPosHorizontal");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setScrollPosHorizontal(int scrollPosHorizontal)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(scrollPosHorizontal);
			getElement().setAttribute("scrollPosHorizontal", attrValue);
			}
		} 
				
	
	
				
	public int getScrollPosVertical()
		{
		synchronized (getDomLockObject())
			{
			// Vertical position, parsed as an int; negative values written by the setter read back
			// unchanged.
			String attrValue = getElement().getAttribute("scrollPosVertical");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setScrollPosVertical(int scrollPosVertical)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(scrollPosVertical);
			getElement().setAttribute("scrollPosVertical", attrValue);
			}
		} 
				
	
	
				
	public SelectionModeType getSelectionMode()
		{
		synchronized (getDomLockObject())
			{
			// Converts the stored text through SelectionModeType.findType; the setter writes the
			// type's toString.
			return SelectionModeType.findType(getElement().getAttribute("selectionMode"));
			}
		} 
	
	public void setSelectionMode(SelectionModeType selectionMode)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(selectionMode);
			getElement().setAttribute("selectionMode", attrValue);
			}
		} 
				
	
	
				
	public SortType getSortType()
		{
		synchronized (getDomLockObject())
			{
			// Sort type round-trips through SortType.findType and toString in the same way as the
			// other typed attributes.
			return SortType.findType(getElement().getAttribute("sortType"));
			}
		} 
	
	public void setSortType(SortType sortType)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(sortType);
			getElement().setAttribute("sortType", attrValue);
			}
		} 
				
	
	
				
	public boolean getSwapColumns()
		{
		synchronized (getDomLockObject())
			{
			return Boolean.valueOf(getElement().getAttribute("swapColumns")).booleanValue();
			}
		} 
	
	public void setSwapColumns(boolean swapColumns)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(swapColumns);
			getElement().setAttribute("swapColumns", attrValue);
			}
		} 
				
	
	
				
	public String getTabOrder()
		{
		synchronized (getDomLockObject())
			{
			// Tab order is kept as text and is never parsed, unlike the int position attributes.
			return getElement().getAttribute("tabOrder");
			}
		} 
	
	public void setTabOrder(String tabOrder)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(tabOrder);
			getElement().setAttribute("tabOrder", attrValue);
			}
		} 
				
	
	
				
	public String getTooltip()
		{
		synchronized (getDomLockObject())
			{
			// Returned as stored; a null argument to the setter leaves the text "null".
			return getElement().getAttribute("tooltip");
			}
		} 
	
	public void setTooltip(String tooltip)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(tooltip);
			getElement().setAttribute("tooltip", attrValue);
			}
		} 
				
	
	
				
	public String getTreeLines()
		{
		synchronized (getDomLockObject())
			{
			// treeLines is free text, like horizontalLines and verticalLines.
			return getElement().getAttribute("treeLines");
			}
		} 
	
	public void setTreeLines(String treeLines)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(treeLines);
			getElement().setAttribute("treeLines", attrValue);
			}
		} 
				
	
	
				
	public GridAlignmentType getVAlign()
		{
		synchronized (getDomLockObject())
			{
			// Shares GridAlignmentType with hAlign, but reads the separate vAlign attribute.
			return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
			}
		} 
	
	public void setVAlign(GridAlignmentType vAlign)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(vAlign);
			getElement().setAttribute("vAlign", attrValue);
			}
		} 
				
	
	
				
	public String getVerticalLines()
		{
		synchronized (getDomLockObject())
			{
			return getElement().getAttribute("verticalLines");
			}
		} 
	
	public void setVerticalLines(String verticalLines)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(verticalLines);
			getElement().setAttribute("verticalLines", attrValue);
			}
		} 
				
	
	
				
	public boolean getVGrabSpace()
		{
		synchronized (getDomLockObject())
			{
			return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
			}
		} 
	
	public void setVGrabSpace(boolean vGrabSpace)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(vGrabSpace);
			getElement().setAttribute("vGrabSpace", attrValue);
			}
		} 
				
	
	
				
	public boolean getVisible()
		{
		synchronized (getDomLockObject())
			{
			// A missing visible attribute reads as false, the same as every boolean getter here.
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
			}
		} 
	
	public void setVisible(boolean visible)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(visible);
			getElement().setAttribute("visible", attrValue);
			}
		} 
				
	
	
				
	public int getWidth()
		{
		synchronized (getDomLockObject())
			{
			// Width, x and y are all parsed with Integer.parseInt and throw NumberFormatException
			// on missing or non-integer text.
			String attrValue = getElement().getAttribute("width");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setWidth(int width)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(width);
			getElement().setAttribute("width", attrValue);
			}
		} 
				
	
	
				
	public int getX()
		{
		synchronized (getDomLockObject())
			{
			// x is stored as decimal text; setX(-5) writes "-5", which reads back as -5.
			String attrValue = getElement().getAttribute("x");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setX(int x)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(x);
			getElement().setAttribute("x", attrValue);
			}
		} 
				
	
	
				
	public int getY()
		{
		synchronized (getDomLockObject())
			{
			// Reads the y attribute with the same parse rules as x.
			String attrValue = getElement().getAttribute("y");
			return Integer.parseInt(attrValue);
			}
		} 
	
	public void setY(int y)
		{
		synchronized (getDomLockObject())
			{
			String attrValue = String.valueOf(y);
			getElement().setAttribute("y", attrValue);
			}
		} 
				
	
	
	
				
		
	/**
	 * Picks the LockedColumn children out of getChildren, keeping their child order. It returns
	 * null both when there are no children at all and when none of them is a LockedColumn, so
	 * callers never receive an empty array.
	 */
	public LockedColumn[] getLockedColumns()
		{
		synchronized (getDomLockObject())
			{
			Component[] children = getChildren ();
			if (children != null)
				{
				Vector v = new Vector <>();
				for (int x = 0; x < children.length; x++)
					{
					if (children [x] instanceof LockedColumn)
						{
						v.addElement (children [x]);
						}
					}
				// member stays null when the Vector is empty, which is why getLockedColumn and
				// removeLockedColumn(int) throw NullPointerException if there are no locked
				// columns.
				LockedColumn member[] = null;
				if (v.size() > 0)
					{
					// The copy keeps the Vector's order, which is the order in getChildren.
					member = new LockedColumn [v.size()];
					for (int x = 0; x < member.length; x++)
						{
						member [x] = (LockedColumn)v.elementAt (x);
						}
					}
				return member;
				}
			return null;
			}
		}

	/**
	 * x counts locked columns only. With children [Column, LockedColumn, Row, LockedColumn],
	 * getLockedColumn(1) returns the child at position 3. An index outside the range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public LockedColumn getLockedColumn(int x)
		{
		synchronized (getDomLockObject())
			{
			// Re-entering the same lock through getLockedColumns is allowed, because Java monitors
			// are reentrant.
			LockedColumn[] members = getLockedColumns ();
			return members [x];
			}
		}

	/**
	 * Takes a snapshot array first and removes from that, so each removal cannot shift the entries
	 * still to be visited. With no locked columns it does nothing.
	 */
	public void removeAllLockedColumns()
		{
		synchronized (getDomLockObject())
			{
			LockedColumn[] members = getLockedColumns ();
			if (members != null)
				{
				for (int x = 0; x < members.length; x++)
					{
					super.remove (members [x]);
					}
				}
			}
		}

	/**
	 * Resolves the index the same way as getLockedColumn, so the same NullPointerException and
	 * out-of-range cases apply.
	 */
	public void removeLockedColumn(int x)
		{
		synchronized (getDomLockObject())
			{
			super.remove(getLockedColumns()[x]);
			}
		}

	public void addLockedColumn(LockedColumn component)
		{
		synchronized (getDomLockObject())
			{
			// locked columns go before the first column, footer row or row
			int index = 0;
			Component[] children = getChildren ();
			if (children != null)
				{
				int x;
				// Stops at the first Column, FooterRow or Row. If none is found, x ends at
				// children.length, so the new element goes last.
				for (x = 0; x < children.length; x++)
					{
					Component test = children[x];
					if ((test instanceof Column) || (test instanceof FooterRow) || (test instanceof Row))
						{
						break;
						}
					}
				// For example, with children [LockedColumn, Column, Row] the loop stops at 1. The
				// new locked column lands after the existing one and before the Column.
				index = x;
				}
			// Inserts straight into the element's child list at a position counted in getChildren,
			// rather than calling the inherited add.
			getElement().insertChildAt(index, component.getElement());
			}
		}

	public void removeLockedColumn(LockedColumn component)
		{
		synchronized (getDomLockObject())
			{
			// Removes by identity through the inherited remove, whatever position the component
			// holds.
			super.remove (component);
			}
		}


	
				
		
	/**
	 * Gathers the Column children in child order. Like getLockedColumns, it returns null instead
	 * of an empty array.
	 */
	public Column[] getColumns()
		{
		synchronized (getDomLockObject())
			{
			Component[] children = getChildren ();
			if (children != null)
				{
				Vector v = new Vector <>();
				for (int x = 0; x < children.length; x++)
					{
					if (children [x] instanceof Column)
						{
						v.addElement (children [x]);
						}
					}
				Column member[] = null;
				if (v.size() > 0)
					{
					member = new Column [v.size()];
					for (int x = 0; x < member.length; x++)
						{
						member [x] = (Column)v.elementAt (x);
						}
					}
				return member;
				}
			return null;
			}
		}

	/**
	 * x counts Column children only. With no columns, members is null and this throws
	 * NullPointerException.
	 */
	public Column getColumn(int x)
		{
		synchronized (getDomLockObject())
			{
			Column[] members = getColumns ();
			return members [x];
			}
		}

	/**
	 * Removes from a snapshot taken before the first removal, so every Column found at the start
	 * is removed.
	 */
	public void removeAllColumns()
		{
		synchronized (getDomLockObject())
			{
			Column[] members = getColumns ();
			if (members != null)
				{
				for (int x = 0; x < members.length; x++)
					{
					super.remove (members [x]);
					}
				}
			}
		}

	/**
	 * Index-based removal among columns only; the overload taking a Column removes by reference
	 * instead.
	 */
	public void removeColumn(int x)
		{
		synchronized (getDomLockObject())
			{
			super.remove(getColumns()[x]);
			}
		}

	public void addColumn(Column component)
		{
		synchronized (getDomLockObject())
			{
			// columns go before the first footer row or row
			int index = 0;
			Component[] children = getChildren ();
			if (children != null)
				{
				int x;
				// Locked columns are not a stop point here, so the new column is placed after them
				// and after existing columns that come before the first footer row or row.
				for (x = 0; x < children.length; x++)
					{
					Component test = children[x];
					if ((test instanceof FooterRow) || (test instanceof Row))
						{
						break;
						}
					}
				// For example, with children [LockedColumn, Column, FooterRow, Row] the loop stops
				// at 2, so the new column becomes the second Column, just before the FooterRow.
				index = x;
				}
			getElement().insertChildAt(index, component.getElement());
			}
		}

	public void removeColumn(Column component)
		{
		synchronized (getDomLockObject())
			{
			super.remove (component);
			}
		}


	
	
				
		
	/**
	 * Returns the first FooterRow child, or null when there is none or getChildren returns null.
	 */
	public FooterRow getFooterRow()
		{
		synchronized (getDomLockObject())
			{
			Component[] children = getChildren ();
			if (children != null)
				{
				for (int x = 0; x < children.length; x++)
					{
					if (children [x] instanceof FooterRow)
						{
						return (FooterRow)children [x];
						}
					}
				}
			return null;
			}
		}
	
	public void setFooterRow(FooterRow member)
		{
		synchronized (getDomLockObject())
			{
			// an existing footer row is replaced
			Component[] children = getChildren ();
			if (children != null)
				{
				for (int x = 0; x < children.length; x++)
					{
					if (children [x] instanceof FooterRow)
						{
						// Only the first FooterRow found is replaced, and replaceComponent does
						// the swap. Returning right away skips the insert below, so the table
						// never gains a second footer row through this method.
						replaceComponent (children [x], member);
						return;
						}
					}
				}
			// otherwise it is inserted before the first row
			int index = 0;
			// Reads the children again so the insert position is worked out from the current list.
			children = getChildren ();
			if (children != null)
				{
				int x;
				for (x = 0; x < children.length; x++)
					{
					Component test = children[x];
					if (test instanceof Row)
						{
						break;
						}
					}
				// For example, with children [LockedColumn, Column, Row, Row] the loop stops at 2,
				// so the footer row is inserted between the last Column and the first Row.
				index = x;
				}
			// A null member throws NullPointerException here, at getElement, when no footer row
			// exists yet.
			getElement().insertChildAt(index, member.getElement());
			}
		}

	/**
	 * Removes exactly the given component; it does not look up the current footer row.
	 */
	public void removeFooterRow(FooterRow component)
		{
		synchronized (getDomLockObject())
			{
			super.remove (component);
			}
		}


	
				
		
	/**
	 * Gathers the Row children in child order and returns null when there are none.
	 */
	public Row[] getRows()
		{
		synchronized (getDomLockObject())
			{
			Component[] children = getChildren ();
			if (children != null)
				{
				Vector v = new Vector <>();
				for (int x = 0; x < children.length; x++)
					{
					if (children [x] instanceof Row)
						{
						v.addElement (children [x]);
						}
					}
				Row member[] = null;
				if (v.size() > 0)
					{
					member = new Row [v.size()];
					for (int x = 0; x < member.length; x++)
						{
						member [x] = (Row)v.elementAt (x);
						}
					}
				return member;
				}
			return null;
			}
		}

	/**
	 * Row indexes skip columns and the footer row, so getRow(0) is the first Row child wherever it
	 * sits.
	 */
	public Row getRow(int x)
		{
		synchronized (getDomLockObject())
			{
			Row[] members = getRows ();
			return members [x];
			}
		}

	/**
	 * Iterates a snapshot array, so removing rows cannot make the loop skip any.
	 */
	public void removeAllRows()
		{
		synchronized (getDomLockObject())
			{
			Row[] members = getRows ();
			if (members != null)
				{
				for (int x = 0; x < members.length; x++)
					{
					super.remove (members [x]);
					}
				}
			}
		}

	public void removeRow(int x)
		{
		synchronized (getDomLockObject())
			{
			// With no rows, getRows() is null and indexing it throws NullPointerException.
			super.remove(getRows()[x]);
			}
		}

	/**
	 * Rows go through the inherited add, with no position worked out here. The other add methods
	 * choose positions ahead of the first Row so that rows stay after them.
	 */
	public void addRow(Row component)
		{
		synchronized (getDomLockObject())
			{
			super.add (component);
			}
		}

	public void removeRow(Row component)
		{
		synchronized (getDomLockObject())
			{
			super.remove (component);
			}
		}


	
					
/**
 * Dispatches one incoming event. It reads the "event" parameter, and for a type handled here it
 * builds a single event object and calls each registered listener in Vector order. It then returns
 * without calling the superclass, even when no listener is registered. Only types not matched here
 * reach super.handleEvent.
 */
public void handleEvent(Application app, IEventParameters parms)
{
com.obnonor.nfc.listeners.IActiveListener listener = null;
com.obnonor.nfc.events.ActiveEvent activeEvent = null;

// The type is looked up from the "event" parameter; each later block repeats the lookup from the
// same parameter before comparing.
com.obnonor.nfc.types.EventType eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONACTIVEGAINED)
{
	Vector eventVector = getActiveGainedListeners();
	
	// A null Vector means no listener is registered; no event object is built, but the return
	// below still runs.
	if (eventVector != null)
		{
		// One ActiveEvent is shared by all the listeners in this loop, so a listener that changes
		// it affects those called after it.
		activeEvent = new ActiveEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			// The cast holds for listeners added through addActiveGainedListener, whose parameter
			// type is IActiveListener.
			listener = (com.obnonor.nfc.listeners.IActiveListener)eventVector.elementAt(i);
			// An exception thrown by a listener leaves this loop and handleEvent, so later
			// listeners for the same event are not called.
			listener.processEvent(activeEvent);
			}	
		}
	// Returning here keeps super.handleEvent from also seeing this event.
	return ;
}

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

// Uses the same IActiveListener type and the same activeEvent variable as the block above, but
// with a fresh ActiveEvent.
if (eventType == com.obnonor.nfc.types.EventType.ONACTIVELOST)
{
	Vector eventVector = getActiveLostListeners();
	
	if (eventVector != null)
		{
		activeEvent = new ActiveEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			listener = (com.obnonor.nfc.listeners.IActiveListener)eventVector.elementAt(i);
			listener.processEvent(activeEvent);
			}	
		}
	return ;
}

// Each block declares its own typed locals just before its check, so the casts match the interface
// its add method accepts.
com.obnonor.nfc.listeners.ITreeTableAfterSortListener afterSortListener = null;
com.obnonor.nfc.events.TreeTableAfterSortEvent treeTableAfterSortEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONAFTERSORT)
{
	Vector eventVector = getAfterSortListeners();
	
	if (eventVector != null)
		{
		// Built only when listeners exist, so an after-sort event with no listeners costs no
		// allocation.
		treeTableAfterSortEvent = new TreeTableAfterSortEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			afterSortListener = (com.obnonor.nfc.listeners.ITreeTableAfterSortListener)eventVector.elementAt(i);
			afterSortListener.processEvent(treeTableAfterSortEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IBeforeActiveLostListener beforeActiveLostListener = null;
com.obnonor.nfc.events.BeforeActiveLostEvent beforeActiveLostEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONBEFOREACTIVELOST)
{
	Vector eventVector = getBeforeActiveLostListeners();
	
	if (eventVector != null)
		{
		// The listener list is fetched under the DOM lock, but the listeners are called after that
		// lock is released.
		beforeActiveLostEvent = new BeforeActiveLostEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			beforeActiveLostListener = (com.obnonor.nfc.listeners.IBeforeActiveLostListener)eventVector.elementAt(i);
			beforeActiveLostListener.processEvent(beforeActiveLostEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.ITreeTableCollapseListener collapseListener = null;
com.obnonor.nfc.events.TreeTableCollapseEvent treeTableCollapseEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONCOLLAPSE)
{
	Vector eventVector = getCollapseListeners();
	
	if (eventVector != null)
		{
		// Collapse events follow the same pattern: fetch the list, build one event, call each
		// listener, return.
		treeTableCollapseEvent = new TreeTableCollapseEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			collapseListener = (com.obnonor.nfc.listeners.ITreeTableCollapseListener)eventVector.elementAt(i);
			collapseListener.processEvent(treeTableCollapseEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IContextMenuListener contextMenuListener = null;
com.obnonor.nfc.events.ContextMenuEvent contextMenuEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONCONTEXTMENU)
{
	Vector eventVector = getContextMenuListeners();
	
	if (eventVector != null)
		{
		// The ContextMenuEvent is built from the same parms and app given to handleEvent.
		contextMenuEvent = new ContextMenuEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			contextMenuListener = (com.obnonor.nfc.listeners.IContextMenuListener)eventVector.elementAt(i);
			contextMenuListener.processEvent(contextMenuEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.ICreateListener createListener = null;
com.obnonor.nfc.events.CreateEvent createEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONCREATE)
{
	Vector eventVector = getCreateListeners();
	
	if (eventVector != null)
		{
		// A create event is handled here, not in the superclass, once its type matches, whether or
		// not listeners exist.
		createEvent = new CreateEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			createListener = (com.obnonor.nfc.listeners.ICreateListener)eventVector.elementAt(i);
			createListener.processEvent(createEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IMouseListener doubleClickListener = null;
com.obnonor.nfc.events.MouseEvent mouseEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONDOUBLECLICK)
{
	Vector eventVector = getDoubleClickListeners();
	
	if (eventVector != null)
		{
		// Double-click uses the general MouseEvent class, the same one the mouse down, drag, move,
		// out, over and up blocks build.
		mouseEvent = new MouseEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			doubleClickListener = (com.obnonor.nfc.listeners.IMouseListener)eventVector.elementAt(i);
			doubleClickListener.processEvent(mouseEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IDragDropListener dragDropListener = null;
com.obnonor.nfc.events.DragDropEvent dragDropEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONDRAGDROP)
{
	Vector eventVector = getDragDropListeners();
	
	if (eventVector != null)
		{
		// Each drag type builds its own event class: DragDropEvent here, and DragEndEvent and
		// DragStartEvent below.
		dragDropEvent = new DragDropEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			dragDropListener = (com.obnonor.nfc.listeners.IDragDropListener)eventVector.elementAt(i);
			dragDropListener.processEvent(dragDropEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IDragEndListener dragEndListener = null;
com.obnonor.nfc.events.DragEndEvent dragEndEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONDRAGEND)
{
	Vector eventVector = getDragEndListeners();
	
	if (eventVector != null)
		{
		dragEndEvent = new DragEndEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			dragEndListener = (com.obnonor.nfc.listeners.IDragEndListener)eventVector.elementAt(i);
			dragEndListener.processEvent(dragEndEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IDragStartListener dragStartListener = null;
com.obnonor.nfc.events.DragStartEvent dragStartEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONDRAGSTART)
{
	Vector eventVector = getDragStartListeners();
	
	if (eventVector != null)
		{
		dragStartEvent = new DragStartEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			dragStartListener = (com.obnonor.nfc.listeners.IDragStartListener)eventVector.elementAt(i);
			dragStartListener.processEvent(dragStartEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.ITreeTableEditListener editListener = null;
com.obnonor.nfc.events.TreeTableEditEvent treeTableEditEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONEDIT)
{
	Vector eventVector = getEditListeners();
	
	if (eventVector != null)
		{
		// The edit event gets the full parameter set; reading the edited values is left to
		// TreeTableEditEvent.
		treeTableEditEvent = new TreeTableEditEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			editListener = (com.obnonor.nfc.listeners.ITreeTableEditListener)eventVector.elementAt(i);
			editListener.processEvent(treeTableEditEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.ITreeTableExpandListener expandListener = null;
com.obnonor.nfc.events.TreeTableExpandEvent treeTableExpandEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONEXPAND)
{
	Vector eventVector = getExpandListeners();
	
	if (eventVector != null)
		{
		// ONEXPAND and ONFIRSTEXPAND are matched separately, so each reaches only the listeners
		// registered for it.
		treeTableExpandEvent = new TreeTableExpandEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			expandListener = (com.obnonor.nfc.listeners.ITreeTableExpandListener)eventVector.elementAt(i);
			expandListener.processEvent(treeTableExpandEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.ITreeTableFirstExpandListener firstExpandListener = null;
com.obnonor.nfc.events.TreeTableFirstExpandEvent treeTableFirstExpandEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONFIRSTEXPAND)
{
	Vector eventVector = getFirstExpandListeners();
	
	if (eventVector != null)
		{
		treeTableFirstExpandEvent = new TreeTableFirstExpandEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			firstExpandListener = (com.obnonor.nfc.listeners.ITreeTableFirstExpandListener)eventVector.elementAt(i);
			firstExpandListener.processEvent(treeTableFirstExpandEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IKeyListener keyCharListener = null;
com.obnonor.nfc.events.KeyEvent keyEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONKEYCHAR)
{
	Vector eventVector = getKeyCharListeners();
	
	if (eventVector != null)
		{
		// The key char, key down and key up blocks each build a separate KeyEvent, so listeners
		// registered for more than one key type get a different object each time.
		keyEvent = new KeyEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			keyCharListener = (com.obnonor.nfc.listeners.IKeyListener)eventVector.elementAt(i);
			keyCharListener.processEvent(keyEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IKeyListener keyDownListener = null;
com.obnonor.nfc.events.KeyEvent keyDownEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONKEYDOWN)
{
	Vector eventVector = getKeyDownListeners();
	
	if (eventVector != null)
		{
		keyDownEvent = new KeyEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			keyDownListener = (com.obnonor.nfc.listeners.IKeyListener)eventVector.elementAt(i);
			keyDownListener.processEvent(keyDownEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IKeyListener keyUpListener = null;
com.obnonor.nfc.events.KeyEvent keyUpEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONKEYUP)
{
	Vector eventVector = getKeyUpListeners();
	
	if (eventVector != null)
		{
		keyUpEvent = new KeyEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			keyUpListener = (com.obnonor.nfc.listeners.IKeyListener)eventVector.elementAt(i);
			keyUpListener.processEvent(keyUpEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IMouseListener mouseDownListener = null;
com.obnonor.nfc.events.MouseEvent mouseDownEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEDOWN)
{
	Vector eventVector = getMouseDownListeners();
	
	if (eventVector != null)
		{
		// Each mouse block gets its listeners by its own EventType, so a listener added only for
		// mouse down is never called for mouse up.
		mouseDownEvent = new MouseEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			mouseDownListener = (com.obnonor.nfc.listeners.IMouseListener)eventVector.elementAt(i);
			mouseDownListener.processEvent(mouseDownEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IMouseListener mouseDragListener = null;
com.obnonor.nfc.events.MouseEvent mouseDragEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEDRAG)
{
	Vector eventVector = getMouseDragListeners();
	
	if (eventVector != null)
		{
		mouseDragEvent = new MouseEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			mouseDragListener = (com.obnonor.nfc.listeners.IMouseListener)eventVector.elementAt(i);
			mouseDragListener.processEvent(mouseDragEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IMouseListener mouseMoveListener = null;
com.obnonor.nfc.events.MouseEvent mouseMoveEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEMOVE)
{
	Vector eventVector = getMouseMoveListeners();
	
	if (eventVector != null)
		{
		mouseMoveEvent = new MouseEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			mouseMoveListener = (com.obnonor.nfc.listeners.IMouseListener)eventVector.elementAt(i);
			mouseMoveListener.processEvent(mouseMoveEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IMouseListener mouseOutListener = null;
com.obnonor.nfc.events.MouseEvent mouseOutEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEOUT)
{
	Vector eventVector = getMouseOutListeners();
	
	if (eventVector != null)
		{
		mouseOutEvent = new MouseEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			mouseOutListener = (com.obnonor.nfc.listeners.IMouseListener)eventVector.elementAt(i);
			mouseOutListener.processEvent(mouseOutEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IMouseListener mouseOverListener = null;
com.obnonor.nfc.events.MouseEvent mouseOverEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEOVER)
{
	Vector eventVector = getMouseOverListeners();
	
	if (eventVector != null)
		{
		mouseOverEvent = new MouseEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			mouseOverListener = (com.obnonor.nfc.listeners.IMouseListener)eventVector.elementAt(i);
			mouseOverListener.processEvent(mouseOverEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IMouseListener mouseUpListener = null;
com.obnonor.nfc.events.MouseEvent mouseUpEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONMOUSEUP)
{
	Vector eventVector = getMouseUpListeners();
	
	if (eventVector != null)
		{
		mouseUpEvent = new MouseEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			mouseUpListener = (com.obnonor.nfc.listeners.IMouseListener)eventVector.elementAt(i);
			mouseUpListener.processEvent(mouseUpEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.IScrollPanePositionChangeListener positionChangeListener = null;
com.obnonor.nfc.events.ScrollPanePositionChangeEvent scrollPanePositionChangeEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONPOSITIONCHANGE)
{
	Vector eventVector = getPositionChangeListeners();
	
	if (eventVector != null)
		{
		// A position change is delivered to listeners only; scrollPosHorizontal and
		// scrollPosVertical are not updated by this block.
		scrollPanePositionChangeEvent = new ScrollPanePositionChangeEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			positionChangeListener = (com.obnonor.nfc.listeners.IScrollPanePositionChangeListener)eventVector.elementAt(i);
			positionChangeListener.processEvent(scrollPanePositionChangeEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.ITreeTableSelectListener selectListener = null;
com.obnonor.nfc.events.TreeTableSelectEvent treeTableSelectEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONSELECT)
{
	Vector eventVector = getSelectListeners();
	
	if (eventVector != null)
		{
		// A select event builds a TreeTableSelectEvent for each dispatch; nothing here changes
		// attributes based on it.
		treeTableSelectEvent = new TreeTableSelectEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			selectListener = (com.obnonor.nfc.listeners.ITreeTableSelectListener)eventVector.elementAt(i);
			selectListener.processEvent(treeTableSelectEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.ITreeTableSortListener sortListener = null;
com.obnonor.nfc.events.TreeTableSortEvent treeTableSortEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONSORT)
{
	Vector eventVector = getSortListeners();
	
	if (eventVector != null)
		{
		// ONSORT is checked before ONSTATECHANGE, but since a single type is compared against each
		// value, the order of these blocks doesn't change which one runs.
		treeTableSortEvent = new TreeTableSortEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			sortListener = (com.obnonor.nfc.listeners.ITreeTableSortListener)eventVector.elementAt(i);
			sortListener.processEvent(treeTableSortEvent);
			}	
		}
	return ;
}

com.obnonor.nfc.listeners.ITreeTableStateChangeListener stateChangeListener = null;
com.obnonor.nfc.events.TreeTableStateChangeEvent treeTableStateChangeEvent = null;

eventType = com.obnonor.nfc.types.EventType.findType(parms.getParameter("event"));

if (eventType == com.obnonor.nfc.types.EventType.ONSTATECHANGE)
{
	Vector eventVector = getStateChangeListeners();
	
	if (eventVector != null)
		{
		// State-change is the last type handled here; a type that matches none of the blocks falls
		// through to the superclass below.
		treeTableStateChangeEvent = new TreeTableStateChangeEvent(parms, app);
		for (int i=0; i < eventVector.size(); i++)
			{
			stateChangeListener = (com.obnonor.nfc.listeners.ITreeTableStateChangeListener)eventVector.elementAt(i);
			stateChangeListener.processEvent(treeTableStateChangeEvent);
			}	
		}
	return ;
}

// Reached only when the event type matched none of the blocks above, so the inherited handling
// applies to every type this class doesn't dispatch itself.
super.handleEvent(app, parms);

}
	}
