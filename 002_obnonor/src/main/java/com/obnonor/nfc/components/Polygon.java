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
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Polygon holds no fields of its own. Each property is a string attribute on the backing element.
 * Every accessor reads or writes that attribute while holding Component's DOM lock object, so
 * attribute access is serialized with other code that uses the same lock. Client events arrive
 * through handleEvent and go to listener lists kept per event type.
 */
public class Polygon extends Component{

   /**
    * Wraps an element that already exists. The element is passed to setElement as given, with no
    * check of its tag name.
    */
   Polygon(Element elem){
      super.setElement(elem);
   }

   /**
    * Creates a new element with the tag name "polygon" and wraps it through the constructor above.
    */
   public Polygon(){
      this(Component.createElement("polygon"));
   }

   /**
    * Anti-alias the Component. Smooths shapes to remove jagged edges.
    *
    * @return boolean value for antiAlias
    **/
   public boolean getAntiAlias(){
      // The lock covers only this one attribute read. A caller that needs several properties to
      // agree must hold getDomLockObject around all of its reads; Java monitors are reentrant, so
      // the nested lock here does not block it.
      synchronized(super.getDomLockObject()){
         // Boolean.valueOf yields true only for "true" in any letter case. A missing (null)
         // attribute, or any other text such as "yes", "1" or "TRUE " with a trailing space, reads
         // as false. Every boolean getter in this class follows this rule.
         return Boolean.valueOf(getElement().getAttribute("antiAlias")).booleanValue();
      }  // end lock
   }

   /**
    * Anti-alias the Component. Smooths shapes to remove jagged edges.
    *
    * @param antiAlias
    **/
   public void setAntiAlias(boolean val){
      synchronized(super.getDomLockObject()){
         // String.valueOf on a boolean gives exactly "true" or "false", which the matching getter
         // reads back unchanged.
         String valString = String.valueOf(val);
         getElement().setAttribute("antiAlias",valString);
      }  // end lock
   }

   /**
    * The background color of the Component.
    *
    * @return String value for bgColor
    **/
   public String getBgColor(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("bgColor");
      }  // end lock
   }

   /**
    * The background color of the Component.
    *
    * @param bgColor
    **/
   public void setBgColor(String val){
      synchronized(super.getDomLockObject()){
         // For a String argument this call resolves to String.valueOf(Object). Passing null
         // therefore stores the four-letter text "null" instead of clearing the attribute, and
         // getBgColor then returns "null". All the String setters in this class follow the same
         // rule.
         String valString = String.valueOf(val);
         getElement().setAttribute("bgColor",valString);
      }  // end lock
   }

   /**
    * The border color of the Component.
    *
    * @return String value for borderColor
    **/
   public String getBorderColor(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("borderColor");
      }  // end lock
   }

   /**
    * The border color of the Component.
    *
    * @param borderColor
    **/
   public void setBorderColor(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("borderColor",valString);
      }  // end lock
   }

   /**
    * Sets the radius of the corners.
    *
    * @return String value for borderCorner
    **/
   public String getBorderCorner(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("borderCorner");
      }  // end lock
   }

   /**
    * Sets the radius of the corners.
    *
    * @param borderCorner
    **/
   public void setBorderCorner(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("borderCorner",valString);
      }  // end lock
   }

   /**
    * The style of the Component's border.
    *
    * @return BorderStyleType value for borderStyle
    **/
   public BorderStyleType getBorderStyle(){
      synchronized(super.getDomLockObject()){
         // The value is read back through findType. A border style therefore round-trips only if
         // findType accepts the text that setBorderStyle stored from the type's toString.
         return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
      }  // end lock
   }

   /**
    * The style of the Component's border.
    *
    * @param borderStyle
    **/
   public void setBorderStyle(BorderStyleType val){
      synchronized(super.getDomLockObject()){
         // Stores the type's toString text. A null argument stores "null", and what findType makes
         // of that text decides what getBorderStyle returns afterwards.
         String valString = String.valueOf(val);
         getElement().setAttribute("borderStyle",valString);
      }  // end lock
   }

   /**
    * Sets the thickness of the border stroke.
    *
    * @return String value for borderWidth
    **/
   public String getBorderWidth(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("borderWidth");
      }  // end lock
   }

   /**
    * Sets the thickness of the border stroke.
    *
    * @param borderWidth
    **/
   public void setBorderWidth(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("borderWidth",valString);
      }  // end lock
   }

   /**
    * The Client Style Class assigned.
    *
    * @return String value for class
    **/
   public String getStyleClass(){
      synchronized(super.getDomLockObject()){
         // The attribute is named "class" although the accessors are named StyleClass; markup and
         // lookups by attribute name must use "class".
         return getElement().getAttribute("class");
      }  // end lock
   }

   /**
    * The Client Style Class assigned.
    *
    * @param class
    **/
   public void setStyleClass(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("class",valString);
      }  // end lock
   }

   /**
    * The mouse cursor shown over the Component.
    *
    * @return CursorType value for cursor
    **/
   public CursorType getCursor(){
      synchronized(super.getDomLockObject()){
         // The same round-trip rule as getBorderStyle: the stored text must be something
         // CursorType.findType recognizes.
         return CursorType.findType(getElement().getAttribute("cursor"));
      }  // end lock
   }

   /**
    * The mouse cursor shown over the Component.
    *
    * @param cursor
    **/
   public void setCursor(CursorType val){
      synchronized(super.getDomLockObject()){
         // Stores the cursor type's toString text; a null argument stores "null".
         String valString = String.valueOf(val);
         getElement().setAttribute("cursor",valString);
      }  // end lock
   }

   /**
    * Whether the Component is draggable.
    *
    * @return boolean value for draggable
    **/
   public boolean getDraggable(){
      synchronized(super.getDomLockObject()){
         return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
      }  // end lock
   }

   /**
    * Whether the Component is draggable.
    *
    * @param draggable
    **/
   public void setDraggable(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("draggable",valString);
      }  // end lock
   }

   /**
    * Whether the Component is droppable.
    *
    * @return boolean value for droppable
    **/
   public boolean getDroppable(){
      synchronized(super.getDomLockObject()){
         return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
      }  // end lock
   }

   /**
    * Whether the Component is droppable.
    *
    * @param droppable
    **/
   public void setDroppable(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("droppable",valString);
      }  // end lock
   }

   /**
    * The Component is enabled for input if true.
    *
    * @return boolean value for enabled
    **/
   public boolean getEnabled(){
      synchronized(super.getDomLockObject()){
         return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
      }  // end lock
   }

   /**
    * The Component is enabled for input if true.
    *
    * @param enabled
    **/
   public void setEnabled(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("enabled",valString);
      }  // end lock
   }

   /**
    * The fill color.
    *
    * @return String value for fill
    **/
   public String getFill(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("fill");
      }  // end lock
   }

   /**
    * The fill color.
    *
    * @param fill
    **/
   public void setFill(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("fill",valString);
      }  // end lock
   }

   /**
    * Whether the Component has focus.
    *
    * @return boolean value for focused
    **/
   public boolean getFocused(){
      synchronized(super.getDomLockObject()){
         return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
      }  // end lock
   }

   /**
    * Whether the Component has focus.
    *
    * @param focused
    **/
   public void setFocused(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("focused",valString);
      }  // end lock
   }

   /**
    * Sets the anti-aliasing property of the text.
    *
    * @return boolean value for fontAntiAlias
    **/
   public boolean getFontAntiAlias(){
      synchronized(super.getDomLockObject()){
         return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
      }  // end lock
   }

   /**
    * Sets the anti-aliasing property of the text.
    *
    * @param fontAntiAlias
    **/
   public void setFontAntiAlias(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("fontAntiAlias",valString);
      }  // end lock
   }

   /**
    * Sets the "BOLD" property of the Component's text.
    *
    * @return boolean value for fontBold
    **/
   public boolean getFontBold(){
      synchronized(super.getDomLockObject()){
         return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
      }  // end lock
   }

   /**
    * Sets the "BOLD" property of the Component's text.
    *
    * @param fontBold
    **/
   public void setFontBold(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("fontBold",valString);
      }  // end lock
   }

   /**
    * Font color when the font is displayed.
    *
    * @return String value for fontColor
    **/
   public String getFontColor(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("fontColor");
      }  // end lock
   }

   /**
    * Font color when the font is displayed.
    *
    * @param fontColor
    **/
   public void setFontColor(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("fontColor",valString);
      }  // end lock
   }

   /**
    * Sets the "ITALIC" property of the Component's text.
    *
    * @return boolean value for fontItalic
    **/
   public boolean getFontItalic(){
      synchronized(super.getDomLockObject()){
         return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
      }  // end lock
   }

   /**
    * Sets the "ITALIC" property of the Component's text.
    *
    * @param fontItalic
    **/
   public void setFontItalic(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("fontItalic",valString);
      }  // end lock
   }

   /**
    * Font when text is displayed.
    *
    * @return String value for fontName
    **/
   public String getFontName(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("fontName");
      }  // end lock
   }

   /**
    * Font when text is displayed.
    *
    * @param fontName
    **/
   public void setFontName(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("fontName",valString);
      }  // end lock
   }

   /**
    * Point size of font when text is displayed.
    *
    * @return int value for fontSize
    **/
   public int getFontSize(){
      synchronized(super.getDomLockObject()){
         // Integer.parseInt throws NumberFormatException when the attribute is missing (null) or
         // is not a plain decimal integer. For example, "12" gives 12 and "-3" gives -3, but
         // "12pt", "12.5" or "" throw.
         return Integer.parseInt(getElement().getAttribute("fontSize"));
      }  // end lock
   }

   /**
    * Point size of font when text is displayed.
    *
    * @param fontSize
    **/
   public void setFontSize(int val){
      synchronized(super.getDomLockObject()){
         // Stores the decimal text, so 14 becomes "14" and -3 becomes "-3". getFontSize parses
         // either back to the same int, and no range check is made on the way in.
         String valString = String.valueOf(val);
         getElement().setAttribute("fontSize",valString);
      }  // end lock
   }

   /**
    * Sets the "UNDERLINE" property of the Component's text.
    *
    * @return boolean value for fontUnderline
    **/
   public boolean getFontUnderline(){
      synchronized(super.getDomLockObject()){
         return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
      }  // end lock
   }

   /**
    * Sets the "UNDERLINE" property of the Component's text.
    *
    * @param fontUnderline
    **/
   public void setFontUnderline(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("fontUnderline",valString);
      }  // end lock
   }

   /**
    * The unique identifier of the Component.
    *
    * @return String value for id
    **/
   public String getId(){
      synchronized(super.getDomLockObject()){
         // setPopup on another component copies this value into its popup attribute. Changing the
         // id afterwards leaves such copies pointing at the old id.
         return getElement().getAttribute("id");
      }  // end lock
   }

   /**
    * The unique identifier of the Component.
    *
    * @param id
    **/
   public void setId(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("id",valString);
      }  // end lock
   }

   /**
    * Whether the Component ignores events.
    *
    * @return boolean value for ignoreEvents
    **/
   public boolean getIgnoreEvents(){
      synchronized(super.getDomLockObject()){
         return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
      }  // end lock
   }

   /**
    * Whether the Component ignores events.
    *
    * @param ignoreEvents
    **/
   public void setIgnoreEvents(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("ignoreEvents",valString);
      }  // end lock
   }

   /**
    * The background image of the Component.
    *
    * @return String value for imgBackground
    **/
   public String getImgBackground(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("imgBackground");
      }  // end lock
   }

   /**
    * The background image of the Component.
    *
    * @param imgBackground
    **/
   public void setImgBackground(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("imgBackground",valString);
      }  // end lock
   }

   /**
    * The space between the inside edge of the border and the Component contents.
    *
    * @return String value for margin
    **/
   public String getMargin(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("margin");
      }  // end lock
   }

   /**
    * The space between the inside edge of the border and the Component contents.
    *
    * @param margin
    **/
   public void setMargin(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("margin",valString);
      }  // end lock
   }

   /**
    * The name of the Component.
    *
    * @return String value for name
    **/
   public String getName(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("name");
      }  // end lock
   }

   /**
    * The name of the Component.
    *
    * @param name
    **/
   public void setName(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("name",valString);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the Component becomes active.
    *
    * @return Vector value for onActiveGained
    **/
   public Vector getActiveGainedListeners(){
      synchronized(super.getDomLockObject()){
         // Returns whatever getEventListeners holds for ONACTIVEGAINED; handleEvent skips dispatch
         // when this is null.
         return getEventListeners(EventType.ONACTIVEGAINED);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the Component becomes active.
    *
    * @param l listener
    **/
   public void addActiveGainedListener(IActiveListener l){
      synchronized(super.getDomLockObject()){
         // Stored under ONACTIVEGAINED only. The same IActiveListener object must be added again
         // with addActiveLostListener to be called on ONACTIVELOST.
         addEventListener(l,EventType.ONACTIVEGAINED);
      }
   }

   /**
    * Listeners for events that execute when the Component becomes active.
    *
    * @param l listener
    **/
   public void removeActiveGainedListener(IActiveListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONACTIVEGAINED);
      }
   }

   /**
    * Listeners for events that execute when the Component loses active status.
    *
    * @return Vector value for onActiveLost
    **/
   public Vector getActiveLostListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONACTIVELOST);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the Component loses active status.
    *
    * @param l listener
    **/
   public void addActiveLostListener(IActiveListener l){
      synchronized(super.getDomLockObject()){
         // Shares the IActiveListener interface and the ActiveEvent class with the active-gained
         // list. Only the list a listener was added to decides which of the two events reaches it.
         addEventListener(l,EventType.ONACTIVELOST);
      }
   }

   /**
    * Listeners for events that execute when the Component loses active status.
    *
    * @param l listener
    **/
   public void removeActiveLostListener(IActiveListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONACTIVELOST);
      }
   }

   /**
    * Listeners for events that execute when the Component is about to lose active status.
    *
    * @return Vector value for onBeforeActiveLost
    **/
   public Vector getBeforeActiveLostListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONBEFOREACTIVELOST);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the Component is about to lose active status.
    *
    * @param l listener
    **/
   public void addBeforeActiveLostListener(IBeforeActiveLostListener l){
      synchronized(super.getDomLockObject()){
         // Before-active-lost has its own listener interface and its own BeforeActiveLostEvent,
         // separate from the two active events.
         addEventListener(l,EventType.ONBEFOREACTIVELOST);
      }
   }

   /**
    * Listeners for events that execute when the Component is about to lose active status.
    *
    * @param l listener
    **/
   public void removeBeforeActiveLostListener(IBeforeActiveLostListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONBEFOREACTIVELOST);
      }
   }

   /**
    * Listeners for events that execute when the context menu is activated.
    *
    * @return Vector value for onContextMenu
    **/
   public Vector getContextMenuListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONCONTEXTMENU);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the context menu is activated.
    *
    * @param l listener
    **/
   public void addContextMenuListener(IContextMenuListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONCONTEXTMENU);
      }
   }

   /**
    * Listeners for events that execute when the context menu is activated.
    *
    * @param l listener
    **/
   public void removeContextMenuListener(IContextMenuListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONCONTEXTMENU);
      }
   }

   /**
    * Listeners for events that execute when the Component is created.
    *
    * @return Vector value for onCreate
    **/
   public Vector getCreateListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONCREATE);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the Component is created.
    *
    * @param l listener
    **/
   public void addCreateListener(ICreateListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONCREATE);
      }
   }

   /**
    * Listeners for events that execute when the Component is created.
    *
    * @param l listener
    **/
   public void removeCreateListener(ICreateListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONCREATE);
      }
   }

   /**
    * Listeners for events that execute when the Component is double clicked.
    *
    * @return Vector value for onDoubleClick
    **/
   public Vector getDoubleClickListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONDOUBLECLICK);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the Component is double clicked.
    *
    * @param l listener
    **/
   public void addDoubleClickListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         // Double click, mouse down, drag, move, out, over and up all take IMouseListener and
         // deliver a MouseEvent. One listener added under several of these types runs once for
         // each matching event.
         addEventListener(l,EventType.ONDOUBLECLICK);
      }
   }

   /**
    * Listeners for events that execute when the Component is double clicked.
    *
    * @param l listener
    **/
   public void removeDoubleClickListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONDOUBLECLICK);
      }
   }

   /**
    * Listeners for events that execute when a Component is dropped inside the Component.
    *
    * @return Vector value for onDragDrop
    **/
   public Vector getDragDropListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONDRAGDROP);
      }  // end lock
   }

   /**
    * Listeners for events that execute when a Component is dropped inside the Component.
    *
    * @param l listener
    **/
   public void addDragDropListener(IDragDropListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONDRAGDROP);
      }
   }

   /**
    * Listeners for events that execute when a Component is dropped inside the Component.
    *
    * @param l listener
    **/
   public void removeDragDropListener(IDragDropListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONDRAGDROP);
      }
   }

   /**
    * Listeners for events that execute when a user has finished dragging the Component.
    *
    * @return Vector value for onDragEnd
    **/
   public Vector getDragEndListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONDRAGEND);
      }  // end lock
   }

   /**
    * Listeners for events that execute when a user has finished dragging the Component.
    *
    * @param l listener
    **/
   public void addDragEndListener(IDragEndListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONDRAGEND);
      }
   }

   /**
    * Listeners for events that execute when a user has finished dragging the Component.
    *
    * @param l listener
    **/
   public void removeDragEndListener(IDragEndListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONDRAGEND);
      }
   }

   /**
    * Listeners for events that execute when a user begins dragging the Component.
    *
    * @return Vector value for onDragStart
    **/
   public Vector getDragStartListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONDRAGSTART);
      }  // end lock
   }

   /**
    * Listeners for events that execute when a user begins dragging the Component.
    *
    * @param l listener
    **/
   public void addDragStartListener(IDragStartListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONDRAGSTART);
      }
   }

   /**
    * Listeners for events that execute when a user begins dragging the Component.
    *
    * @param l listener
    **/
   public void removeDragStartListener(IDragStartListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONDRAGSTART);
      }
   }

   /**
    * Listeners for events that execute when the left mouse button is pressed while the mouse pointer is over the Component.
    *
    * @return Vector value for onMouseDown
    **/
   public Vector getMouseDownListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONMOUSEDOWN);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the  left mouse button is pressed while the mouse pointer is over the Component.
    *
    * @param l listener
    **/
   public void addMouseDownListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONMOUSEDOWN);
      }
   }

   /**
    * Listeners for events that execute when the  left mouse button is pressed while the mouse pointer is over the Component.
    *
    * @param l listener
    **/
   public void removeMouseDownListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONMOUSEDOWN);
      }
   }

   /**
    * Listeners for events that execute when the mouse pointer is dragged while the mouse pointer is over the Component.  The onMouseDrag command is similar onMouseMove since it executes as long as the mouse pointer is moving.  The difference is that onMouseDrag is only active when a button is pushed while onMouseMove is active even if a button has not been clicked.
    *
    * @return Vector value for onMouseDrag
    **/
   public Vector getMouseDragListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONMOUSEDRAG);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the mouse pointer is dragged while the mouse pointer is over the Component.  The onMouseDrag command is similar onMouseMove since it executes as long as the mouse pointer is moving.  The difference is that onMouseDrag is only active when a button is pushed while onMouseMove is active even if a button has not been clicked.
    *
    * @param l listener
    **/
   public void addMouseDragListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONMOUSEDRAG);
      }
   }

   /**
    * Listeners for events that execute when the mouse pointer is dragged while the mouse pointer is over the Component.  The onMouseDrag command is similar onMouseMove since it executes as long as the mouse pointer is moving.  The difference is that onMouseDrag is only active when a button is pushed while onMouseMove is active even if a button has not been clicked.
    *
    * @param l listener
    **/
   public void removeMouseDragListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONMOUSEDRAG);
      }
   }

   /**
    * Listeners for events that execute when the mouse pointer is moved while the mouse pointer is over the Component, even if no mouse buttons are pushed.
    *
    * @return Vector value for onMouseMove
    **/
   public Vector getMouseMoveListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONMOUSEMOVE);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the mouse pointer is moved while the mouse pointer is over the Component, even if no mouse buttons are pushed.
    *
    * @param l listener
    **/
   public void addMouseMoveListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONMOUSEMOVE);
      }
   }

   /**
    * Listeners for events that execute when the mouse pointer is moved while the mouse pointer is over the Component, even if no mouse buttons are pushed.
    *
    * @param l listener
    **/
   public void removeMouseMoveListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONMOUSEMOVE);
      }
   }

   /**
    * Listeners for events that execute when the mouse pointer leaves the Component.
    *
    * @return Vector value for onMouseOut
    **/
   public Vector getMouseOutListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONMOUSEOUT);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the mouse pointer leaves the Component.
    *
    * @param l listener
    **/
   public void addMouseOutListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONMOUSEOUT);
      }
   }

   /**
    * Listeners for events that execute when the mouse pointer leaves the Component.
    *
    * @param l listener
    **/
   public void removeMouseOutListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONMOUSEOUT);
      }
   }

   /**
    * Listeners for events that execute when the mouse pointer enters the Component.
    *
    * @return Vector value for onMouseOver
    **/
   public Vector getMouseOverListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONMOUSEOVER);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the mouse pointer enters the Component.
    *
    * @param l listener
    **/
   public void addMouseOverListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONMOUSEOVER);
      }
   }

   /**
    * Listeners for events that execute when the mouse pointer enters the Component.
    *
    * @param l listener
    **/
   public void removeMouseOverListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONMOUSEOVER);
      }
   }

   /**
    * Listeners for events that execute when the left mouse button is released while the mouse pointer is over the Component.
    *
    * @return Vector value for onMouseUp
    **/
   public Vector getMouseUpListeners(){
      synchronized(super.getDomLockObject()){
         return getEventListeners(EventType.ONMOUSEUP);
      }  // end lock
   }

   /**
    * Listeners for events that execute when the left mouse button is released while the mouse pointer is over the Component.
    *
    * @param l listener
    **/
   public void addMouseUpListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         addEventListener(l,EventType.ONMOUSEUP);
      }
   }

   /**
    * Listeners for events that execute when the left mouse button is released while the mouse pointer is over the Component.
    *
    * @param l listener
    **/
   public void removeMouseUpListener(IMouseListener l){
      synchronized(super.getDomLockObject()){
         removeEventListener(l,EventType.ONMOUSEUP);
      }
   }

   /**
    * Polygon point specifications (x,y)
    *
    * @return String value for points
    **/
   public String getPoints(){
      synchronized(super.getDomLockObject()){
         // Returned exactly as stored; the coordinate list is not parsed or checked here.
         return getElement().getAttribute("points");
      }  // end lock
   }

   /**
    * Polygon point specifications (x,y)
    *
    * @param points
    **/
   public void setPoints(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         // An empty string is stored as is; only a null argument is turned into "null".
         getElement().setAttribute("points",valString);
      }  // end lock
   }

   /**
    * The Popup Component associated with the Polygon, stored as "#" followed by its id.
    *
    * @return Component value for popup
    **/
   public Component getPopup(){
      synchronized(super.getDomLockObject()){
         String compID = getElement().getAttribute("popup");
         // The length check turns away both a missing attribute and a value of one character or
         // fewer. Anything longer has its first character dropped without checking that it is "#".
         // For example, "#menu1" looks up "menu1", and "xmenu1" would also look up "menu1".
         if (compID != null && compID.length() > 1){
            return findComponent(compID.substring(1));
         }
         // Reached when no usable popup reference is stored; callers must expect null.
         return null;
      }  // end lock
   }

   /**
    * The Popup Component associated with the Polygon, stored as "#" followed by its id.
    *
    * @param popup
    **/
   public void setPopup(Component comp){
      synchronized(super.getDomLockObject()){
         // A null comp throws NullPointerException here, before the attribute is touched. The id
         // is copied at call time: a popup whose id is "menu1" is stored as "#menu1". A later
         // setId on that popup does not update this reference.
         String val = "#" + comp.getId();
         getElement().setAttribute("popup",val);
      }  // end lock
   }

   /**
    * The display status of the Popup Component.
    *
    * @return boolean value for popupVisible
    **/
   public boolean getPopupVisible(){
      synchronized(super.getDomLockObject()){
         // Follows the boolean rule: a missing popupVisible attribute reads as false.
         return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
      }  // end lock
   }

   /**
    * The display status of the Popup Component.
    *
    * @param popupVisible
    **/
   public void setPopupVisible(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("popupVisible",valString);
      }  // end lock
   }

   /**
    * The stroke color.
    *
    * @return String value for stroke
    **/
   public String getStroke(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("stroke");
      }  // end lock
   }

   /**
    * The stroke color.
    *
    * @param stroke
    **/
   public void setStroke(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("stroke",valString);
      }  // end lock
   }

   /**
    * The stroke width.
    *
    * @return int value for stroke-width
    **/
   public int getStrokeWidth(){
      synchronized(super.getDomLockObject()){
         // The attribute name is hyphenated, "stroke-width", unlike the camel-case names used by
         // every other accessor here. Reading it has the same parseInt rule as getFontSize: a
         // missing or non-integer value throws NumberFormatException.
         return Integer.parseInt(getElement().getAttribute("stroke-width"));
      }  // end lock
   }

   /**
    * The stroke width.
    *
    * @param stroke-width
    **/
   public void setStrokeWidth(int val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         // Written under "stroke-width"; getStrokeWidth reads the same name back.
         getElement().setAttribute("stroke-width",valString);
      }  // end lock
   }

   /**
    * The text that is automatically displayed when the mouse pointer is moved and rests on top of the Component.
    *
    * @return String value for tooltip
    **/
   public String getTooltip(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("tooltip");
      }  // end lock
   }

   /**
    * The text that is automatically displayed when the mouse pointer is moved and rests on top of the Component.
    *
    * @param tooltip
    **/
   public void setTooltip(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("tooltip",valString);
      }  // end lock
   }

   /**
    * Transform the Component.
    *
    * @return String value for transform
    **/
   public String getTransform(){
      synchronized(super.getDomLockObject()){
         return getElement().getAttribute("transform");
      }  // end lock
   }

   /**
    * Transform the Component.
    *
    * @param transform
    **/
   public void setTransform(String val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("transform",valString);
      }  // end lock
   }

   /**
    * The Component is displayed if true.
    *
    * @return boolean value for visible
    **/
   public boolean getVisible(){
      synchronized(super.getDomLockObject()){
         return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
      }  // end lock
   }

   /**
    * The Component is displayed if true.
    *
    * @param visible
    **/
   public void setVisible(boolean val){
      synchronized(super.getDomLockObject()){
         String valString = String.valueOf(val);
         getElement().setAttribute("visible",valString);
      }  // end lock
   }

   /**
    * Dispatches one client event to the listeners registered for its type. The "event" parameter
    * selects the listener list, one event object is built, and it is passed to each listener in
    * list order. Types not listed here are passed on to Component.handleEvent. This method takes
    * no DOM lock itself. The list getter holds the lock only while fetching the Vector, so
    * listeners run after it has been released.
    */
   public void handleEvent(Application app,IEventParameters transformedData){

      Object comp = null;

      // findType turns the "event" parameter text into an EventType, and the chain below compares
      // with ==. A branch therefore matches only when findType hands back the very same EventType
      // constant named in it. Any other result, including an unrecognized event name, falls
      // through every branch to Component.handleEvent.
      com.obnonor.nfc.types.EventType eventtype = com.obnonor.nfc.types.EventType.findType(transformedData.getParameter("event"));

      if(eventtype == EventType.ONACTIVEGAINED){

         Vector vect = getActiveGainedListeners();

         // A null list means nothing is registered for this type. The event is then dropped here;
         // it is not handed on to Component.handleEvent.
         if(vect != null){

            // Built once, outside the loop, so every listener in the list receives the same event
            // instance rather than a fresh one each.
            ActiveEvent eventobj = new ActiveEvent(transformedData,app);

            // The size is re-read on every pass. If a listener throws, the loop ends and the
            // exception leaves handleEvent, so listeners later in the list are not called for this
            // event.
            for(int i = 0; i < vect.size(); i++){

               // The cast holds for entries added through addActiveGainedListener, which accepts
               // only IActiveListener. Any other object stored under ONACTIVEGAINED makes this
               // line throw ClassCastException.
               IActiveListener currlistener = (IActiveListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONACTIVELOST){

         Vector vect = getActiveLostListeners();

         if(vect != null){

            ActiveEvent eventobj = new ActiveEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IActiveListener currlistener = (IActiveListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONBEFOREACTIVELOST){

         Vector vect = getBeforeActiveLostListeners();

         if(vect != null){

            // The only branch that builds a BeforeActiveLostEvent; the two active branches above
            // build ActiveEvent.
            BeforeActiveLostEvent eventobj = new BeforeActiveLostEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IBeforeActiveLostListener currlistener = (IBeforeActiveLostListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONCONTEXTMENU){

         Vector vect = getContextMenuListeners();

         if(vect != null){

            ContextMenuEvent eventobj = new ContextMenuEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IContextMenuListener currlistener = (IContextMenuListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONCREATE){

         Vector vect = getCreateListeners();

         if(vect != null){

            CreateEvent eventobj = new CreateEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               ICreateListener currlistener = (ICreateListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONDOUBLECLICK){

         Vector vect = getDoubleClickListeners();

         if(vect != null){

            // Each mouse branch builds its own MouseEvent from the same parameters. The branches
            // differ only in which listener list they read.
            MouseEvent eventobj = new MouseEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IMouseListener currlistener = (IMouseListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONDRAGDROP){

         Vector vect = getDragDropListeners();

         if(vect != null){

            DragDropEvent eventobj = new DragDropEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IDragDropListener currlistener = (IDragDropListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONDRAGEND){

         Vector vect = getDragEndListeners();

         if(vect != null){

            DragEndEvent eventobj = new DragEndEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IDragEndListener currlistener = (IDragEndListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONDRAGSTART){

         Vector vect = getDragStartListeners();

         if(vect != null){

            DragStartEvent eventobj = new DragStartEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IDragStartListener currlistener = (IDragStartListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONMOUSEDOWN){

         Vector vect = getMouseDownListeners();

         if(vect != null){

            MouseEvent eventobj = new MouseEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IMouseListener currlistener = (IMouseListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONMOUSEDRAG){

         Vector vect = getMouseDragListeners();

         if(vect != null){

            MouseEvent eventobj = new MouseEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IMouseListener currlistener = (IMouseListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONMOUSEMOVE){

         Vector vect = getMouseMoveListeners();

         if(vect != null){

            MouseEvent eventobj = new MouseEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IMouseListener currlistener = (IMouseListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONMOUSEOUT){

         Vector vect = getMouseOutListeners();

         if(vect != null){

            MouseEvent eventobj = new MouseEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IMouseListener currlistener = (IMouseListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONMOUSEOVER){

         Vector vect = getMouseOverListeners();

         if(vect != null){

            MouseEvent eventobj = new MouseEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IMouseListener currlistener = (IMouseListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else if(eventtype == EventType.ONMOUSEUP){

         Vector vect = getMouseUpListeners();

         if(vect != null){

            MouseEvent eventobj = new MouseEvent(transformedData,app);

            for(int i = 0; i < vect.size(); i++){

               IMouseListener currlistener = (IMouseListener)vect.elementAt(i);

               currlistener.processEvent(eventobj);

            }
         }
      }
      else super.handleEvent(app,transformedData);
   }
}
