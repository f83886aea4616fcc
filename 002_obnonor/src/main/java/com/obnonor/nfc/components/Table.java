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

public class Table extends Component {
	/**
	 * Create component from a pre-created DOM element
	 */
	Table(Element tableElement) {
		// This constructor wraps an existing element, so the attributes and children come from
		// that element. Nothing is set or checked here.
		super.setElement(tableElement);
	}
	/**
	 * Create new component and create an empty DOM element to
	 * represent it
	 */
	public Table() {
		// Creates a fresh element named "table" with no attributes set, so the int getters throw
		// and the boolean getters return false until a value is written.
		this(Component.createElement("table"));
	}
/**
 * The alternate background color
 */
public String getAltBgColor() {
	
// Every accessor in this class holds the DOM lock while it touches the element, so its attribute
// reads and writes do not interleave with other code that locks the same object.
synchronized (getDomLockObject())
{
return getElement().getAttribute("altBgColor");
}}
/**
 * The alternate background color
 */
public void setAltBgColor(String altBgColor) {
	
synchronized (getDomLockObject())
{
// String.valueOf on a null String gives the text "null", so passing null stores that text instead
// of clearing the attribute. This applies to every String and typed setter here.
String text=String.valueOf(altBgColor);
getElement().setAttribute("altBgColor",text);
}}
/**
 * The alternate font color
 */
public String getAltFontColor() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("altFontColor");
}}
/**
 * The alternate font color
 */
public void setAltFontColor(String altFontColor) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(altFontColor);
getElement().setAttribute("altFontColor",text);
}}
/**
 * The background image or gradient-style background fill
 */
public String getBgColor() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("bgColor");
}}
/**
 * The background image or gradient-style background fill
 */
public void setBgColor(String bgColor) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(bgColor);
getElement().setAttribute("bgColor",text);
}}
/**
 * Part of the px color quad description: BorderPosition
 */
public String getBorderColor() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("borderColor");
}}
/**
 * Part of the px color quad description: BorderPosition
 */
public void setBorderColor(String borderColor) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(borderColor);
getElement().setAttribute("borderColor",text);
}}
/**
 * The 4 corner sizes, expressed in a list separated with spaces. First top left, then top right, bottom right, then bottom left
 */
public String getBorderCorner() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("borderCorner");
}}
/**
 * The 4 corner sizes, expressed in a list separated with spaces. First top left, then top right, bottom right, then bottom left
 */
public void setBorderCorner(String borderCorner) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(borderCorner);
getElement().setAttribute("borderCorner",text);
}}
/**
 * Indicate where to position the border line
 */
public BorderPositionType getBorderPosition() {
	
synchronized (getDomLockObject())
{
// findType maps the stored text back to a type. The setter stores String.valueOf of the value, so
// the text form of the type must be what findType accepts.
return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
}}
/**
 * Indicate where to position the border line
 */
public void setBorderPosition(BorderPositionType borderPosition) {
	
synchronized (getDomLockObject())
{
// A null value is stored as the text "null", which getBorderPosition then passes to findType.
String text=String.valueOf(borderPosition);
getElement().setAttribute("borderPosition",text);
}}
public BorderStyleType getBorderStyle() {
	
synchronized (getDomLockObject())
{
return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
}}
public void setBorderStyle(BorderStyleType borderStyle) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(borderStyle);
getElement().setAttribute("borderStyle",text);
}}
public String getBorderWidth() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("borderWidth");
}}
public void setBorderWidth(String borderWidth) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(borderWidth);
getElement().setAttribute("borderWidth",text);
}}
/**
 * Class to use for the component - a list of classname, user defined
 */
public String getStyleClass() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("class");
}}
/**
 * Class to use for the component - a list of classname, user defined
 */
public void setStyleClass(String styleClass) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(styleClass);
getElement().setAttribute("class",text);
}}
public int getColumnSpan() {
	
synchronized (getDomLockObject())
{
// Integer.parseInt throws NumberFormatException when the attribute is absent or is not a decimal
// int. No default is supplied. Example: "2" reads as 2, while an empty value throws.
return Integer.parseInt(getElement().getAttribute("columnSpan"));
}}
public void setColumnSpan(int columnSpan) {
	
synchronized (getDomLockObject())
{
// Written in decimal with a minus sign for negatives. Example: -1 is stored as "-1" and parses
// back to -1.
String text=String.valueOf(columnSpan);
getElement().setAttribute("columnSpan",text);
}}
/**
 * The shape of the cursor when hovering over the component
 */
public CursorType getCursor() {
	
synchronized (getDomLockObject())
{
return CursorType.findType(getElement().getAttribute("cursor"));
}}
/**
 * The shape of the cursor when hovering over the component
 */
public void setCursor(CursorType cursor) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(cursor);
getElement().setAttribute("cursor",text);
}}
/**
 * Indicate if drag-drop from this component is allowed
 */
public boolean getDraggable() {
	
synchronized (getDomLockObject())
{
// Boolean.valueOf returns true only for "true" in any letter case. An absent attribute or any
// other text reads as false. Example: "TRUE" reads as true and "yes" reads as false.
return Boolean.valueOf(getElement().getAttribute("draggable"));
}}
/**
 * Indicate if drag-drop from this component is allowed
 */
public void setDraggable(boolean draggable) {
	
synchronized (getDomLockObject())
{
// Always writes "true" or "false", which the getter reads back unchanged.
String text=String.valueOf(draggable);
getElement().setAttribute("draggable",text);
}}
/**
 * Indicate if drag-drop to this component is allowed
 */
public boolean getDroppable() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("droppable"));
}}
/**
 * Indicate if drag-drop to this component is allowed
 */
public void setDroppable(boolean droppable) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(droppable);
getElement().setAttribute("droppable",text);
}}
public boolean getEnabled() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("enabled"));
}}
public void setEnabled(boolean enabled) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(enabled);
getElement().setAttribute("enabled",text);
}}
/**
 * Extend vertical line
 */
public boolean getExtendVerticalLines() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("extendVerticalLines"));
}}
/**
 * Extend vertical line
 */
public void setExtendVerticalLines(boolean extendVerticalLines) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(extendVerticalLines);
getElement().setAttribute("extendVerticalLines",text);
}}
public int getFlex() {
	
synchronized (getDomLockObject())
{
return Integer.parseInt(getElement().getAttribute("flex"));
}}
public void setFlex(int flex) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(flex);
getElement().setAttribute("flex",text);
}}
/**
 * Whether the focus is on this component
 */
public boolean getFocused() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("focused"));
}}
/**
 * Whether the focus is on this component
 */
public void setFocused(boolean focused) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(focused);
getElement().setAttribute("focused",text);
}}
/**
 * Whether to use Anti-Aliased font when rendering
 */
public boolean getFontAntiAlias() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"));
}}
/**
 * Whether to use Anti-Aliased font when rendering
 */
public void setFontAntiAlias(boolean fontAntiAlias) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(fontAntiAlias);
getElement().setAttribute("fontAntiAlias",text);
}}
public boolean getFontBold() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("fontBold"));
}}
public void setFontBold(boolean fontBold) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(fontBold);
getElement().setAttribute("fontBold",text);
}}
public String getFontColor() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("fontColor");
}}
public void setFontColor(String fontColor) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(fontColor);
getElement().setAttribute("fontColor",text);
}}
public boolean getFontItalic() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("fontItalic"));
}}
public void setFontItalic(boolean fontItalic) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(fontItalic);
getElement().setAttribute("fontItalic",text);
}}
public String getFontName() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("fontName");
}}
public void setFontName(String fontName) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(fontName);
getElement().setAttribute("fontName",text);
}}
public int getFontSize() {
	
synchronized (getDomLockObject())
{
return Integer.parseInt(getElement().getAttribute("fontSize"));
}}
public void setFontSize(int fontSize) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(fontSize);
getElement().setAttribute("fontSize",text);
}}
public boolean getFontUnderline() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("fontUnderline"));
}}
public void setFontUnderline(boolean fontUnderline) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(fontUnderline);
getElement().setAttribute("fontUnderline",text);
}}
public GridAlignmentType getHAlign() {
	
synchronized (getDomLockObject())
{
return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
}}
public void setHAlign(GridAlignmentType hAlign) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(hAlign);
getElement().setAttribute("hAlign",text);
}}
/**
 * The height of this component in pixels
 */
public int getHeight() {
	
synchronized (getDomLockObject())
{
// The value is in pixels and follows the same parse rule as the other int getters, so an unset
// height throws.
return Integer.parseInt(getElement().getAttribute("height"));
}}
/**
 * The height of this component in pixels
 */
public void setHeight(int height) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(height);
getElement().setAttribute("height",text);
}}
public boolean getHGrabSpace() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("hGrabSpace"));
}}
public void setHGrabSpace(boolean hGrabSpace) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(hGrabSpace);
getElement().setAttribute("hGrabSpace",text);
}}
public String getHighlightBgColor() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("highlightBgColor");
}}
public void setHighlightBgColor(String highlightBgColor) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(highlightBgColor);
getElement().setAttribute("highlightBgColor",text);
}}
public String getHighlightFontColor() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("highlightFontColor");
}}
public void setHighlightFontColor(String highlightFontColor) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(highlightFontColor);
getElement().setAttribute("highlightFontColor",text);
}}
/**
 * Horizontal lines
 */
public String getHorizontalLines() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("horizontalLines");
}}
/**
 * Horizontal lines
 */
public void setHorizontalLines(String horizontalLines) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(horizontalLines);
getElement().setAttribute("horizontalLines",text);
}}
/**
 * Display policy of horizontal scroll bar
 */
public BehaviorPolicyType getHorizontalScrollBar() {
	
synchronized (getDomLockObject())
{
return BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBar"));
}}
/**
 * Display policy of horizontal scroll bar
 */
public void setHorizontalScrollBar(BehaviorPolicyType horizontalScrollBar) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(horizontalScrollBar);
getElement().setAttribute("horizontalScrollBar",text);
}}
/**
 * A unique identifier among all components in this page
 */
public String getId() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("id");
}}
/**
 * A unique identifier among all components in this page
 */
public void setId(String id) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(id);
getElement().setAttribute("id",text);
}}
/**
 * A specific backgrond image
 */
public String getImgBackground() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("imgBackground");
}}
/**
 * A specific backgrond image
 */
public void setImgBackground(String imgBackground) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(imgBackground);
getElement().setAttribute("imgBackground",text);
}}
/**
 * A specific image when item is closed
 */
public String getImgClosed() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("imgClosed");
}}
/**
 * A specific image when item is closed
 */
public void setImgClosed(String imgClosed) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(imgClosed);
getElement().setAttribute("imgClosed",text);
}}
/**
 * A specific image when no item
 */
public String getImgLeaf() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("imgLeaf");
}}
/**
 * A specific image when no item
 */
public void setImgLeaf(String imgLeaf) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(imgLeaf);
getElement().setAttribute("imgLeaf",text);
}}
/**
 * A specific image when item is expanded
 */
public String getImgOpen() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("imgOpen");
}}
/**
 * A specific image when item is expanded
 */
public void setImgOpen(String imgOpen) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(imgOpen);
getElement().setAttribute("imgOpen",text);
}}
/**
 * The time in miliseconds to reset matched text when keypressed
 */
public int getKeyMatchReset() {
	
synchronized (getDomLockObject())
{
// The value is in milliseconds. Example: 500 is half a second. Like the other int getters, an
// unset value throws.
return Integer.parseInt(getElement().getAttribute("keyMatchReset"));
}}
/**
 * The time in miliseconds to reset matched text when keypressed
 */
public void setKeyMatchReset(int keyMatchReset) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(keyMatchReset);
getElement().setAttribute("keyMatchReset",text);
}}
public String getMargin() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("margin");
}}
public void setMargin(String margin) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(margin);
getElement().setAttribute("margin",text);
}}
/**
 * A user defined logical name
 */
public String getName() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("name");
}}
/**
 * A user defined logical name
 */
public void setName(String name) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(name);
getElement().setAttribute("name",text);
}}
/**
 * Occurs when component gain active
 */
public Vector getActiveGainedListeners()
{
synchronized (getDomLockObject())
{
// Returns the listeners registered for this event type. handleEvent reads the same list through
// this getter.
return getEventListeners(EventType.ONACTIVEGAINED);
}}
/**
 * Occurs when component gain active
 */
public void addActiveGainedListener(IActiveListener listener)
{
synchronized (getDomLockObject())
{
// Registration holds the DOM lock, like the attribute accessors.
addEventListener(listener,EventType.ONACTIVEGAINED);
}}
/**
 * Occurs when component gain active
 */
public void removeActiveGainedListener(IActiveListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONACTIVEGAINED);
}}
/**
 * Occurs when component lose active
 */
public Vector getActiveLostListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONACTIVELOST);
}}
/**
 * Occurs when component lose active
 */
public void addActiveLostListener(IActiveListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONACTIVELOST);
}}
/**
 * Occurs when component lose active
 */
public void removeActiveLostListener(IActiveListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONACTIVELOST);
}}
/**
 * Occurs after current component sort items
 */
public Vector getAfterSortListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONAFTERSORT);
}}
/**
 * Occurs after current component sort items
 */
public void addAfterSortListener(ITreeTableAfterSortListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONAFTERSORT);
}}
/**
 * Occurs after current component sort items
 */
public void removeAfterSortListener(ITreeTableAfterSortListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONAFTERSORT);
}}
/**
 * Occurs when component is about to lose active. Can cancel
 */
public Vector getBeforeActiveLostListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONBEFOREACTIVELOST);
}}
/**
 * Occurs when component is about to lose active. Can cancel
 */
public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONBEFOREACTIVELOST);
}}
/**
 * Occurs when component is about to lose active. Can cancel
 */
public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONBEFOREACTIVELOST);
}}
/**
 * Occurs when an item is about to collapse
 */
public Vector getCollapseListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONCOLLAPSE);
}}
/**
 * Occurs when an item is about to collapse
 */
public void addCollapseListener(ITreeTableCollapseListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONCOLLAPSE);
}}
/**
 * Occurs when an item is about to collapse
 */
public void removeCollapseListener(ITreeTableCollapseListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONCOLLAPSE);
}}
/**
 * Occurs when context menu is about to show
 */
public Vector getContextMenuListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONCONTEXTMENU);
}}
/**
 * Occurs when context menu is about to show
 */
public void addContextMenuListener(IContextMenuListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONCONTEXTMENU);
}}
/**
 * Occurs when context menu is about to show
 */
public void removeContextMenuListener(IContextMenuListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONCONTEXTMENU);
}}
/**
 * Occurs when a component is created
 */
public Vector getCreateListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONCREATE);
}}
/**
 * Occurs when a component is created
 */
public void addCreateListener(ICreateListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONCREATE);
}}
/**
 * Occurs when a component is created
 */
public void removeCreateListener(ICreateListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONCREATE);
}}
/**
 * Occurs when mouse double click on this component
 */
public Vector getDoubleClickListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONDOUBLECLICK);
}}
/**
 * Occurs when mouse double click on this component
 */
public void addDoubleClickListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONDOUBLECLICK);
}}
/**
 * Occurs when mouse double click on this component
 */
public void removeDoubleClickListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONDOUBLECLICK);
}}
/**
 * Occurs when content of this component is dropped
 */
public Vector getDragDropListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONDRAGDROP);
}}
/**
 * Occurs when content of this component is dropped
 */
public void addDragDropListener(IDragDropListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONDRAGDROP);
}}
/**
 * Occurs when content of this component is dropped
 */
public void removeDragDropListener(IDragDropListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONDRAGDROP);
}}
/**
 * Occurs when current drag action ends
 */
public Vector getDragEndListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONDRAGEND);
}}
/**
 * Occurs when current drag action ends
 */
public void addDragEndListener(IDragEndListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONDRAGEND);
}}
/**
 * Occurs when current drag action ends
 */
public void removeDragEndListener(IDragEndListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONDRAGEND);
}}
/**
 * Occurs when a component is about to be drag
 */
public Vector getDragStartListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONDRAGSTART);
}}
/**
 * Occurs when a component is about to be drag
 */
public void addDragStartListener(IDragStartListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONDRAGSTART);
}}
/**
 * Occurs when a component is about to be drag
 */
public void removeDragStartListener(IDragStartListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONDRAGSTART);
}}
/**
 * Occurs when item is edited
 */
public Vector getEditListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONEDIT);
}}
/**
 * Occurs when item is edited
 */
public void addEditListener(ITreeTableEditListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONEDIT);
}}
/**
 * Occurs when item is edited
 */
public void removeEditListener(ITreeTableEditListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONEDIT);
}}
/**
 * Occurs when an item is about to expand
 */
public Vector getExpandListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONEXPAND);
}}
/**
 * Occurs when an item is about to expand
 */
public void addExpandListener(ITreeTableExpandListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONEXPAND);
}}
/**
 * Occurs when an item is about to expand
 */
public void removeExpandListener(ITreeTableExpandListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONEXPAND);
}}
/**
 * Occurs when an item is expanded for the first time
 */
public Vector getFirstExpandListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONFIRSTEXPAND);
}}
/**
 * Occurs when an item is expanded for the first time
 */
public void addFirstExpandListener(ITreeTableFirstExpandListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONFIRSTEXPAND);
}}
/**
 * Occurs when an item is expanded for the first time
 */
public void removeFirstExpandListener(ITreeTableFirstExpandListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONFIRSTEXPAND);
}}
/**
 * Occurs when a key press for ASCII or returned keys
 */
public Vector getKeyCharListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONKEYCHAR);
}}
/**
 * Occurs when a key press for ASCII or returned keys
 */
public void addKeyCharListener(IKeyListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONKEYCHAR);
}}
/**
 * Occurs when a key press for ASCII or returned keys
 */
public void removeKeyCharListener(IKeyListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONKEYCHAR);
}}
/**
 * Occurs when a key press for non-ASCII and non-returned keys
 */
public Vector getKeyDownListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONKEYDOWN);
}}
/**
 * Occurs when a key press for non-ASCII and non-returned keys
 */
public void addKeyDownListener(IKeyListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONKEYDOWN);
}}
/**
 * Occurs when a key press for non-ASCII and non-returned keys
 */
public void removeKeyDownListener(IKeyListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONKEYDOWN);
}}
/**
 * Occurs when a key release for non-ASCII and non-returned keys
 */
public Vector getKeyUpListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONKEYUP);
}}
/**
 * Occurs when a key release for non-ASCII and non-returned keys
 */
public void addKeyUpListener(IKeyListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONKEYUP);
}}
/**
 * Occurs when a key release for non-ASCII and non-returned keys
 */
public void removeKeyUpListener(IKeyListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONKEYUP);
}}
/**
 * Occurs when mouse pressed on this component
 */
public Vector getMouseDownListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONMOUSEDOWN);
}}
/**
 * Occurs when mouse pressed on this component
 */
public void addMouseDownListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONMOUSEDOWN);
}}
/**
 * Occurs when mouse pressed on this component
 */
public void removeMouseDownListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONMOUSEDOWN);
}}
/**
 * Occurs when mouse moves with button down on this component
 */
public Vector getMouseDragListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONMOUSEDRAG);
}}
/**
 * Occurs when mouse moves with button down on this component
 */
public void addMouseDragListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONMOUSEDRAG);
}}
/**
 * Occurs when mouse moves with button down on this component
 */
public void removeMouseDragListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONMOUSEDRAG);
}}
/**
 * Occurs when mouse moves on this component
 */
public Vector getMouseMoveListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONMOUSEMOVE);
}}
/**
 * Occurs when mouse moves on this component
 */
public void addMouseMoveListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONMOUSEMOVE);
}}
/**
 * Occurs when mouse moves on this component
 */
public void removeMouseMoveListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONMOUSEMOVE);
}}
/**
 * Occurs when mouse move out from this component
 */
public Vector getMouseOutListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONMOUSEOUT);
}}
/**
 * Occurs when mouse move out from this component
 */
public void addMouseOutListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONMOUSEOUT);
}}
/**
 * Occurs when mouse move out from this component
 */
public void removeMouseOutListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONMOUSEOUT);
}}
/**
 * Occurs when mouse move over from this component
 */
public Vector getMouseOverListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONMOUSEOVER);
}}
/**
 * Occurs when mouse move over from this component
 */
public void addMouseOverListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONMOUSEOVER);
}}
/**
 * Occurs when mouse move over from this component
 */
public void removeMouseOverListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONMOUSEOVER);
}}
/**
 * Occurs when mouse released on this component
 */
public Vector getMouseUpListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONMOUSEUP);
}}
/**
 * Occurs when mouse released on this component
 */
public void addMouseUpListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONMOUSEUP);
}}
/**
 * Occurs when mouse released on this component
 */
public void removeMouseUpListener(IMouseListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONMOUSEUP);
}}
/**
 * Occurs when position (scroll value) changes
 */
public Vector getPositionChangeListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONPOSITIONCHANGE);
}}
/**
 * Occurs when position (scroll value) changes
 */
public void addPositionChangeListener(IScrollPanePositionChangeListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONPOSITIONCHANGE);
}}
/**
 * Occurs when position (scroll value) changes
 */
public void removePositionChangeListener(IScrollPanePositionChangeListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONPOSITIONCHANGE);
}}
/**
 * Occurs when item is selected
 */
public Vector getSelectListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONSELECT);
}}
/**
 * Occurs when item is selected
 */
public void addSelectListener(ITreeTableSelectListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONSELECT);
}}
/**
 * Occurs when item is selected
 */
public void removeSelectListener(ITreeTableSelectListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONSELECT);
}}
/**
 * Occurs when current component sort items
 */
public Vector getSortListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONSORT);
}}
/**
 * Occurs when current component sort items
 */
public void addSortListener(ITreeTableSortListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONSORT);
}}
/**
 * Occurs when current component sort items
 */
public void removeSortListener(ITreeTableSortListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONSORT);
}}
/**
 * Occurs when item state changes
 */
public Vector getStateChangeListeners()
{
synchronized (getDomLockObject())
{
return getEventListeners(EventType.ONSTATECHANGE);
}}
/**
 * Occurs when item state changes
 */
public void addStateChangeListener(ITreeTableStateChangeListener listener)
{
synchronized (getDomLockObject())
{
addEventListener(listener,EventType.ONSTATECHANGE);
}}
/**
 * Occurs when item state changes
 */
public void removeStateChangeListener(ITreeTableStateChangeListener listener)
{
synchronized (getDomLockObject())
{
removeEventListener(listener,EventType.ONSTATECHANGE);
}}
/**
 * The popup is stored as "#" followed by the id of the popup component
 */
public Component getPopup() {
	
synchronized (getDomLockObject())
{
String id=getElement().getAttribute("popup");
// The attribute holds "#" followed by the popup's id. A length above 1 means at least one
// character follows the first one, and substring(1) drops that first character whatever it is.
// Example: "#menu1" looks up "menu1". An absent value, an empty value or a one-character value
// returns null without a lookup.
if (id != null && id.length() > 1) return findComponent(id.substring(1));
return null;
}}
/**
 * The popup is stored as "#" followed by the id of the popup component
 */
public void setPopup(Component popup) {
	
synchronized (getDomLockObject())
{
// The popup must not be null, because its id is read here. The id is copied into the attribute at
// this moment, so if the popup's id changes later, getPopup no longer finds it.
String text=new StringBuffer("#").append(popup.getId()).toString();
getElement().setAttribute("popup",text);
}}
public boolean getPopupVisible() {
	
synchronized (getDomLockObject())
{
// An unset popupVisible reads as false.
return Boolean.valueOf(getElement().getAttribute("popupVisible"));
}}
public void setPopupVisible(boolean popupVisible) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(popupVisible);
getElement().setAttribute("popupVisible",text);
}}
public boolean getQuickEdit() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("quickEdit"));
}}
public void setQuickEdit(boolean quickEdit) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(quickEdit);
getElement().setAttribute("quickEdit",text);
}}
public boolean getResizeColumns() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("resizeColumns"));
}}
public void setResizeColumns(boolean resizeColumns) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(resizeColumns);
getElement().setAttribute("resizeColumns",text);
}}
/**
 * The row height in a Grid
 */
public int getRowHeight() {
	
synchronized (getDomLockObject())
{
// The row height follows the same parse rule, so it throws when unset or when it is not a decimal
// int.
return Integer.parseInt(getElement().getAttribute("rowHeight"));
}}
/**
 * The row height in a Grid
 */
public void setRowHeight(int rowHeight) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(rowHeight);
getElement().setAttribute("rowHeight",text);
}}
public int getRowSpan() {
	
synchronized (getDomLockObject())
{
return Integer.parseInt(getElement().getAttribute("rowSpan"));
}}
public void setRowSpan(int rowSpan) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(rowSpan);
getElement().setAttribute("rowSpan",text);
}}
/**
 * Display policy of Scroll bar
 */
public BehaviorPolicyType getScrollBar() {
	
synchronized (getDomLockObject())
{
return BehaviorPolicyType.findType(getElement().getAttribute("scrollBar"));
}}
/**
 * Display policy of Scroll bar
 */
public void setScrollBar(BehaviorPolicyType scrollBar) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(scrollBar);
getElement().setAttribute("scrollBar",text);
}}
/**
 * Horizontal scroll value
 */
public int getScrollPosHorizontal() {
	
synchronized (getDomLockObject())
{
// The scroll value is parsed on every read. An unset attribute throws NumberFormatException.
return Integer.parseInt(getElement().getAttribute("scrollPosHorizontal"));
}}
/**
 * Horizontal scroll value
 */
public void setScrollPosHorizontal(int scrollPosHorizontal) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(scrollPosHorizontal);
getElement().setAttribute("scrollPosHorizontal",text);
}}
/**
 * Vertical scroll value
 */
public int getScrollPosVertical() {
	
synchronized (getDomLockObject())
{
return Integer.parseInt(getElement().getAttribute("scrollPosVertical"));
}}
/**
 * Vertical scroll value
 */
public void setScrollPosVertical(int scrollPosVertical) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(scrollPosVertical);
getElement().setAttribute("scrollPosVertical",text);
}}
public SelectionModeType getSelectionMode() {
	
synchronized (getDomLockObject())
{
// An unset or unknown selection mode is whatever findType returns for that text.
return SelectionModeType.findType(getElement().getAttribute("selectionMode"));
}}
public void setSelectionMode(SelectionModeType selectionMode) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(selectionMode);
getElement().setAttribute("selectionMode",text);
}}
public SortType getSortType() {
	
synchronized (getDomLockObject())
{
// The sort type is read back through findType, so its text must match what setSortType wrote with
// String.valueOf.
return SortType.findType(getElement().getAttribute("sortType"));
}}
public void setSortType(SortType sortType) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(sortType);
getElement().setAttribute("sortType",text);
}}
public boolean getSwapColumns() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("swapColumns"));
}}
public void setSwapColumns(boolean swapColumns) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(swapColumns);
getElement().setAttribute("swapColumns",text);
}}
public String getTabOrder() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("tabOrder");
}}
public void setTabOrder(String tabOrder) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(tabOrder);
getElement().setAttribute("tabOrder",text);
}}
/**
 * Tooltip text
 */
public String getTooltip() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("tooltip");
}}
/**
 * Tooltip text
 */
public void setTooltip(String tooltip) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(tooltip);
getElement().setAttribute("tooltip",text);
}}
/**
 * Displaying tree lines
 */
public String getTreeLines() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("treeLines");
}}
/**
 * Displaying tree lines
 */
public void setTreeLines(String treeLines) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(treeLines);
getElement().setAttribute("treeLines",text);
}}
public GridAlignmentType getVAlign() {
	
synchronized (getDomLockObject())
{
return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
}}
public void setVAlign(GridAlignmentType vAlign) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(vAlign);
getElement().setAttribute("vAlign",text);
}}
/**
 * Vertical lines
 */
public String getVerticalLines() {
	
synchronized (getDomLockObject())
{
return getElement().getAttribute("verticalLines");
}}
/**
 * Vertical lines
 */
public void setVerticalLines(String verticalLines) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(verticalLines);
getElement().setAttribute("verticalLines",text);
}}
public boolean getVGrabSpace() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("vGrabSpace"));
}}
public void setVGrabSpace(boolean vGrabSpace) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(vGrabSpace);
getElement().setAttribute("vGrabSpace",text);
}}
public boolean getVisible() {
	
synchronized (getDomLockObject())
{
return Boolean.valueOf(getElement().getAttribute("visible"));
}}
public void setVisible(boolean visible) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(visible);
getElement().setAttribute("visible",text);
}}
/**
 * width of component
 */
public int getWidth() {
	
synchronized (getDomLockObject())
{
// The width, like x and y below, is parsed with Integer.parseInt and throws when the attribute is
// absent.
return Integer.parseInt(getElement().getAttribute("width"));
}}
/**
 * width of component
 */
public void setWidth(int width) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(width);
getElement().setAttribute("width",text);
}}
/**
 * x position of component
 */
public int getX() {
	
synchronized (getDomLockObject())
{
return Integer.parseInt(getElement().getAttribute("x"));
}}
/**
 * x position of component
 */
public void setX(int x) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(x);
getElement().setAttribute("x",text);
}}
/**
 * y position of component
 */
public int getY() {
	
synchronized (getDomLockObject())
{
return Integer.parseInt(getElement().getAttribute("y"));
}}
/**
 * y position of component
 */
public void setY(int y) {
	
synchronized (getDomLockObject())
{
String text=String.valueOf(y);
getElement().setAttribute("y",text);
}}
/**
 * Get components LockedColumn
 */
public LockedColumn[] getLockedColumns() 
	{
synchronized (getDomLockObject())
{
// Returns null both when there are no children and when no child is a LockedColumn, and never
// returns an empty array. Callers must check for null before using the length. Order follows child
// order.
Component[] children=getChildren();
if (children != null)
	{
	Vector ret=new Vector();
	// The loop scans every child and keeps the matches in child order.
	for (int idx=0; idx < children.length; idx++)
		if (children[idx] instanceof LockedColumn) ret.addElement(children[idx]);
	LockedColumn[] comps=null;
	if (ret.size() > 0)	{
		// The array is sized from the matches, so its length equals the number of locked columns.
		// Example: children [LockedColumn, Column, LockedColumn] give a two-element array.
		comps = new LockedColumn[ret.size()];
		for (int idx=0; idx < comps.length; idx++) comps[idx] = (LockedColumn)ret.elementAt(idx);
		}
	return comps;
	}
return null;
}}
/**
 * Get components LockedColumn
 */
public LockedColumn getLockedColumn(int index) 
	{
synchronized (getDomLockObject())
{
// The index counts locked columns only, not all children. Example: with children [LockedColumn,
// Column, LockedColumn], index 1 is the third child. This throws NullPointerException when there
// are no locked columns and ArrayIndexOutOfBoundsException when index is outside 0 to count-1.
return getLockedColumns()[ index];
}}
/**
 * Remove all LockedColumn
 */
public void removeAllLockedColumns() 
	{
synchronized (getDomLockObject())
{
// The matches are collected before any removal, so removing children does not shift the loop. A
// null result means there is nothing to remove, so nothing happens.
LockedColumn[] comps=getLockedColumns();
if (comps != null)
	{
	for (int idx=0; idx < comps.length; idx++) super.remove(comps[idx]);
	}
}}
/**
 * Remove LockedColumn for specified index
 */
public void removeLockedColumn(int index) 
	{
synchronized (getDomLockObject())
{
// The index rules and exceptions are the same as for getLockedColumn. The array is rebuilt on each
// call, so an index taken before an earlier removal may now point at a different locked column.
super.remove(getLockedColumns()[ index]);
}}
/**
 * Add new LockedColumn
 */
public void addLockedColumn(LockedColumn component) 
	{
synchronized (getDomLockObject())
{
Component[] children=getChildren();
int tIdx=0; // to index
if (children != null)
	{
	tIdx = children.length; // end of children when no Column, FooterRow or Row follows
	for (int idx=0; idx < children.length; idx++)
		{
		Component child=children[idx];
		// Children are kept in groups in the order LockedColumn, Column, FooterRow, Row. A new
		// locked column goes just before the first child of any later group, so it lands after
		// every existing locked column. Example: with children [LockedColumn, Column, Row], the
		// loop stops at index 1 and the new locked column becomes the second child.
		if (child instanceof Column || child instanceof FooterRow || child instanceof Row)	{
			tIdx = idx;
			break;
			}
		}
	}
// Insertion goes through the DOM element directly, so the position chosen above is the one used.
// With no children at all, tIdx stays 0 and the new child becomes the first.
getElement().insertChildAt(tIdx,component.getElement());
}}
/**
 * Remove LockedColumn
 */
public void removeLockedColumn(LockedColumn component) 
	{
synchronized (getDomLockObject())
{
// Removes the given component through the parent class. No check is made here that it is a locked
// column of this table.
super.remove(component);
}}
/**
 * Get components Column
 */
public Column[] getColumns() 
	{
synchronized (getDomLockObject())
{
// Returns null both when there are no children and when no child is a Column, and never returns an
// empty array. Columns are listed in child order.
Component[] children=getChildren();
if (children != null)
	{
	Vector ret=new Vector();
	// Only Column children are kept, so locked columns, the footer and rows are skipped.
	for (int idx=0; idx < children.length; idx++)
		if (children[idx] instanceof Column) ret.addElement(children[idx]);
	Column[] comps=null;
	if (ret.size() > 0)	{
		comps = new Column[ret.size()];
		for (int idx=0; idx < comps.length; idx++) comps[idx] = (Column)ret.elementAt(idx);
		}
	return comps;
	}
return null;
}}
/**
 * Get components Column
 */
public Column getColumn(int index) 
	{
synchronized (getDomLockObject())
{
// The index counts Column children only. This throws NullPointerException when there are no
// columns and ArrayIndexOutOfBoundsException when index is out of range.
return getColumns()[ index];
}}
/**
 * Remove all Column
 */
public void removeAllColumns() 
	{
synchronized (getDomLockObject())
{
// Columns are gathered first and then removed one by one, so the loop is unaffected by removal. A
// null array is skipped.
Column[] comps=getColumns();
if (comps != null)
	{
	for (int idx=0; idx < comps.length; idx++) super.remove(comps[idx]);
	}
}}
/**
 * Remove Column for specified index
 */
public void removeColumn(int index) 
	{
synchronized (getDomLockObject())
{
// The index rules and exceptions are the same as for getColumn.
super.remove(getColumns()[ index]);
}}
/**
 * Add new Column
 */
public void addColumn(Column component) 
	{
synchronized (getDomLockObject())
{
Component[] children=getChildren();
int tIdx=0; // to index
if (children != null)
	{
	tIdx = children.length; // end of children when no FooterRow or Row follows
	for (int idx=0; idx < children.length; idx++)
		{
		Component child=children[idx];
		// A new column goes after all locked columns and existing columns but ahead of the footer
		// row and rows. Example: with children [LockedColumn, Column, Column, FooterRow, Row],
		// tIdx is 3, so the new column follows the second Column.
		if (child instanceof FooterRow || child instanceof Row)	{
			tIdx = idx;
			break;
			}
		}
	}
// The insert is made on the element so that the Column group stays ahead of FooterRow and Row.
// With no FooterRow or Row present, the column is appended at the end.
getElement().insertChildAt(tIdx,component.getElement());
}}
/**
 * Remove Column
 */
public void removeColumn(Column component) 
	{
synchronized (getDomLockObject())
{
super.remove(component);
}}
/**
 * Get components FooterRow
 */
public FooterRow getFooterRow() 
	{
synchronized (getDomLockObject())
{
Component[] children=getChildren();
if (children != null)
	{
	// Returns the first FooterRow in child order, or null when there is none or when there are no
	// children.
	for (int idx=0; idx < children.length; idx++)
		if (children[idx] instanceof FooterRow) return (FooterRow)children[idx];
	}
return null;
}}
/**
 * set the only FooterRow
 */
public void setFooterRow(FooterRow component) 
	{
synchronized (getDomLockObject())
{
Component[] children=getChildren();
if (children != null)
	{
	// When a FooterRow already exists, the new one takes its place through replaceComponent and
	// the method returns without inserting. This keeps at most one footer added through this
	// method. Only the first FooterRow found is replaced.
	for (int idx=0; idx < children.length; idx++)
		if (children[idx] instanceof FooterRow)	{
			replaceComponent(children[idx],component);
			return;
			}
	}
int tIdx=0; // to index
children=getChildren();
if (children != null)
	{
	tIdx = children.length; // end of children when no Row follows
	for (int idx=0; idx < children.length; idx++)
		{
		Component child=children[idx];
		// With no existing footer, the new one goes just ahead of the first Row and after all
		// locked columns and columns. Example: with children [Column, Row, Row], tIdx is 1.
		if (child instanceof Row)	{
			tIdx = idx; // beginning of Row
			break;
			}
		}
	}
// If there is no Row, tIdx is the child count and the footer is appended at the end. If there are
// no children at all, it becomes the first child.
getElement().insertChildAt(tIdx,component.getElement());
}}
/**
 * remove the only FooterRow
 */
public void removeFooterRow(FooterRow component) 
	{
synchronized (getDomLockObject())
{
// Removes the given component through the parent class, whether or not it is the footer returned
// by getFooterRow.
super.remove(component);
}}
/**
 * Get components Row
 */
public Row[] getRows() 
	{
synchronized (getDomLockObject())
{
// Returns null both when there are no children and when no child is a Row, and never returns an
// empty array.
Component[] children=getChildren();
if (children != null)
	{
	Vector ret=new Vector();
	// Only Row children are kept, in the order they appear under the element.
	for (int idx=0; idx < children.length; idx++)
		if (children[idx] instanceof Row) ret.addElement(children[idx]);
	Row[] comps=null;
	if (ret.size() > 0)	{
		comps = new Row[ret.size()];
		for (int idx=0; idx < comps.length; idx++) comps[idx] = (Row)ret.elementAt(idx);
		}
	return comps;
	}
return null;
}}
/**
 * Get components Row
 */
public Row getRow(int index) 
	{
synchronized (getDomLockObject())
{
// The index counts Row children only. This throws NullPointerException when there are no rows and
// ArrayIndexOutOfBoundsException when index is out of range.
return getRows()[ index];
}}
/**
 * Remove all Row
 */
public void removeAllRows() 
	{
synchronized (getDomLockObject())
{
// Rows are gathered first and then removed, so removal does not disturb the loop. A null array
// means there is nothing to remove.
Row[] comps=getRows();
if (comps != null)
	{
	for (int idx=0; idx < comps.length; idx++) super.remove(comps[idx]);
	}
}}
/**
 * Remove Row for specified index
 */
public void removeRow(int index) 
	{
synchronized (getDomLockObject())
{
// The index rules and exceptions are the same as for getRow.
super.remove(getRows()[ index]);
}}
/**
 * Add new Row
 */
public void addRow(Row component) 
	{
synchronized (getDomLockObject())
{
// Rows form the last group, so a row is added through super.add with no position search, unlike
// the other child kinds.
super.add(component);
}}
/**
 * Remove Row
 */
public void removeRow(Row component) 
	{
synchronized (getDomLockObject())
{
super.remove(component);
}}
/**
 * Handle client-side event
 */
public void handleEvent(Application app, IEventParameters params) {
EventType eventType=null;
// The "event" parameter selects the branch. A type not handled below, including text that findType
// does not match, reaches super.handleEvent at the end. Every handled type returns without
// reaching the parent class.
eventType=EventType.findType(params.getParameter("event"));
if (eventType == EventType.ONACTIVEGAINED)
{
// This method does not take the DOM lock itself. Only fetching the listener vector holds it, and
// the listeners then run outside it.
Vector listeners=getActiveGainedListeners();
if (listeners != null)
{
// One event object built from params is shared by every listener of this type. It is built only
// when the listener vector is non-null. Listeners run in vector order on the calling thread, and
// an exception from one skips the rest.
ActiveEvent event=new ActiveEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IActiveListener l=(IActiveListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONACTIVELOST)
{
Vector listeners=getActiveLostListeners();
if (listeners != null)
{
ActiveEvent event=new ActiveEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IActiveListener l=(IActiveListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONAFTERSORT)
{
Vector listeners=getAfterSortListeners();
if (listeners != null)
{
TreeTableAfterSortEvent event=new TreeTableAfterSortEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
ITreeTableAfterSortListener l=(ITreeTableAfterSortListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONBEFOREACTIVELOST)
{
Vector listeners=getBeforeActiveLostListeners();
if (listeners != null)
{
BeforeActiveLostEvent event=new BeforeActiveLostEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IBeforeActiveLostListener l=(IBeforeActiveLostListener)listeners.elementAt(idx);
// The event documented as able to cancel is delivered in the same way as the others. Each listener
// receives the same event object in turn.
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONCOLLAPSE)
{
Vector listeners=getCollapseListeners();
if (listeners != null)
{
TreeTableCollapseEvent event=new TreeTableCollapseEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
ITreeTableCollapseListener l=(ITreeTableCollapseListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONCONTEXTMENU)
{
Vector listeners=getContextMenuListeners();
if (listeners != null)
{
ContextMenuEvent event=new ContextMenuEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IContextMenuListener l=(IContextMenuListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONCREATE)
{
Vector listeners=getCreateListeners();
if (listeners != null)
{
CreateEvent event=new CreateEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
ICreateListener l=(ICreateListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONDOUBLECLICK)
{
Vector listeners=getDoubleClickListeners();
if (listeners != null)
{
// Double click is delivered as a MouseEvent, the same event class the mouse down, drag, move, out,
// over and up branches build.
MouseEvent event=new MouseEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IMouseListener l=(IMouseListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONDRAGDROP)
{
Vector listeners=getDragDropListeners();
if (listeners != null)
{
DragDropEvent event=new DragDropEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IDragDropListener l=(IDragDropListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONDRAGEND)
{
Vector listeners=getDragEndListeners();
if (listeners != null)
{
DragEndEvent event=new DragEndEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IDragEndListener l=(IDragEndListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONDRAGSTART)
{
Vector listeners=getDragStartListeners();
if (listeners != null)
{
DragStartEvent event=new DragStartEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IDragStartListener l=(IDragStartListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONEDIT)
{
Vector listeners=getEditListeners();
if (listeners != null)
{
TreeTableEditEvent event=new TreeTableEditEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
ITreeTableEditListener l=(ITreeTableEditListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONEXPAND)
{
Vector listeners=getExpandListeners();
if (listeners != null)
{
TreeTableExpandEvent event=new TreeTableExpandEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
ITreeTableExpandListener l=(ITreeTableExpandListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONFIRSTEXPAND)
{
Vector listeners=getFirstExpandListeners();
if (listeners != null)
{
TreeTableFirstExpandEvent event=new TreeTableFirstExpandEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
ITreeTableFirstExpandListener l=(ITreeTableFirstExpandListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONKEYCHAR)
{
Vector listeners=getKeyCharListeners();
if (listeners != null)
{
// Key char, key down and key up all deliver a KeyEvent. Only the registered list that receives it
// differs.
KeyEvent event=new KeyEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IKeyListener l=(IKeyListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONKEYDOWN)
{
Vector listeners=getKeyDownListeners();
if (listeners != null)
{
KeyEvent event=new KeyEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IKeyListener l=(IKeyListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONKEYUP)
{
Vector listeners=getKeyUpListeners();
if (listeners != null)
{
KeyEvent event=new KeyEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IKeyListener l=(IKeyListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONMOUSEDOWN)
{
Vector listeners=getMouseDownListeners();
if (listeners != null)
{
MouseEvent event=new MouseEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IMouseListener l=(IMouseListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONMOUSEDRAG)
{
Vector listeners=getMouseDragListeners();
if (listeners != null)
{
MouseEvent event=new MouseEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IMouseListener l=(IMouseListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONMOUSEMOVE)
{
Vector listeners=getMouseMoveListeners();
if (listeners != null)
{
MouseEvent event=new MouseEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IMouseListener l=(IMouseListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONMOUSEOUT)
{
Vector listeners=getMouseOutListeners();
if (listeners != null)
{
MouseEvent event=new MouseEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IMouseListener l=(IMouseListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONMOUSEOVER)
{
Vector listeners=getMouseOverListeners();
if (listeners != null)
{
MouseEvent event=new MouseEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IMouseListener l=(IMouseListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONMOUSEUP)
{
Vector listeners=getMouseUpListeners();
if (listeners != null)
{
MouseEvent event=new MouseEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IMouseListener l=(IMouseListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONPOSITIONCHANGE)
{
Vector listeners=getPositionChangeListeners();
if (listeners != null)
{
// The position change event goes to listeners of the scroll pane position change type, built from
// the same params.
ScrollPanePositionChangeEvent event=new ScrollPanePositionChangeEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
IScrollPanePositionChangeListener l=(IScrollPanePositionChangeListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONSELECT)
{
Vector listeners=getSelectListeners();
if (listeners != null)
{
TreeTableSelectEvent event=new TreeTableSelectEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
ITreeTableSelectListener l=(ITreeTableSelectListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONSORT)
{
Vector listeners=getSortListeners();
if (listeners != null)
{
TreeTableSortEvent event=new TreeTableSortEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
ITreeTableSortListener l=(ITreeTableSortListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
else
if (eventType == EventType.ONSTATECHANGE)
{
Vector listeners=getStateChangeListeners();
if (listeners != null)
{
TreeTableStateChangeEvent event=new TreeTableStateChangeEvent(params, app);
for (int idx=0;idx < listeners.size();idx++)
{
ITreeTableStateChangeListener l=(ITreeTableStateChangeListener)listeners.elementAt(idx);
l.processEvent(event);
}
}
return;
}
// This is reached only for event types that no branch above matched, and for a null type.
super.handleEvent(app,params);
}
} // End class Table
