/*
 * Wraps one XML element with the tag name "header" as a UI component whose properties all live in
 * that element's attributes rather than in Java fields, so reading a property parses attribute
 * text and writing one formats the value back into text. Every accessor holds the object returned
 * by getDomLockObject while it touches the element or the listener registry inherited from
 * Component. Listener methods file callbacks under an EventType key. handleEvent later reads the
 * event name from the incoming parameters, wraps them in the matching event object and calls each
 * listener filed under that key. Event kinds it does not list go to the superclass.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.CommandEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.ICommandListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.TextSelectionPolicyType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own. Every property value is read from and written to the element
 * reached through getElement(), and listeners are kept by the inherited add, remove and get
 * methods, so the lock object guards all of this class's state.
 */
public class Header extends Component
 {
   
   /**
    * Package-private, so only code in this package can wrap an element that already exists. The
    * element is handed to the superclass before any accessor can reach it through getElement().
    */
   Header( Element element )
   {
     super.setElement( element );
   }
   
   /**
    * Builds a new element with the tag name "header" through createElement and passes it to the
    * wrapping constructor. A property reads as whatever that fresh element holds until a setter
    * writes it.
    */
   public Header()
   {
     this( createElement("header") );
   }

   /**
    * Returns the stored attribute text with no conversion. A value written through
    * setAccessKey(null) comes back as the four-letter text "null", because the setter stores
    * String.valueOf of its argument.
    */
   public String getAccessKey()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "accessKey" );
     }
   }
   
   public void setAccessKey( String value )
   {
     synchronized( getDomLockObject() )
     {
       // A String argument selects the Object overload of String.valueOf, so a null value becomes
       // the text "null" instead of throwing, and a non-null string is stored unchanged. The other
       // String setters below follow the same rule.
       String v = String.valueOf( value );
       getElement().setAttribute( "accessKey", v );
     }
   }
   
   /**
    * Reads the alignHorizontal attribute and returns whatever AlignHorizontalType.findType yields
    * for that text. The setter writes String.valueOf of the constant, so a round trip depends on
    * findType accepting that same text.
    */
   public AlignHorizontalType getAlignHorizontal()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "alignHorizontal" );
       return AlignHorizontalType.findType( v );
     }
   }
   
   public void setAlignHorizontal( AlignHorizontalType value )
   {
     synchronized( getDomLockObject() )
     {
       // For an object value, String.valueOf calls its toString. A null value is stored as the
       // text "null" rather than removing the attribute.
       String v = String.valueOf( value );
       getElement().setAttribute( "alignHorizontal", v );
     }
   }
   
   /**
    * Uses the same text-to-type conversion as the horizontal pair, but through
    * AlignVerticalType.findType on the separate alignVertical attribute, so the two axes are
    * stored and read independently.
    */
   public AlignVerticalType getAlignVertical()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "alignVertical" );
       return AlignVerticalType.findType( v );
     }
   }
   
   public void setAlignVertical( AlignVerticalType value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "alignVertical", v );
     }
   }
   
   /**
    * Boolean.valueOf yields true only for the text "true" in any letter case. A missing attribute,
    * an empty string, or other text such as "yes" or "1" all read as false. The result is then
    * auto-unboxed to the primitive.
    */
   public boolean getAutoWrap()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "autoWrap" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setAutoWrap( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       // A primitive boolean always formats as "true" or "false", so any value written here reads
       // back unchanged through getAutoWrap. The other boolean setters below give the same
       // guarantee.
       String v = String.valueOf( value );
       getElement().setAttribute( "autoWrap", v );
     }
   }
   
   /**
    * Colours are kept as free text. Nothing here checks their format on write or on read, so any
    * string set is returned exactly as stored.
    */
   public String getBgColor()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "bgColor" );
     }
   }
   
   public void setBgColor( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "bgColor", v );
     }
   }
   
   /**
    * Border colour, corner and width are all free-text attributes. Unlike the integer size
    * properties, they are never passed to parseInt, so reading them cannot throw
    * NumberFormatException whatever text is stored.
    */
   public String getBorderColor()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "borderColor" );
     }
   }
   
   public void setBorderColor( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "borderColor", v );
     }
   }
   
   public String getBorderCorner()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "borderCorner" );
     }
   }
   
   public void setBorderCorner( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "borderCorner", v );
     }
   }
   
   /**
    * Returns whatever BorderStyleType.findType gives for the stored borderStyle text. The setter
    * writes String.valueOf of the constant, the same scheme as the alignment pairs.
    */
   public BorderStyleType getBorderStyle()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "borderStyle" );
       return BorderStyleType.findType( v );
     }
   }
   
   public void setBorderStyle( BorderStyleType value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "borderStyle", v );
     }
   }
   
   /**
    * The width is a String here, not an int, so text that is not a plain number is stored and
    * returned as given.
    */
   public String getBorderWidth()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "borderWidth" );
     }
   }
   
   public void setBorderWidth( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "borderWidth", v );
     }
   }
   
   /**
    * The stored attribute is named "class", but Object declares a final getClass() method, so this
    * accessor cannot use that name and is called getStyleClass instead.
    */
   public String getStyleClass()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "class" );
     }
   }
   
   public void setStyleClass( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "class", v );
     }
   }
   
   /**
    * Converted through CursorType.findType. This is separate from cursorIndex below, which is an
    * integer attribute with its own parse rules.
    */
   public CursorType getCursor()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "cursor" );
       return CursorType.findType( v );
     }
   }
   
   public void setCursor( CursorType value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "cursor", v );
     }
   }
   
   /**
    * Integer.parseInt throws NumberFormatException when the attribute text is null, empty, or not
    * a plain decimal integer such as "12px". So a cursorIndex that was never set throws here
    * instead of defaulting to zero.
    */
   public int getCursorIndex()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "cursorIndex" );
       return Integer.parseInt( v );
     }
   }
   
   public void setCursorIndex( int value )
   {
     synchronized( getDomLockObject() )
     {
       // String.valueOf of an int gives plain decimal text such as "-3" or "42", which parseInt
       // reads back exactly for every int, from Integer.MIN_VALUE to Integer.MAX_VALUE.
       String v = String.valueOf( value );
       getElement().setAttribute( "cursorIndex", v );
     }
   }
   
   /**
    * Like every boolean getter here, this reads false for an element that never had the attribute
    * written.
    */
   public boolean getDraggable()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "draggable" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setDraggable( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "draggable", v );
     }
   }
   
   /**
    * Stored separately from draggable, so a component can be one, both or neither. Nothing here
    * ties the two flags together.
    */
   public boolean getDroppable()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "droppable" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setDroppable( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "droppable", v );
     }
   }
   
   /**
    * Only the attribute text changes. handleEvent does not consult this flag before calling
    * listeners.
    */
   public boolean getEnabled()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "enabled" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setEnabled( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "enabled", v );
     }
   }
   
   /**
    * Parsed with Integer.parseInt, so it throws on missing or non-numeric text. Nothing here keeps
    * it at or above cursorIndex or any start value, because each index is stored and parsed on its
    * own.
    */
   public int getEndSelectIndex()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "endSelectIndex" );
       return Integer.parseInt( v );
     }
   }
   
   public void setEndSelectIndex( int value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "endSelectIndex", v );
     }
   }
   
   /**
    * An integer attribute that is independent of endSelectIndex. Setting one does not change the
    * other.
    */
   public int getEndSelectTextPosition()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "endSelectTextPosition" );
       return Integer.parseInt( v );
     }
   }
   
   public void setEndSelectTextPosition( int value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "endSelectTextPosition", v );
     }
   }
   
   /**
    * The setter only rewrites the focused attribute text. No other method in this class reacts to
    * it.
    */
   public boolean getFocused()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "focused" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setFocused( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "focused", v );
     }
   }
   
   /**
    * Read with Boolean.valueOf, so anything but "true" in some casing gives false.
    */
   public boolean getFocusOnActivation()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "focusOnActivation" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setFocusOnActivation( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "focusOnActivation", v );
     }
   }
   
   /**
    * Converted through FocusSelectionPolicyType.findType, the same text-to-constant scheme as the
    * alignment and cursor types.
    */
   public FocusSelectionPolicyType getFocusSelectionPolicy()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "focusSelectionPolicy" );
       return FocusSelectionPolicyType.findType( v );
     }
   }
   
   public void setFocusSelectionPolicy( FocusSelectionPolicyType value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "focusSelectionPolicy", v );
     }
   }
   
   /**
    * The font flags antiAlias, bold, italic and underline are four independent boolean attributes,
    * and each reads false until written.
    */
   public boolean getFontAntiAlias()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "fontAntiAlias" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setFontAntiAlias( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "fontAntiAlias", v );
     }
   }
   
   public boolean getFontBold()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "fontBold" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setFontBold( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "fontBold", v );
     }
   }
   
   /**
    * Normal and disabled font colours are separate free-text attributes. Neither getter falls back
    * to the other when one is unset.
    */
   public String getFontColor()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "fontColor" );
     }
   }
   
   public void setFontColor( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "fontColor", v );
     }
   }
   
   public String getFontColorDisabled()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "fontColorDisabled" );
     }
   }
   
   public void setFontColorDisabled( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "fontColorDisabled", v );
     }
   }
   
   public boolean getFontItalic()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "fontItalic" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setFontItalic( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "fontItalic", v );
     }
   }
   
   /**
    * The font name is stored verbatim. No lookup or validation happens here.
    */
   public String getFontName()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "fontName" );
     }
   }
   
   public void setFontName( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "fontName", v );
     }
   }
   
   /**
    * Parsed as an int, so stored text such as "10.5" or "12pt" throws NumberFormatException on
    * read, even though the neighbouring colour and name attributes accept any text.
    */
   public int getFontSize()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "fontSize" );
       return Integer.parseInt( v );
     }
   }
   
   public void setFontSize( int value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "fontSize", v );
     }
   }
   
   public boolean getFontUnderline()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "fontUnderline" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setFontUnderline( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "fontUnderline", v );
     }
   }
   
   /**
    * Example: setHeight(120) stores "120", and getHeight then parses it back to 120. A height
    * never written throws NumberFormatException instead of returning zero.
    */
   public int getHeight()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "height" );
       return Integer.parseInt( v );
     }
   }
   
   public void setHeight( int value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "height", v );
     }
   }
   
   /**
    * setPopup on another component stores "#" followed by this id. Changing the id afterwards
    * leaves that stored text still naming the old id.
    */
   public String getId()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "id" );
     }
   }
   
   public void setId( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "id", v );
     }
   }
   
   /**
    * Only stored here. handleEvent in this class dispatches without reading it.
    */
   public boolean getIgnoreEvents()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "ignoreEvents" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setIgnoreEvents( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "ignoreEvents", v );
     }
   }
   
   /**
    * The plain, background, disabled, hint, over and pressed image attributes are all free text,
    * returned exactly as written.
    */
   public String getImg()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "img" );
     }
   }
   
   public void setImg( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "img", v );
     }
   }
   
   public String getImgBackground()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "imgBackground" );
     }
   }
   
   public void setImgBackground( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "imgBackground", v );
     }
   }
   
   public String getImgDisabled()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "imgDisabled" );
     }
   }
   
   public void setImgDisabled( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "imgDisabled", v );
     }
   }
   
   /**
    * An integer attribute. It throws on read when missing or non-numeric, like imgWidth below.
    */
   public int getImgHeight()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "imgHeight" );
       return Integer.parseInt( v );
     }
   }
   
   public void setImgHeight( int value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "imgHeight", v );
     }
   }
   
   public String getImgHint()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "imgHint" );
     }
   }
   
   public void setImgHint( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "imgHint", v );
     }
   }
   
   public String getImgOver()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "imgOver" );
     }
   }
   
   public void setImgOver( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "imgOver", v );
     }
   }
   
   public String getImgPressed()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "imgPressed" );
     }
   }
   
   public void setImgPressed( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "imgPressed", v );
     }
   }
   
   public int getImgWidth()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "imgWidth" );
       return Integer.parseInt( v );
     }
   }
   
   public void setImgWidth( int value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "imgWidth", v );
     }
   }
   
   /**
    * The margin is free text, not an int, so it is never parsed.
    */
   public String getMargin()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "margin" );
     }
   }
   
   public void setMargin( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "margin", v );
     }
   }
   
   /**
    * Stored under "name", separately from "id". getPopup resolves its link through the id value,
    * not this name.
    */
   public String getName()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "name" );
     }
   }
   
   public void setName( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "name", v );
     }
   }
   
   /**
    * Holds the lock only for the lookup. The Vector is returned after the lock is released, so a
    * caller iterating it is not covered by the DOM lock. handleEvent treats a null result as
    * meaning no listeners.
    */
   public Vector getActiveGainedListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONACTIVEGAINED );
     }
   }
   
   /**
    * IActiveListener serves both the gained and the lost lists, so one object can be added to
    * each. handleEvent passes it an ActiveEvent in either case.
    */
   public void addActiveGainedListener( IActiveListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONACTIVEGAINED );
     }
   }
   
   /**
    * Removal is keyed by ONACTIVEGAINED only, so a registration of the same object on the lost
    * list stays in place.
    */
   public void removeActiveGainedListener( IActiveListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONACTIVEGAINED );
     }
   }
   
   public Vector getActiveLostListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONACTIVELOST );
     }
   }
   
   public void addActiveLostListener( IActiveListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONACTIVELOST );
     }
   }
   
   /**
    * Removes only from the ONACTIVELOST list. The gained list is untouched.
    */
   public void removeActiveLostListener( IActiveListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONACTIVELOST );
     }
   }
   
   public Vector getBeforeActiveLostListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONBEFOREACTIVELOST );
     }
   }
   
   /**
    * Has its own listener and event types, unlike the gained and lost pair that share
    * IActiveListener.
    */
   public void addBeforeActiveLostListener( IBeforeActiveLostListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONBEFOREACTIVELOST );
     }
   }
   
   public void removeBeforeActiveLostListener( IBeforeActiveLostListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONBEFOREACTIVELOST );
     }
   }
   
   public Vector getCommandListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONCOMMAND );
     }
   }
   
   /**
    * Command listeners receive a CommandEvent built from the same parameters that selected this
    * branch in handleEvent.
    */
   public void addCommandListener( ICommandListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONCOMMAND );
     }
   }
   
   public void removeCommandListener( ICommandListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONCOMMAND );
     }
   }
   
   public Vector getContextMenuListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONCONTEXTMENU );
     }
   }
   
   /**
    * Context-menu listeners are filed under ONCONTEXTMENU. They are separate from the popup
    * attribute, which only stores a component id.
    */
   public void addContextMenuListener( IContextMenuListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONCONTEXTMENU );
     }
   }
   
   public void removeContextMenuListener( IContextMenuListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONCONTEXTMENU );
     }
   }
   
   public Vector getCreateListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONCREATE );
     }
   }
   
   /**
    * Create listeners are reached only when an incoming event names ONCREATE. Adding one does not
    * trigger a call by itself.
    */
   public void addCreateListener( ICreateListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONCREATE );
     }
   }
   
   public void removeCreateListener( ICreateListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONCREATE );
     }
   }
   
   public Vector getDoubleClickListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONDOUBLECLICK );
     }
   }
   
   /**
    * Double clicks use IMouseListener, the same interface as the six mouse lists further down.
    * Only the EventType key keeps the lists apart, so the same object may be added to several of
    * them.
    */
   public void addDoubleClickListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONDOUBLECLICK );
     }
   }
   
   public void removeDoubleClickListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONDOUBLECLICK );
     }
   }
   
   public Vector getDragDropListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONDRAGDROP );
     }
   }
   
   /**
    * Each of the three drag kinds (drop, end, start) has its own listener interface and event
    * class, unlike the mouse and key groups.
    */
   public void addDragDropListener( IDragDropListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONDRAGDROP );
     }
   }
   
   public void removeDragDropListener( IDragDropListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONDRAGDROP );
     }
   }
   
   public Vector getDragEndListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONDRAGEND );
     }
   }
   
   public void addDragEndListener( IDragEndListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONDRAGEND );
     }
   }
   
   public void removeDragEndListener( IDragEndListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONDRAGEND );
     }
   }
   
   public Vector getDragStartListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONDRAGSTART );
     }
   }
   
   public void addDragStartListener( IDragStartListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONDRAGSTART );
     }
   }
   
   public void removeDragStartListener( IDragStartListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONDRAGSTART );
     }
   }
   
   public Vector getKeyCharListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONKEYCHAR );
     }
   }
   
   /**
    * Char, down and up share IKeyListener, so one object added to all three lists gets a KeyEvent
    * for each kind of key event.
    */
   public void addKeyCharListener( IKeyListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONKEYCHAR );
     }
   }
   
   public void removeKeyCharListener( IKeyListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONKEYCHAR );
     }
   }
   
   public Vector getKeyDownListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONKEYDOWN );
     }
   }
   
   public void addKeyDownListener( IKeyListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONKEYDOWN );
     }
   }
   
   /**
    * Removal is per kind. Removing from the down list leaves the char and up registrations of the
    * same object in place.
    */
   public void removeKeyDownListener( IKeyListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONKEYDOWN );
     }
   }
   
   public Vector getKeyUpListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONKEYUP );
     }
   }
   
   public void addKeyUpListener( IKeyListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONKEYUP );
     }
   }
   
   public void removeKeyUpListener( IKeyListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONKEYUP );
     }
   }
   
   public Vector getMouseDownListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONMOUSEDOWN );
     }
   }
   
   /**
    * Mouse down, drag, move, out, over and up each have their own key, even though all use
    * IMouseListener and MouseEvent.
    */
   public void addMouseDownListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONMOUSEDOWN );
     }
   }
   
   public void removeMouseDownListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONMOUSEDOWN );
     }
   }
   
   public Vector getMouseDragListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONMOUSEDRAG );
     }
   }
   
   public void addMouseDragListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONMOUSEDRAG );
     }
   }
   
   public void removeMouseDragListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONMOUSEDRAG );
     }
   }
   
   public Vector getMouseMoveListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONMOUSEMOVE );
     }
   }
   
   public void addMouseMoveListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONMOUSEMOVE );
     }
   }
   
   public void removeMouseMoveListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONMOUSEMOVE );
     }
   }
   
   public Vector getMouseOutListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONMOUSEOUT );
     }
   }
   
   public void addMouseOutListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONMOUSEOUT );
     }
   }
   
   public void removeMouseOutListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONMOUSEOUT );
     }
   }
   
   public Vector getMouseOverListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONMOUSEOVER );
     }
   }
   
   public void addMouseOverListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONMOUSEOVER );
     }
   }
   
   public void removeMouseOverListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONMOUSEOVER );
     }
   }
   
   public Vector getMouseUpListeners()
   {
     synchronized( getDomLockObject() )
     {
       return getEventListeners( EventType.ONMOUSEUP );
     }
   }
   
   public void addMouseUpListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       addEventListener( l, EventType.ONMOUSEUP );
     }
   }
   
   public void removeMouseUpListener( IMouseListener l )
   {
     synchronized( getDomLockObject() )
     {
       
       removeEventListener( l, EventType.ONMOUSEUP );
     }
   }
   
   /**
    * Resolves the popup link stored by setPopup. The attribute holds "#" plus a component id, and
    * the id part is looked up through findComponent.
    */
   public Component getPopup()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "popup" );
       // The length must exceed one because the first character is dropped. For "#menu1",
       // findComponent receives "menu1". A null attribute, "" or "#" alone returns null without a
       // lookup. The first character is removed without checking that it is '#'.
       if( ((v != null) && (v.length() > 1)) )
       {
         return findComponent( v.substring(1) );
       }
       return null;
     }
   }
   
   /**
    * The popup is linked by id text, not by object reference. Whatever value.getId() returns at
    * this moment is stored after "#", so a null id stores "#null". A null value throws
    * NullPointerException before the attribute is touched.
    */
   public void setPopup( Component value )
   {
     synchronized( getDomLockObject() )
     {
       String v = ("#" + value.getId());
       getElement().setAttribute( "popup", v );
     }
   }
   
   /**
    * Stored independently of the popup link. Setting it does not check that getPopup resolves to a
    * component.
    */
   public boolean getPopupVisible()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "popupVisible" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setPopupVisible( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "popupVisible", v );
     }
   }
   
   /**
    * A boolean attribute. The text attribute is stored the same way whichever value this flag has.
    */
   public boolean getRichText()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "richText" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setRichText( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "richText", v );
     }
   }
   
   /**
    * Read with Boolean.valueOf like the other flags, so an unset selectable reads as false.
    */
   public boolean getSelectable()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "selectable" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setSelectable( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "selectable", v );
     }
   }
   
   /**
    * The selected background colour, font colour and style are three free-text attributes, each
    * returned exactly as stored.
    */
   public String getSelectedBackgroundColor()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "selectedBackgroundColor" );
     }
   }
   
   public void setSelectedBackgroundColor( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "selectedBackgroundColor", v );
     }
   }
   
   public String getSelectedFontColor()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "selectedFontColor" );
     }
   }
   
   public void setSelectedFontColor( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "selectedFontColor", v );
     }
   }
   
   public String getSelectedStyle()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "selectedStyle" );
     }
   }
   
   public void setSelectedStyle( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "selectedStyle", v );
     }
   }
   
   /**
    * Held as its own attribute. Nothing in this class derives it from the text attribute or from
    * the selection indices.
    */
   public String getSelectedText()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "selectedText" );
     }
   }
   
   public void setSelectedText( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "selectedText", v );
     }
   }
   
   /**
    * shortcut and shortcutText are independent attributes. Setting one does not update the other.
    */
   public String getShortcut()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "shortcut" );
     }
   }
   
   public void setShortcut( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "shortcut", v );
     }
   }
   
   public String getShortcutText()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "shortcutText" );
     }
   }
   
   public void setShortcutText( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "shortcutText", v );
     }
   }
   
   /**
    * Parsed like the other positions. For example, setStartTextPosition(4) stores "4", which reads
    * back as 4. Nothing here checks it against endSelectTextPosition.
    */
   public int getStartTextPosition()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "startTextPosition" );
       return Integer.parseInt( v );
     }
   }
   
   public void setStartTextPosition( int value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "startTextPosition", v );
     }
   }
   
   /**
    * The main text is free text under the "text" attribute. A null argument to setText is stored
    * as "null".
    */
   public String getText()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "text" );
     }
   }
   
   public void setText( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "text", v );
     }
   }
   
   /**
    * Reuses AlignHorizontalType but under its own attribute, so the placement of text and the
    * alignment set by setAlignHorizontal can differ.
    */
   public AlignHorizontalType getTextPlacementHorizontal()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "textPlacementHorizontal" );
       return AlignHorizontalType.findType( v );
     }
   }
   
   public void setTextPlacementHorizontal( AlignHorizontalType value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "textPlacementHorizontal", v );
     }
   }
   
   /**
    * Reuses AlignVerticalType under the textPlacementVertical attribute, independent of
    * alignVertical.
    */
   public AlignVerticalType getTextPlacementVertical()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "textPlacementVertical" );
       return AlignVerticalType.findType( v );
     }
   }
   
   public void setTextPlacementVertical( AlignVerticalType value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "textPlacementVertical", v );
     }
   }
   
   /**
    * Converted through TextSelectionPolicyType.findType. It is distinct from the focus selection
    * policy above.
    */
   public TextSelectionPolicyType getTextSelectionPolicy()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "textSelectionPolicy" );
       return TextSelectionPolicyType.findType( v );
     }
   }
   
   public void setTextSelectionPolicy( TextSelectionPolicyType value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "textSelectionPolicy", v );
     }
   }
   
   /**
    * The tooltip is free text, stored and returned verbatim.
    */
   public String getTooltip()
   {
     synchronized( getDomLockObject() )
     {
       return getElement().getAttribute( "tooltip" );
     }
   }
   
   public void setTooltip( String value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "tooltip", v );
     }
   }
   
   /**
    * Any stored text other than "true" in some casing reads as not visible, including an attribute
    * that was never written.
    */
   public boolean getVisible()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "visible" );
       return Boolean.valueOf( v );
     }
   }
   
   public void setVisible( boolean value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "visible", v );
     }
   }
   
   /**
    * Parsed with parseInt like height. For example, setWidth(300) stores "300", and a width never
    * written throws NumberFormatException.
    */
   public int getWidth()
   {
     synchronized( getDomLockObject() )
     {
       String v = getElement().getAttribute( "width" );
       return Integer.parseInt( v );
     }
   }
   
   public void setWidth( int value )
   {
     synchronized( getDomLockObject() )
     {
       String v = String.valueOf( value );
       getElement().setAttribute( "width", v );
     }
   }
   
   /**
    * Dispatches one incoming event. The "event" parameter chooses the EventType, the matching
    * get...Listeners call fetches its list, one event object wrapping evtParams and app is built,
    * and each listener is called in list order with that object. The DOM lock is taken only inside
    * those lookups, so listener code does not run under a lock taken here.
    */
   public void handleEvent( Application app, IEventParameters evtParams )
   {
     // Each branch below compares with ==, so a branch matches only when findType returns that
     // exact constant object.
     EventType type = EventType.findType( evtParams.getParameter( "event" ) );
     java.util.Vector listeners = null;
     
     if (type == EventType.ONACTIVEGAINED)
     { 
       listeners = getActiveGainedListeners();
       // A null list drops the event. It is neither dispatched nor passed to super.handleEvent,
       // because the superclass is reached only from the final else.
       if( listeners != null )
       {
         // Every listener in the list receives this same instance, not a fresh copy per listener.
         ActiveEvent evt = new ActiveEvent( evtParams, app );
         
         // size() is re-read on each pass, so the loop follows any change to this Vector made
         // while listeners run. An exception thrown by one listener stops the loop, and later
         // listeners are not called.
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IActiveListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONACTIVELOST)
     { 
       // Lost events build the same ActiveEvent class as gained ones. Which list was chosen
       // depends only on the EventType.
       listeners = getActiveLostListeners();
       if( listeners != null )
       {
         ActiveEvent evt = new ActiveEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IActiveListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONBEFOREACTIVELOST)
     { 
       listeners = getBeforeActiveLostListeners();
       if( listeners != null )
       {
         // Builds a BeforeActiveLostEvent, the only branch using this class. It is delivered
         // before any lost event, which arrives as a separate call.
         BeforeActiveLostEvent evt = new BeforeActiveLostEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONCOMMAND)
     { 
       listeners = getCommandListeners();
       if( listeners != null )
       {
         // The cast inside the loop relies on the list holding only ICommandListener objects,
         // which addCommandListener enforces through its parameter type.
         CommandEvent evt = new CommandEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((ICommandListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONCONTEXTMENU)
     { 
       listeners = getContextMenuListeners();
       if( listeners != null )
       {
         // Builds a ContextMenuEvent for ONCONTEXTMENU listeners. The popup attribute plays no
         // part in this dispatch.
         ContextMenuEvent evt = new ContextMenuEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IContextMenuListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONCREATE)
     { 
       listeners = getCreateListeners();
       if( listeners != null )
       {
         // Create events are dispatched like any other kind. Nothing here stops them from arriving
         // more than once.
         CreateEvent evt = new CreateEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((ICreateListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONDOUBLECLICK)
     { 
       listeners = getDoubleClickListeners();
       if( listeners != null )
       {
         // Double clicks build a MouseEvent, like the six other mouse branches below.
         MouseEvent evt = new MouseEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IMouseListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONDRAGDROP)
     { 
       listeners = getDragDropListeners();
       if( listeners != null )
       {
         // Each drag branch builds its own event class, matching the listener interface accepted
         // by its add method.
         DragDropEvent evt = new DragDropEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IDragDropListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONDRAGEND)
     { 
       listeners = getDragEndListeners();
       if( listeners != null )
       {
         DragEndEvent evt = new DragEndEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IDragEndListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONDRAGSTART)
     { 
       listeners = getDragStartListeners();
       if( listeners != null )
       {
         DragStartEvent evt = new DragStartEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IDragStartListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONKEYCHAR)
     { 
       listeners = getKeyCharListeners();
       if( listeners != null )
       {
         // Char, down and up each build a KeyEvent from the same parameters. The branch chosen,
         // not the event class, decides which list is called.
         KeyEvent evt = new KeyEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IKeyListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONKEYDOWN)
     { 
       listeners = getKeyDownListeners();
       if( listeners != null )
       {
         KeyEvent evt = new KeyEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IKeyListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONKEYUP)
     { 
       listeners = getKeyUpListeners();
       if( listeners != null )
       {
         KeyEvent evt = new KeyEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IKeyListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONMOUSEDOWN)
     { 
       listeners = getMouseDownListeners();
       if( listeners != null )
       {
         // The mouse branches differ only in which list they fetch. Each builds a new MouseEvent
         // from the parameters.
         MouseEvent evt = new MouseEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IMouseListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONMOUSEDRAG)
     { 
       listeners = getMouseDragListeners();
       if( listeners != null )
       {
         MouseEvent evt = new MouseEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IMouseListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONMOUSEMOVE)
     { 
       listeners = getMouseMoveListeners();
       if( listeners != null )
       {
         MouseEvent evt = new MouseEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IMouseListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONMOUSEOUT)
     { 
       listeners = getMouseOutListeners();
       if( listeners != null )
       {
         MouseEvent evt = new MouseEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IMouseListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONMOUSEOVER)
     { 
       listeners = getMouseOverListeners();
       if( listeners != null )
       {
         MouseEvent evt = new MouseEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IMouseListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else if (type == EventType.ONMOUSEUP)
     { 
       listeners = getMouseUpListeners();
       if( listeners != null )
       {
         MouseEvent evt = new MouseEvent( evtParams, app );
         
         for( int i = 0; i < listeners.size(); i ++ )
         {
           ((IMouseListener)listeners.elementAt(i)).processEvent( evt );
         }
       }
     }
    else
     {
       // Reached only for types with no branch above, including whatever findType returns for an
       // event name it does not know. A listed type whose list is null never gets here.
       super.handleEvent( app, evtParams );
     }
   }
   
 }
