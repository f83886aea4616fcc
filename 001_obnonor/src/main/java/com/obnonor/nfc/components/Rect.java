/*
 * Exposes a rectangle component whose properties all live as text attributes on a backing XML
 * element, and passes incoming events to the listeners registered for them. Each accessor takes
 * the object from getDomLockObject() for its single read, write or remove, so attribute access
 * from different threads is serialized on that shared lock. Typed values pass through text.
 * Booleans and ints are written with String.valueOf and read back with Boolean.valueOf or
 * Integer.parseInt, and the three enum-like types go out through toString and back through
 * findType. A null String or enum argument removes the attribute instead of setting it. Listener
 * lists are kept in the inherited store keyed by EventType, and handleEvent maps a request's event
 * parameter to one of those keys before calling the matching listeners.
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
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own; every getter reads the element again on each call, so a change
 * made to the element through getElement() elsewhere shows up on the next read.
 */
public class Rect extends Component
{
	/**
	 * Package-private, so only code in this package can bind a Rect to an element it already
	 * holds; the element goes through the inherited setElement, and every accessor below reaches
	 * it through getElement().
	 */
	Rect( Element element )
	{
		super.setElement( element );
	}

	/**
	 * Creates a new element tagged "rect" and delegates to the element constructor, so both
	 * constructors end by installing the element through setElement.
	 */
	public Rect( )
	{
		this( createElement( "rect" ) );
	}

	/**
	 * Boolean.valueOf returns true only for the text "true" in any letter case; any other text,
	 * and null, gives false, so an unset or cleared attribute reads as false instead of failing.
	 */
	public boolean getAntiAlias( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "antiAlias" ) ).booleanValue( );
		}
	}

	/**
	 * Always writes "true" or "false" and has no null form, which is why each boolean property
	 * needs its own clear method.
	 */
	public void setAntiAlias( boolean vAntiAliasValue )
	{
		synchronized( getDomLockObject() )
		{
			String aAntiAlias = String.valueOf( vAntiAliasValue );
			getElement( ).setAttribute( "antiAlias", aAntiAlias );
		}
	}

	/**
	 * Removing the attribute is the only way back to the unset state, but the getter then returns
	 * false, the same as after setAntiAlias(false), so a reader cannot tell the two apart.
	 */
	public void clearAntiAlias( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "antiAlias" );
		}
	}

	/**
	 * Returns the stored text as it is, with no parsing and no default applied.
	 */
	public String getBgColor( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "bgColor" );
		}
	}

	/**
	 * String.valueOf on a non-null String returns that same string, so the two checks reduce to
	 * two cases: a non-null argument sets the attribute and null removes it. For example,
	 * setBgColor("red") followed by setBgColor(null) leaves no bgColor attribute at all.
	 */
	public void setBgColor( String vbgColorValue )
	{
		synchronized( getDomLockObject() )
		{
			String aBgColor = null;
			if ( vbgColorValue != null )
			{
				aBgColor = String.valueOf( vbgColorValue );
			}
			// aBgColor can be null here only when the argument was null, since valueOf is reached
			// only for non-null input.
			if ( aBgColor != null )
			{
				getElement( ).setAttribute( "bgColor", aBgColor );
			}
			else
			{
				getElement( ).removeAttribute( "bgColor" );
			}
		}
	}

	public String getBorderColor( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "borderColor" );
		}
	}

	/**
	 * Follows the same null-means-remove rule as setBgColor. An empty string is not null, so it is
	 * written as an attribute with empty text rather than removing it.
	 */
	public void setBorderColor( String vborderColorValue )
	{
		synchronized( getDomLockObject() )
		{
			String aBorderColor = null;
			if ( vborderColorValue != null )
			{
				aBorderColor = String.valueOf( vborderColorValue );
			}
			if ( aBorderColor != null )
			{
				getElement( ).setAttribute( "borderColor", aBorderColor );
			}
			else
			{
				getElement( ).removeAttribute( "borderColor" );
			}
		}
	}

	/**
	 * The corner value is free text that is never checked here; whatever was passed to
	 * setBorderCorner comes back unchanged.
	 */
	public String getBorderCorner( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "borderCorner" );
		}
	}

	public void setBorderCorner( String vborderCornerValue )
	{
		synchronized( getDomLockObject() )
		{
			String aBorderCorner = null;
			if ( vborderCornerValue != null )
			{
				aBorderCorner = String.valueOf( vborderCornerValue );
			}
			if ( aBorderCorner != null )
			{
				getElement( ).setAttribute( "borderCorner", aBorderCorner );
			}
			else
			{
				getElement( ).removeAttribute( "borderCorner" );
			}
		}
	}

	/**
	 * findType turns the stored text back into a BorderStyleType; the result for an absent or
	 * unrecognized value is decided in findType, not here.
	 */
	public BorderStyleType getBorderStyle( )
	{
		synchronized( getDomLockObject() )
		{
			return BorderStyleType.findType( getElement( ).getAttribute( "borderStyle" ) );
		}
	}

	/**
	 * The attribute text is the argument's toString output, so reading it back through
	 * getBorderStyle works only when findType recognizes that same text. Passing null removes the
	 * attribute.
	 */
	public void setBorderStyle( BorderStyleType vborderStyleValue )
	{
		synchronized( getDomLockObject() )
		{
			String aBorderStyle = null;
			if ( vborderStyleValue != null )
			{
				aBorderStyle = String.valueOf( vborderStyleValue );
			}
			if ( aBorderStyle != null )
			{
				getElement( ).setAttribute( "borderStyle", aBorderStyle );
			}
			else
			{
				getElement( ).removeAttribute( "borderStyle" );
			}
		}
	}

	/**
	 * Border width is a String property, unlike height and width, so any text is stored and
	 * returned as is, without integer parsing.
	 */
	public String getBorderWidth( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "borderWidth" );
		}
	}

	public void setBorderWidth( String vborderWidthValue )
	{
		synchronized( getDomLockObject() )
		{
			String aBorderWidth = null;
			if ( vborderWidthValue != null )
			{
				aBorderWidth = String.valueOf( vborderWidthValue );
			}
			if ( aBorderWidth != null )
			{
				getElement( ).setAttribute( "borderWidth", aBorderWidth );
			}
			else
			{
				getElement( ).removeAttribute( "borderWidth" );
			}
		}
	}

	/**
	 * Stored under the attribute name "class" rather than "styleClass"; code that reads the
	 * element directly must use that name.
	 */
	public String getStyleClass( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "class" );
		}
	}

	public void setStyleClass( String vstyleClassValue )
	{
		synchronized( getDomLockObject() )
		{
			String aStyleClass = null;
			if ( vstyleClassValue != null )
			{
				aStyleClass = String.valueOf( vstyleClassValue );
			}
			if ( aStyleClass != null )
			{
				getElement( ).setAttribute( "class", aStyleClass );
			}
			else
			{
				getElement( ).removeAttribute( "class" );
			}
		}
	}

	/**
	 * Same text-to-type mapping as getBorderStyle, here through CursorType.findType.
	 */
	public CursorType getCursor( )
	{
		synchronized( getDomLockObject() )
		{
			return CursorType.findType( getElement( ).getAttribute( "cursor" ) );
		}
	}

	/**
	 * Stores toString of the cursor type, or removes the attribute for null, so the round trip
	 * depends on CursorType.findType accepting that text.
	 */
	public void setCursor( CursorType vcursorValue )
	{
		synchronized( getDomLockObject() )
		{
			String aCursor = null;
			if ( vcursorValue != null )
			{
				aCursor = String.valueOf( vcursorValue );
			}
			if ( aCursor != null )
			{
				getElement( ).setAttribute( "cursor", aCursor );
			}
			else
			{
				getElement( ).removeAttribute( "cursor" );
			}
		}
	}

	/**
	 * An unset attribute reads as false, so this getter reports a Rect with no draggable attribute
	 * as not draggable.
	 */
	public boolean getDraggable( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "draggable" ) ).booleanValue( );
		}
	}

	/**
	 * Stores "true" or "false"; clearDraggable is needed to drop the attribute entirely.
	 */
	public void setDraggable( boolean vDraggableValue )
	{
		synchronized( getDomLockObject() )
		{
			String aDraggable = String.valueOf( vDraggableValue );
			getElement( ).setAttribute( "draggable", aDraggable );
		}
	}

	public void clearDraggable( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "draggable" );
		}
	}

	/**
	 * Same parsing as getDraggable: only a case-insensitive "true" gives true.
	 */
	public boolean getDroppable( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "droppable" ) ).booleanValue( );
		}
	}

	public void setDroppable( boolean vDroppableValue )
	{
		synchronized( getDomLockObject() )
		{
			String aDroppable = String.valueOf( vDroppableValue );
			getElement( ).setAttribute( "droppable", aDroppable );
		}
	}

	public void clearDroppable( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "droppable" );
		}
	}

	/**
	 * The shadow colour is plain text, independent of dropShadowOffset, so either can be set or
	 * removed without touching the other.
	 */
	public String getDropShadowColor( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "dropShadowColor" );
		}
	}

	public void setDropShadowColor( String vdropShadowColorValue )
	{
		synchronized( getDomLockObject() )
		{
			String aDropShadowColor = null;
			if ( vdropShadowColorValue != null )
			{
				aDropShadowColor = String.valueOf( vdropShadowColorValue );
			}
			if ( aDropShadowColor != null )
			{
				getElement( ).setAttribute( "dropShadowColor", aDropShadowColor );
			}
			else
			{
				getElement( ).removeAttribute( "dropShadowColor" );
			}
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException on null, empty or non-decimal text, so, unlike
	 * the boolean getters, this one can fail rather than fall back to a default once the attribute
	 * has been cleared.
	 */
	public int getDropShadowOffset( )
	{
		synchronized( getDomLockObject() )
		{
			return Integer.parseInt( getElement( ).getAttribute( "dropShadowOffset" ) );
		}
	}

	/**
	 * String.valueOf writes the plain decimal form, for example -3 becomes "-3", which parseInt
	 * reads back exactly, so any int survives a set followed by a get.
	 */
	public void setDropShadowOffset( int vDropShadowOffsetValue )
	{
		synchronized( getDomLockObject() )
		{
			String aDropShadowOffset = String.valueOf( vDropShadowOffsetValue );
			getElement( ).setAttribute( "dropShadowOffset", aDropShadowOffset );
		}
	}

	/**
	 * After this call, getDropShadowOffset parses whatever getAttribute reports for a missing
	 * name, so readers should only call it when an offset has been set.
	 */
	public void clearDropShadowOffset( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "dropShadowOffset" );
		}
	}

	/**
	 * An element with no enabled attribute makes this return false, the same result as an explicit
	 * setEnabled(false).
	 */
	public boolean getEnabled( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "enabled" ) ).booleanValue( );
		}
	}

	public void setEnabled( boolean vEnabledValue )
	{
		synchronized( getDomLockObject() )
		{
			String aEnabled = String.valueOf( vEnabledValue );
			getElement( ).setAttribute( "enabled", aEnabled );
		}
	}

	public void clearEnabled( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "enabled" );
		}
	}

	/**
	 * Returns the fill text as stored; no colour or paint syntax is checked.
	 */
	public String getFill( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "fill" );
		}
	}

	/**
	 * Null removes the fill attribute, and any other string, including an empty one, is written as
	 * given.
	 */
	public void setFill( String vfillValue )
	{
		synchronized( getDomLockObject() )
		{
			String aFill = null;
			if ( vfillValue != null )
			{
				aFill = String.valueOf( vfillValue );
			}
			if ( aFill != null )
			{
				getElement( ).setAttribute( "fill", aFill );
			}
			else
			{
				getElement( ).removeAttribute( "fill" );
			}
		}
	}

	/**
	 * Focusable and focused are two independent attributes; setting one never changes the other.
	 */
	public boolean getFocusable( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "focusable" ) ).booleanValue( );
		}
	}

	public void setFocusable( boolean vFocusableValue )
	{
		synchronized( getDomLockObject() )
		{
			String aFocusable = String.valueOf( vFocusableValue );
			getElement( ).setAttribute( "focusable", aFocusable );
		}
	}

	public void clearFocusable( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "focusable" );
		}
	}

	/**
	 * Reads only the stored flag; nothing here links it to focusable, so focused can read true
	 * while focusable reads false.
	 */
	public boolean getFocused( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "focused" ) ).booleanValue( );
		}
	}

	public void setFocused( boolean vFocusedValue )
	{
		synchronized( getDomLockObject() )
		{
			String aFocused = String.valueOf( vFocusedValue );
			getElement( ).setAttribute( "focused", aFocused );
		}
	}

	public void clearFocused( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "focused" );
		}
	}

	/**
	 * The five font flags (antiAlias, bold, italic, underline) and fontAntiAlias use the same
	 * parse rule, where absent or non-"true" text gives false.
	 */
	public boolean getFontAntiAlias( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "fontAntiAlias" ) ).booleanValue( );
		}
	}

	public void setFontAntiAlias( boolean vFontAntiAliasValue )
	{
		synchronized( getDomLockObject() )
		{
			String aFontAntiAlias = String.valueOf( vFontAntiAliasValue );
			getElement( ).setAttribute( "fontAntiAlias", aFontAntiAlias );
		}
	}

	public void clearFontAntiAlias( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "fontAntiAlias" );
		}
	}

	public boolean getFontBold( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "fontBold" ) ).booleanValue( );
		}
	}

	public void setFontBold( boolean vFontBoldValue )
	{
		synchronized( getDomLockObject() )
		{
			String aFontBold = String.valueOf( vFontBoldValue );
			getElement( ).setAttribute( "fontBold", aFontBold );
		}
	}

	public void clearFontBold( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "fontBold" );
		}
	}

	/**
	 * Font colour is free text with the same null-means-remove setter as the other colours.
	 */
	public String getFontColor( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "fontColor" );
		}
	}

	public void setFontColor( String vfontColorValue )
	{
		synchronized( getDomLockObject() )
		{
			String aFontColor = null;
			if ( vfontColorValue != null )
			{
				aFontColor = String.valueOf( vfontColorValue );
			}
			if ( aFontColor != null )
			{
				getElement( ).setAttribute( "fontColor", aFontColor );
			}
			else
			{
				getElement( ).removeAttribute( "fontColor" );
			}
		}
	}

	public boolean getFontItalic( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "fontItalic" ) ).booleanValue( );
		}
	}

	public void setFontItalic( boolean vFontItalicValue )
	{
		synchronized( getDomLockObject() )
		{
			String aFontItalic = String.valueOf( vFontItalicValue );
			getElement( ).setAttribute( "fontItalic", aFontItalic );
		}
	}

	public void clearFontItalic( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "fontItalic" );
		}
	}

	/**
	 * Returns the stored font name unchanged; no check against available fonts is made.
	 */
	public String getFontName( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "fontName" );
		}
	}

	public void setFontName( String vfontNameValue )
	{
		synchronized( getDomLockObject() )
		{
			String aFontName = null;
			if ( vfontNameValue != null )
			{
				aFontName = String.valueOf( vfontNameValue );
			}
			if ( aFontName != null )
			{
				getElement( ).setAttribute( "fontName", aFontName );
			}
			else
			{
				getElement( ).removeAttribute( "fontName" );
			}
		}
	}

	/**
	 * Parsed with Integer.parseInt, so it throws NumberFormatException on text that is not a
	 * decimal int, including after clearFontSize.
	 */
	public int getFontSize( )
	{
		synchronized( getDomLockObject() )
		{
			return Integer.parseInt( getElement( ).getAttribute( "fontSize" ) );
		}
	}

	public void setFontSize( int vfontSizeValue )
	{
		synchronized( getDomLockObject() )
		{
			String aFontSize = String.valueOf( vfontSizeValue );
			getElement( ).setAttribute( "fontSize", aFontSize );
		}
	}

	public void clearFontSize( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "fontSize" );
		}
	}

	/**
	 * Same true-only-for-"true" parsing as the other font flags.
	 */
	public boolean getFontUnderline( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "fontUnderline" ) ).booleanValue( );
		}
	}

	public void setFontUnderline( boolean vFontUnderlineValue )
	{
		synchronized( getDomLockObject() )
		{
			String aFontUnderline = String.valueOf( vFontUnderlineValue );
			getElement( ).setAttribute( "fontUnderline", aFontUnderline );
		}
	}

	public void clearFontUnderline( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "fontUnderline" );
		}
	}

	/**
	 * Height is an int attribute, parsed on every read, and fails on missing or non-numeric text
	 * like the other int getters.
	 */
	public int getHeight( )
	{
		synchronized( getDomLockObject() )
		{
			return Integer.parseInt( getElement( ).getAttribute( "height" ) );
		}
	}

	public void setHeight( int vHeightValue )
	{
		synchronized( getDomLockObject() )
		{
			String aHeight = String.valueOf( vHeightValue );
			getElement( ).setAttribute( "height", aHeight );
		}
	}

	public void clearHeight( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "height" );
		}
	}

	/**
	 * setPopup on another component copies this id, prefixed with "#", into its popup attribute at
	 * call time; changing the id afterwards leaves that reference holding the old text.
	 */
	public String getId( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "id" );
		}
	}

	/**
	 * Null removes the id attribute; any non-null string replaces it.
	 */
	public void setId( String vidValue )
	{
		synchronized( getDomLockObject() )
		{
			String aId = null;
			if ( vidValue != null )
			{
				aId = String.valueOf( vidValue );
			}
			if ( aId != null )
			{
				getElement( ).setAttribute( "id", aId );
			}
			else
			{
				getElement( ).removeAttribute( "id" );
			}
		}
	}

	/**
	 * Only stored as an attribute; handleEvent in this class does not read it when choosing
	 * whether to call listeners.
	 */
	public boolean getIgnoreEvents( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "ignoreEvents" ) ).booleanValue( );
		}
	}

	public void setIgnoreEvents( boolean vIgnoreEventsValue )
	{
		synchronized( getDomLockObject() )
		{
			String aIgnoreEvents = String.valueOf( vIgnoreEventsValue );
			getElement( ).setAttribute( "ignoreEvents", aIgnoreEvents );
		}
	}

	public void clearIgnoreEvents( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "ignoreEvents" );
		}
	}

	/**
	 * Background image reference kept as free text, with the null-means-remove setter.
	 */
	public String getImgBackground( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "imgBackground" );
		}
	}

	public void setImgBackground( String vimgBackgroundValue )
	{
		synchronized( getDomLockObject() )
		{
			String aImgBackground = null;
			if ( vimgBackgroundValue != null )
			{
				aImgBackground = String.valueOf( vimgBackgroundValue );
			}
			if ( aImgBackground != null )
			{
				getElement( ).setAttribute( "imgBackground", aImgBackground );
			}
			else
			{
				getElement( ).removeAttribute( "imgBackground" );
			}
		}
	}

	/**
	 * Margin is a String, so any text passes through without integer parsing.
	 */
	public String getMargin( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "margin" );
		}
	}

	public void setMargin( String vmarginValue )
	{
		synchronized( getDomLockObject() )
		{
			String aMargin = null;
			if ( vmarginValue != null )
			{
				aMargin = String.valueOf( vmarginValue );
			}
			if ( aMargin != null )
			{
				getElement( ).setAttribute( "margin", aMargin );
			}
			else
			{
				getElement( ).removeAttribute( "margin" );
			}
		}
	}

	/**
	 * The name attribute is separate from id, and getPopup resolves components by id only, not by
	 * name.
	 */
	public String getName( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "name" );
		}
	}

	public void setName( String vnameValue )
	{
		synchronized( getDomLockObject() )
		{
			String aName = null;
			if ( vnameValue != null )
			{
				aName = String.valueOf( vnameValue );
			}
			if ( aName != null )
			{
				getElement( ).setAttribute( "name", aName );
			}
			else
			{
				getElement( ).removeAttribute( "name" );
			}
		}
	}

	/**
	 * Returns the vector the inherited store holds for ONACTIVEGAINED; handleEvent treats a null
	 * result as no listeners. The lock covers only the lookup, not later use of the returned
	 * vector.
	 */
	public Vector getActiveGainedListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONACTIVEGAINED );
		}
	}

	/**
	 * handleEvent casts every element of this list to IActiveListener and passes it an
	 * ActiveEvent, which is why the parameter type is fixed here.
	 */
	public void addActiveGainedListener( IActiveListener vonActiveGainedListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonActiveGainedListener, EventType.ONACTIVEGAINED );
		}
	}

	/**
	 * Removal is delegated for this event key; what happens when the listener was never added is
	 * decided in Component.
	 */
	public void removeActiveGainedListener( IActiveListener vonActiveGainedListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonActiveGainedListener, EventType.ONACTIVEGAINED );
		}
	}

	/**
	 * Uses the same listener interface and event class as the active-gained list; the two lists
	 * differ only in their EventType key.
	 */
	public Vector getActiveLostListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONACTIVELOST );
		}
	}

	public void addActiveLostListener( IActiveListener vonActiveLostListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonActiveLostListener, EventType.ONACTIVELOST );
		}
	}

	public void removeActiveLostListener( IActiveListener vonActiveLostListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonActiveLostListener, EventType.ONACTIVELOST );
		}
	}

	/**
	 * Has its own interface and event class, unlike the gained and lost lists, which share
	 * IActiveListener.
	 */
	public Vector getBeforeActiveLostListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONBEFOREACTIVELOST );
		}
	}

	public void addBeforeActiveLostListener( IBeforeActiveLostListener vonBeforeActiveLostListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonBeforeActiveLostListener, EventType.ONBEFOREACTIVELOST );
		}
	}

	public void removeBeforeActiveLostListener( IBeforeActiveLostListener vonBeforeActiveLostListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonBeforeActiveLostListener, EventType.ONBEFOREACTIVELOST );
		}
	}

	/**
	 * Context menu listeners receive a ContextMenuEvent built from the raw request parameters.
	 */
	public Vector getContextMenuListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONCONTEXTMENU );
		}
	}

	public void addContextMenuListener( IContextMenuListener vonContextMenuListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonContextMenuListener, EventType.ONCONTEXTMENU );
		}
	}

	public void removeContextMenuListener( IContextMenuListener vonContextMenuListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonContextMenuListener, EventType.ONCONTEXTMENU );
		}
	}

	/**
	 * Create listeners are called only when an incoming event carries the ONCREATE type; nothing
	 * in this class raises that event itself.
	 */
	public Vector getCreateListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONCREATE );
		}
	}

	public void addCreateListener( ICreateListener vonCreateListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonCreateListener, EventType.ONCREATE );
		}
	}

	public void removeCreateListener( ICreateListener vonCreateListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonCreateListener, EventType.ONCREATE );
		}
	}

	/**
	 * Double clicks use IMouseListener and MouseEvent, the same pair as the six mouse lists below.
	 */
	public Vector getDoubleClickListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONDOUBLECLICK );
		}
	}

	public void addDoubleClickListener( IMouseListener vonDoubleClickListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonDoubleClickListener, EventType.ONDOUBLECLICK );
		}
	}

	public void removeDoubleClickListener( IMouseListener vonDoubleClickListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonDoubleClickListener, EventType.ONDOUBLECLICK );
		}
	}

	/**
	 * Each of the three drag lists has its own interface and event class, so a listener cannot be
	 * moved between them without changing its type.
	 */
	public Vector getDragDropListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONDRAGDROP );
		}
	}

	public void addDragDropListener( IDragDropListener vonDragDropListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonDragDropListener, EventType.ONDRAGDROP );
		}
	}

	public void removeDragDropListener( IDragDropListener vonDragDropListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonDragDropListener, EventType.ONDRAGDROP );
		}
	}

	/**
	 * The list is looked up under ONDRAGEND, both here and in handleEvent.
	 */
	public Vector getDragEndListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONDRAGEND );
		}
	}

	public void addDragEndListener( IDragEndListener vonDragEndListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonDragEndListener, EventType.ONDRAGEND );
		}
	}

	public void removeDragEndListener( IDragEndListener vonDragEndListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonDragEndListener, EventType.ONDRAGEND );
		}
	}

	/**
	 * The list is looked up under ONDRAGSTART, both here and in handleEvent.
	 */
	public Vector getDragStartListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONDRAGSTART );
		}
	}

	public void addDragStartListener( IDragStartListener vonDragStartListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonDragStartListener, EventType.ONDRAGSTART );
		}
	}

	public void removeDragStartListener( IDragStartListener vonDragStartListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonDragStartListener, EventType.ONDRAGSTART );
		}
	}

	/**
	 * The mouse lists differ only in their EventType key; each gets a fresh MouseEvent per
	 * dispatch.
	 */
	public Vector getMouseDownListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONMOUSEDOWN );
		}
	}

	public void addMouseDownListener( IMouseListener vonMouseDownListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonMouseDownListener, EventType.ONMOUSEDOWN );
		}
	}

	public void removeMouseDownListener( IMouseListener vonMouseDownListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonMouseDownListener, EventType.ONMOUSEDOWN );
		}
	}

	/**
	 * Registered under ONMOUSEDRAG, which is separate from the ONDRAGSTART and ONDRAGEND lists
	 * above.
	 */
	public Vector getMouseDragListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONMOUSEDRAG );
		}
	}

	public void addMouseDragListener( IMouseListener vonMouseDragListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonMouseDragListener, EventType.ONMOUSEDRAG );
		}
	}

	public void removeMouseDragListener( IMouseListener vonMouseDragListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonMouseDragListener, EventType.ONMOUSEDRAG );
		}
	}

	/**
	 * Registered under ONMOUSEMOVE; the listener gets the same MouseEvent class as for the other
	 * mouse keys.
	 */
	public Vector getMouseMoveListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONMOUSEMOVE );
		}
	}

	public void addMouseMoveListener( IMouseListener vonMouseMoveListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonMouseMoveListener, EventType.ONMOUSEMOVE );
		}
	}

	public void removeMouseMoveListener( IMouseListener vonMouseMoveListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonMouseMoveListener, EventType.ONMOUSEMOVE );
		}
	}

	/**
	 * Out and over are separate keys, so one listener must be added to both lists to see entry and
	 * exit.
	 */
	public Vector getMouseOutListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONMOUSEOUT );
		}
	}

	public void addMouseOutListener( IMouseListener vonMouseOutListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonMouseOutListener, EventType.ONMOUSEOUT );
		}
	}

	public void removeMouseOutListener( IMouseListener vonMouseOutListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonMouseOutListener, EventType.ONMOUSEOUT );
		}
	}

	public Vector getMouseOverListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONMOUSEOVER );
		}
	}

	public void addMouseOverListener( IMouseListener vonMouseOverListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonMouseOverListener, EventType.ONMOUSEOVER );
		}
	}

	public void removeMouseOverListener( IMouseListener vonMouseOverListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonMouseOverListener, EventType.ONMOUSEOVER );
		}
	}

	/**
	 * Registered under ONMOUSEUP; dispatch order within the list is index order, as handleEvent
	 * shows.
	 */
	public Vector getMouseUpListeners( )
	{
		synchronized( getDomLockObject() )
		{
			return getEventListeners( EventType.ONMOUSEUP );
		}
	}

	public void addMouseUpListener( IMouseListener vonMouseUpListener )
	{
		synchronized( getDomLockObject() )
		{
			addEventListener( vonMouseUpListener, EventType.ONMOUSEUP );
		}
	}

	public void removeMouseUpListener( IMouseListener vonMouseUpListener )
	{
		synchronized( getDomLockObject() )
		{
			removeEventListener( vonMouseUpListener, EventType.ONMOUSEUP );
		}
	}

	/**
	 * The attribute holds "#" followed by the target id, as written by setPopup. A length over 1
	 * requires at least one character after the first, and substring(1) drops that first character
	 * before the lookup. For example, "#menu1" resolves through findComponent("menu1"), while a
	 * bare "#" or a missing attribute gives null. The first character is dropped whatever it is,
	 * not only when it is "#".
	 */
	public Component getPopup( )
	{
		synchronized( getDomLockObject() )
		{
			String id = getElement( ).getAttribute( "popup" );
			if ( id != null && id.length() > 1 )
			{
				return findComponent( id.substring( 1 ) );
			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * The argument must be non-null, because its getId is called directly. The id is read now and
	 * stored as text, so the link is by id, not by object reference.
	 */
	public void setPopup( Component vpopupValue )
	{
		synchronized( getDomLockObject() )
		{
			String aPopup = "#" + vpopupValue.getId( );
			getElement( ).setAttribute( "popup", aPopup );
		}
	}

	/**
	 * Removes only the reference; popupVisible is a separate attribute and keeps its value.
	 */
	public void clearPopup( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "popup" );
		}
	}

	/**
	 * A missing attribute gives false here, the same as an explicit setPopupVisible(false).
	 */
	public boolean getPopupVisible( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( this.getElement( ).getAttribute( "popupVisible" ) ).booleanValue( );
		}
	}

	public void setPopupVisible( boolean vVisibleValue )
	{
		synchronized( getDomLockObject() )
		{
			String aVisible = String.valueOf( vVisibleValue );
			this.getElement( ).setAttribute( "popupVisible", aVisible );
		}
	}

	public void clearPopupVisible( )
	{
		synchronized( getDomLockObject() )
		{
			this.getElement( ).removeAttribute( "popupVisible" );
		}
	}

	/**
	 * Stroke colour text with the null-means-remove setter.
	 */
	public String getStroke( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "stroke" );
		}
	}

	public void setStroke( String vstrokeValue )
	{
		synchronized( getDomLockObject() )
		{
			String aStroke = null;
			if ( vstrokeValue != null )
			{
				aStroke = String.valueOf( vstrokeValue );
			}
			if ( aStroke != null )
			{
				getElement( ).setAttribute( "stroke", aStroke );
			}
			else
			{
				getElement( ).removeAttribute( "stroke" );
			}
		}
	}

	/**
	 * The only property stored under a hyphenated name, "stroke-width"; reads fail on non-decimal
	 * text as with height.
	 */
	public int getStrokeWidth( )
	{
		synchronized( getDomLockObject() )
		{
			return Integer.parseInt( getElement( ).getAttribute( "stroke-width" ) );
		}
	}

	public void setStrokeWidth( int vStrokeWidthValue )
	{
		synchronized( getDomLockObject() )
		{
			String aStrokeWidth = String.valueOf( vStrokeWidthValue );
			getElement( ).setAttribute( "stroke-width", aStrokeWidth );
		}
	}

	public void clearStrokeWidth( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "stroke-width" );
		}
	}

	/**
	 * Returns the tooltip text as stored; how it is rendered depends on tooltipFormat.
	 */
	public String getTooltip( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "tooltip" );
		}
	}

	public void setTooltip( String vtooltipValue )
	{
		synchronized( getDomLockObject() )
		{
			String aTooltip = null;
			if ( vtooltipValue != null )
			{
				aTooltip = String.valueOf( vtooltipValue );
			}
			if ( aTooltip != null )
			{
				getElement( ).setAttribute( "tooltip", aTooltip );
			}
			else
			{
				getElement( ).removeAttribute( "tooltip" );
			}
		}
	}

	/**
	 * Same text-to-type mapping as getBorderStyle, through TooltipFormatType.findType.
	 */
	public TooltipFormatType getTooltipFormat( )
	{
		synchronized( getDomLockObject() )
		{
			return TooltipFormatType.findType( getElement( ).getAttribute( "tooltipFormat" ) );
		}
	}

	public void setTooltipFormat( TooltipFormatType vtooltipFormatValue )
	{
		synchronized( getDomLockObject() )
		{
			String aTooltipFormat = null;
			if ( vtooltipFormatValue != null )
			{
				aTooltipFormat = String.valueOf( vtooltipFormatValue );
			}
			if ( aTooltipFormat != null )
			{
				getElement( ).setAttribute( "tooltipFormat", aTooltipFormat );
			}
			else
			{
				getElement( ).removeAttribute( "tooltipFormat" );
			}
		}
	}

	/**
	 * The transform is kept as free text and is not parsed or checked here.
	 */
	public String getTransform( )
	{
		synchronized( getDomLockObject() )
		{
			return getElement( ).getAttribute( "transform" );
		}
	}

	public void setTransform( String vtransformValue )
	{
		synchronized( getDomLockObject() )
		{
			String aTransform = null;
			if ( vtransformValue != null )
			{
				aTransform = String.valueOf( vtransformValue );
			}
			if ( aTransform != null )
			{
				getElement( ).setAttribute( "transform", aTransform );
			}
			else
			{
				getElement( ).removeAttribute( "transform" );
			}
		}
	}

	/**
	 * An element with no visible attribute reads as false here, the same as an explicit
	 * setVisible(false).
	 */
	public boolean getVisible( )
	{
		synchronized( getDomLockObject() )
		{
			return Boolean.valueOf( getElement( ).getAttribute( "visible" ) ).booleanValue( );
		}
	}

	public void setVisible( boolean vvisibleValue )
	{
		synchronized( getDomLockObject() )
		{
			String aVisible = String.valueOf( vvisibleValue );
			getElement( ).setAttribute( "visible", aVisible );
		}
	}

	public void clearVisible( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "visible" );
		}
	}

	/**
	 * Position and size are four separate int attributes; moving a Rect takes setX and setY, and
	 * resizing takes setWidth and setHeight.
	 */
	public int getWidth( )
	{
		synchronized( getDomLockObject() )
		{
			return Integer.parseInt( getElement( ).getAttribute( "width" ) );
		}
	}

	public void setWidth( int vWidthValue )
	{
		synchronized( getDomLockObject() )
		{
			String aWidth = String.valueOf( vWidthValue );
			getElement( ).setAttribute( "width", aWidth );
		}
	}

	public void clearWidth( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "width" );
		}
	}

	/**
	 * Parsed with Integer.parseInt on each call, so it fails on non-decimal text.
	 */
	public int getX( )
	{
		synchronized( getDomLockObject() )
		{
			return Integer.parseInt( getElement( ).getAttribute( "x" ) );
		}
	}

	public void setX( int vXValue )
	{
		synchronized( getDomLockObject() )
		{
			String aX = String.valueOf( vXValue );
			getElement( ).setAttribute( "x", aX );
		}
	}

	public void clearX( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "x" );
		}
	}

	/**
	 * Works the same way as getX for the vertical coordinate.
	 */
	public int getY( )
	{
		synchronized( getDomLockObject() )
		{
			return Integer.parseInt( getElement( ).getAttribute( "y" ) );
		}
	}

	public void setY( int vYValue )
	{
		synchronized( getDomLockObject() )
		{
			String aY = String.valueOf( vYValue );
			getElement( ).setAttribute( "y", aY );
		}
	}

	public void clearY( )
	{
		synchronized( getDomLockObject() )
		{
			getElement( ).removeAttribute( "y" );
		}
	}

	/**
	 * Routes one incoming event by the text of its "event" parameter. Each matched branch fetches
	 * that type's listener list, builds one typed event object from the raw parameters and the
	 * application, and calls every listener in list order with that same object. A matched type
	 * never reaches super.handleEvent, even when no listeners are registered, so Component's own
	 * handling runs only for types not listed here.
	 */
	public void handleEvent( Application app, IEventParameters event )
	{
		// The branches below compare with ==, so they rely on findType returning the shared
		// EventType constants.
		EventType eventType = EventType.findType( event.getParameter( "event" ) );

		if ( eventType == EventType.ONACTIVEGAINED )
		{
			Vector listeners = getActiveGainedListeners( );
			// A null vector means nothing is registered for this type; the event then stops here
			// instead of passing to the superclass.
			if ( listeners != null )
			{
				// Built once before the loop, so every listener sees the same event object, and a
				// change one listener makes to it is visible to the listeners after it.
				ActiveEvent listenerEvent = new ActiveEvent( event, app );
				// The lock was released when getActiveGainedListeners returned, so listeners run
				// without holding it, and size() is read again on each pass.
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IActiveListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONACTIVELOST )
		{
			Vector listeners = getActiveLostListeners( );
			if ( listeners != null )
			{
				// ActiveEvent again, since gained and lost share one event class and listener
				// interface.
				ActiveEvent listenerEvent = new ActiveEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IActiveListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONBEFOREACTIVELOST )
		{
			Vector listeners = getBeforeActiveLostListeners( );
			if ( listeners != null )
			{
				// The only branch whose event type is BeforeActiveLostEvent, matching the listener
				// interface of this list.
				BeforeActiveLostEvent listenerEvent = new BeforeActiveLostEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IBeforeActiveLostListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONCONTEXTMENU )
		{
			Vector listeners = getContextMenuListeners( );
			if ( listeners != null )
			{
				// The ContextMenuEvent is built from the same raw parameters and application as
				// every other branch.
				ContextMenuEvent listenerEvent = new ContextMenuEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IContextMenuListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONCREATE )
		{
			Vector listeners = getCreateListeners( );
			if ( listeners != null )
			{
				// A create event is dispatched only if the request's event parameter names
				// ONCREATE.
				CreateEvent listenerEvent = new CreateEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( ICreateListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONDOUBLECLICK )
		{
			Vector listeners = getDoubleClickListeners( );
			if ( listeners != null )
			{
				// Double click listeners get a MouseEvent, like the six mouse branches that
				// follow.
				MouseEvent listenerEvent = new MouseEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IMouseListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONDRAGDROP )
		{
			Vector listeners = getDragDropListeners( );
			if ( listeners != null )
			{
				// Drag drop listeners receive a DragDropEvent, and each listener is cast to
				// IDragDropListener.
				DragDropEvent listenerEvent = new DragDropEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IDragDropListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONDRAGEND )
		{
			Vector listeners = getDragEndListeners( );
			if ( listeners != null )
			{
				// Drag end listeners receive a DragEndEvent built from the raw request parameters.
				DragEndEvent listenerEvent = new DragEndEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IDragEndListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONDRAGSTART )
		{
			Vector listeners = getDragStartListeners( );
			if ( listeners != null )
			{
				// Drag start listeners receive a DragStartEvent built from the raw request
				// parameters.
				DragStartEvent listenerEvent = new DragStartEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IDragStartListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONMOUSEDOWN )
		{
			Vector listeners = getMouseDownListeners( );
			if ( listeners != null )
			{
				// Each mouse branch creates its own MouseEvent, so listeners in different lists
				// never share an event object.
				MouseEvent listenerEvent = new MouseEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IMouseListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONMOUSEDRAG )
		{
			Vector listeners = getMouseDragListeners( );
			if ( listeners != null )
			{
				// Mouse drag listeners are called in list order with the shared MouseEvent.
				MouseEvent listenerEvent = new MouseEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IMouseListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONMOUSEMOVE )
		{
			Vector listeners = getMouseMoveListeners( );
			if ( listeners != null )
			{
				// Mouse move listeners are called in list order with the shared MouseEvent.
				MouseEvent listenerEvent = new MouseEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IMouseListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONMOUSEOUT )
		{
			Vector listeners = getMouseOutListeners( );
			if ( listeners != null )
			{
				// Mouse out listeners are called in list order with the shared MouseEvent.
				MouseEvent listenerEvent = new MouseEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IMouseListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONMOUSEOVER )
		{
			Vector listeners = getMouseOverListeners( );
			if ( listeners != null )
			{
				// Mouse over listeners are called in list order with the shared MouseEvent.
				MouseEvent listenerEvent = new MouseEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IMouseListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else if ( eventType == EventType.ONMOUSEUP )
		{
			Vector listeners = getMouseUpListeners( );
			if ( listeners != null )
			{
				// Mouse up listeners are called in list order with the shared MouseEvent.
				MouseEvent listenerEvent = new MouseEvent( event, app );
				for ( int ii = 0; ii < listeners.size( ); ii++ )
				{
					( ( IMouseListener )listeners.elementAt( ii ) ).processEvent( listenerEvent );
				}
			}
		}

		else
		{
			// Every EventType not matched above, including whatever findType returns for
			// unrecognized text, is left to Component.
			super.handleEvent( app, event );
		}
	}
}
