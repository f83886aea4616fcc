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
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TextSelectionPolicyType;
import com.obnonor.nfc.types.TitlePositionType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A component bound to a "textView" element; its properties are stored
 * as attributes of that element.
 *
 */
public class TextView extends Component
{
    /**
     * This binds the component to an element the caller supplies. No "textView" element is created
     * on this path.
     */
    TextView( Element element ) {
        super.setElement( element );
    }


    /**
     * Constructor
     *
     * Default constructor.
     */
    public TextView() {
        // A fresh "textView" element is created and bound through the same path as the
        // package-private constructor.
        this( Component.createElement( "textView" ) );
    }


    /**
     * Gets the accessibleName attribute
     * 
     * @see #setAccessibleName(String)
     */
    public String getAccessibleName() {
        // Every accessor in this class holds getDomLockObject() while it touches the element. A
        // new accessor must take the same lock to stay serialized with these.
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "accessibleName" );
        }
    }


    /**
     * Sets the accessibleName attribute; a null value removes it
     * 
     * @see #getAccessibleName()
     */
    public void setAccessibleName( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // The null check matters because String.valueOf(Object) turns a null reference into the
        // text "null". Without it, passing null would store that text instead of removing the
        // attribute.
        if ( value != null ) {
            // For a non-null String this gives back the same text.
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "accessibleName", valueAsString );
        }
        else {
            // Null removes the attribute rather than writing empty text, so "absent" and "" stay
            // distinct in the element.
            getElement().removeAttribute( "accessibleName" );
        }
        }}


    /**
     * Gets the alignHorizontal attribute
     * 
     * @see #setAlignHorizontal(AlignHorizontalType)
     */
    public AlignHorizontalType getAlignHorizontal() {
        synchronized( getDomLockObject() ) {
            // findType maps the stored text back to a constant. The round trip works only if it
            // accepts the text that toString produced in the setter.
            return AlignHorizontalType.findType( getElement().getAttribute( "alignHorizontal" ) );
        }
    }


    /**
     * Sets the alignHorizontal attribute; a null value removes it
     * 
     * @see #getAlignHorizontal()
     */
    public void setAlignHorizontal( AlignHorizontalType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            // String.valueOf on a type object calls its toString, so that text is the stored form
            // findType must recognise when reading.
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "alignHorizontal", valueAsString );
        }
        else {
            getElement().removeAttribute( "alignHorizontal" );
        }
        }}


    /**
     * Gets the alignVertical attribute
     * 
     * @see #setAlignVertical(AlignVerticalType)
     */
    public AlignVerticalType getAlignVertical() {
        synchronized( getDomLockObject() ) {
            // Reading relies on AlignVerticalType.findType accepting what toString wrote.
            return AlignVerticalType.findType( getElement().getAttribute( "alignVertical" ) );
        }
    }


    /**
     * Sets the alignVertical attribute; a null value removes it
     * 
     * @see #getAlignVertical()
     */
    public void setAlignVertical( AlignVerticalType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            // The constant's toString text becomes the attribute value.
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "alignVertical", valueAsString );
        }
        else {
            getElement().removeAttribute( "alignVertical" );
        }
        }}


    /**
     * Gets the autoWrap attribute
     * 
     * @see #setAutoWrap(boolean)
     * @see #clearAutoWrap()
     */
    public boolean getAutoWrap() {
        synchronized( getDomLockObject() ) {
            // Boolean.valueOf yields true only for "true" in any letter case. An absent attribute,
            // null or any other text reads as false, so this getter cannot tell a cleared autoWrap
            // from one set to false.
            return Boolean.valueOf( getElement().getAttribute( "autoWrap" ) ).booleanValue();
        }
    }


    /**
     * Sets the autoWrap attribute
     * 
     * @see #getAutoWrap()
     * @see #clearAutoWrap()
     */
    public void setAutoWrap( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // String.valueOf(boolean) writes exactly "true" or "false", both of which Boolean.valueOf
        // reads back correctly.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "autoWrap", valueAsString );
        }}


    /**
     * Removes the autoWrap attribute
     * 
     * @see #getAutoWrap()
     * @see #setAutoWrap(boolean)
     */
    public void clearAutoWrap()
    {
        synchronized( getDomLockObject() ) {
        // Removing the attribute is the only way to leave it unset. After this, getAutoWrap
        // returns false.
        getElement().removeAttribute( "autoWrap" );
        }}


    /**
     * Gets the bgColor attribute
     * 
     * @see #setBgColor(String)
     */
    public String getBgColor() {
        synchronized( getDomLockObject() ) {
            // The colour text is returned as stored; no parsing happens here.
            return getElement().getAttribute( "bgColor" );
        }
    }


    /**
     * Sets the bgColor attribute; a null value removes it
     * 
     * @see #getBgColor()
     */
    public void setBgColor( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // The text is stored unchecked, so any string, well-formed colour or not, is accepted.
            getElement().setAttribute( "bgColor", valueAsString );
        }
        else {
            getElement().removeAttribute( "bgColor" );
        }
        }}


    /**
     * Gets the borderColor attribute
     * 
     * @see #setBorderColor(String)
     */
    public String getBorderColor() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "borderColor" );
        }
    }


    /**
     * Sets the borderColor attribute; a null value removes it
     * 
     * @see #getBorderColor()
     */
    public void setBorderColor( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // The border colour is stored as given, without validation.
            getElement().setAttribute( "borderColor", valueAsString );
        }
        else {
            getElement().removeAttribute( "borderColor" );
        }
        }}


    /**
     * Gets the borderCorner attribute
     * 
     * @see #setBorderCorner(String)
     */
    public String getBorderCorner() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "borderCorner" );
        }
    }


    /**
     * Sets the borderCorner attribute; a null value removes it
     * 
     * @see #getBorderCorner()
     */
    public void setBorderCorner( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // The borderCorner text is free-form; nothing here checks its shape.
            getElement().setAttribute( "borderCorner", valueAsString );
        }
        else {
            getElement().removeAttribute( "borderCorner" );
        }
        }}


    /**
     * Gets the borderPosition attribute
     * 
     * @see #setBorderPosition(BorderPositionType)
     */
    public BorderPositionType getBorderPosition() {
        synchronized( getDomLockObject() ) {
            // Reading relies on BorderPositionType.findType accepting the toString text.
            return BorderPositionType.findType( getElement().getAttribute( "borderPosition" ) );
        }
    }


    /**
     * Sets the borderPosition attribute; a null value removes it
     * 
     * @see #getBorderPosition()
     */
    public void setBorderPosition( BorderPositionType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "borderPosition", valueAsString );
        }
        else {
            getElement().removeAttribute( "borderPosition" );
        }
        }}


    /**
     * Gets the borderStyle attribute
     * 
     * @see #setBorderStyle(BorderStyleType)
     */
    public BorderStyleType getBorderStyle() {
        synchronized( getDomLockObject() ) {
            // Reading relies on BorderStyleType.findType accepting the toString text.
            return BorderStyleType.findType( getElement().getAttribute( "borderStyle" ) );
        }
    }


    /**
     * Sets the borderStyle attribute; a null value removes it
     * 
     * @see #getBorderStyle()
     */
    public void setBorderStyle( BorderStyleType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "borderStyle", valueAsString );
        }
        else {
            getElement().removeAttribute( "borderStyle" );
        }
        }}


    /**
     * Gets the borderWidth attribute
     * 
     * @see #setBorderWidth(String)
     */
    public String getBorderWidth() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "borderWidth" );
        }
    }


    /**
     * Sets the borderWidth attribute; a null value removes it
     * 
     * @see #getBorderWidth()
     */
    public void setBorderWidth( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // The border width is kept as text, unlike width and height, so no integer check
            // applies.
            getElement().setAttribute( "borderWidth", valueAsString );
        }
        else {
            getElement().removeAttribute( "borderWidth" );
        }
        }}


    /**
     * Gets the caption attribute
     * 
     * @see #setCaption(String)
     */
    public String getCaption() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "caption" );
        }
    }


    /**
     * Sets the caption attribute; a null value removes it
     * 
     * @see #getCaption()
     */
    public void setCaption( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // The caption is an attribute, separate from the element text that setText writes.
            getElement().setAttribute( "caption", valueAsString );
        }
        else {
            getElement().removeAttribute( "caption" );
        }
        }}


    /**
     * Gets the captionAlignment attribute
     * 
     * @see #setCaptionAlignment(AlignHorizontalType)
     */
    public AlignHorizontalType getCaptionAlignment() {
        synchronized( getDomLockObject() ) {
            // captionAlignment reuses AlignHorizontalType, so it accepts the same constants as
            // alignHorizontal.
            return AlignHorizontalType.findType( getElement().getAttribute( "captionAlignment" ) );
        }
    }


    /**
     * Sets the captionAlignment attribute; a null value removes it
     * 
     * @see #getCaptionAlignment()
     */
    public void setCaptionAlignment( AlignHorizontalType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "captionAlignment", valueAsString );
        }
        else {
            getElement().removeAttribute( "captionAlignment" );
        }
        }}


    /**
     * Gets the captionPosition attribute
     * 
     * @see #setCaptionPosition(TitlePositionType)
     */
    public TitlePositionType getCaptionPosition() {
        synchronized( getDomLockObject() ) {
            // captionPosition is read with TitlePositionType.findType.
            return TitlePositionType.findType( getElement().getAttribute( "captionPosition" ) );
        }
    }


    /**
     * Sets the captionPosition attribute; a null value removes it
     * 
     * @see #getCaptionPosition()
     */
    public void setCaptionPosition( TitlePositionType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "captionPosition", valueAsString );
        }
        else {
            getElement().removeAttribute( "captionPosition" );
        }
        }}


    /**
     * Gets the class attribute
     * 
     * @see #setStyleClass(String)
     */
    public String getStyleClass() {
        synchronized( getDomLockObject() ) {
            // The XML attribute is "class" even though the accessors are named StyleClass.
            return getElement().getAttribute( "class" );
        }
    }


    /**
     * Sets the class attribute; a null value removes it
     * 
     * @see #getStyleClass()
     */
    public void setStyleClass( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // This writes the "class" attribute, not one named "styleClass".
            getElement().setAttribute( "class", valueAsString );
        }
        else {
            getElement().removeAttribute( "class" );
        }
        }}


    /**
     * Gets the columnSpan attribute
     * 
     * @see #setColumnSpan(int)
     * @see #clearColumnSpan()
     */
    public int getColumnSpan() {
        synchronized( getDomLockObject() ) {
            // Integer.parseInt throws NumberFormatException unless the stored text is a decimal
            // int in range. A cleared or never-set columnSpan therefore throws here, and no
            // default is substituted.
            return Integer.parseInt( getElement().getAttribute( "columnSpan" ) );
        }
    }


    /**
     * Sets the columnSpan attribute
     * 
     * @see #getColumnSpan()
     * @see #clearColumnSpan()
     */
    public void setColumnSpan( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // String.valueOf(int) writes plain decimal, e.g. 3 gives "3" and -1 gives "-1", which
        // parseInt reads back exactly. No range check is made, so zero and negative spans are
        // stored as given.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "columnSpan", valueAsString );
        }}


    /**
     * Removes the columnSpan attribute
     * 
     * @see #getColumnSpan()
     * @see #setColumnSpan(int)
     */
    public void clearColumnSpan()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getColumnSpan throws rather than returning a value. This differs from the
        // boolean getters, which read false.
        getElement().removeAttribute( "columnSpan" );
        }}


    /**
     * Gets the cursor attribute
     * 
     * @see #setCursor(CursorType)
     */
    public CursorType getCursor() {
        synchronized( getDomLockObject() ) {
            // Reading relies on CursorType.findType accepting the toString text.
            return CursorType.findType( getElement().getAttribute( "cursor" ) );
        }
    }


    /**
     * Sets the cursor attribute; a null value removes it
     * 
     * @see #getCursor()
     */
    public void setCursor( CursorType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "cursor", valueAsString );
        }
        else {
            getElement().removeAttribute( "cursor" );
        }
        }}


    /**
     * Gets the cursorIndex attribute
     * 
     * @see #setCursorIndex(int)
     * @see #clearCursorIndex()
     */
    public int getCursorIndex() {
        synchronized( getDomLockObject() ) {
            // Reading cursorIndex throws NumberFormatException when the attribute is missing or
            // holds non-integer text.
            return Integer.parseInt( getElement().getAttribute( "cursorIndex" ) );
        }
    }


    /**
     * Sets the cursorIndex attribute
     * 
     * @see #getCursorIndex()
     * @see #clearCursorIndex()
     */
    public void setCursorIndex( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // Any int is stored, negatives included. Nothing here compares it with the text length.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "cursorIndex", valueAsString );
        }}


    /**
     * Removes the cursorIndex attribute
     * 
     * @see #getCursorIndex()
     * @see #setCursorIndex(int)
     */
    public void clearCursorIndex()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getCursorIndex throws until a value is set again.
        getElement().removeAttribute( "cursorIndex" );
        }}


    /**
     * Gets the draggable attribute
     * 
     * @see #setDraggable(boolean)
     * @see #clearDraggable()
     */
    public boolean getDraggable() {
        synchronized( getDomLockObject() ) {
            // A missing draggable attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "draggable" ) ).booleanValue();
        }
    }


    /**
     * Sets the draggable attribute
     * 
     * @see #getDraggable()
     * @see #clearDraggable()
     */
    public void setDraggable( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "draggable", valueAsString );
        }}


    /**
     * Removes the draggable attribute
     * 
     * @see #getDraggable()
     * @see #setDraggable(boolean)
     */
    public void clearDraggable()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "draggable" );
        }}


    /**
     * Gets the droppable attribute
     * 
     * @see #setDroppable(boolean)
     * @see #clearDroppable()
     */
    public boolean getDroppable() {
        synchronized( getDomLockObject() ) {
            // A missing droppable attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "droppable" ) ).booleanValue();
        }
    }


    /**
     * Sets the droppable attribute
     * 
     * @see #getDroppable()
     * @see #clearDroppable()
     */
    public void setDroppable( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "droppable", valueAsString );
        }}


    /**
     * Removes the droppable attribute
     * 
     * @see #getDroppable()
     * @see #setDroppable(boolean)
     */
    public void clearDroppable()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "droppable" );
        }}


    /**
     * Gets the dropShadowColor attribute
     * 
     * @see #setDropShadowColor(String)
     */
    public String getDropShadowColor() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "dropShadowColor" );
        }
    }


    /**
     * Sets the dropShadowColor attribute; a null value removes it
     * 
     * @see #getDropShadowColor()
     */
    public void setDropShadowColor( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "dropShadowColor", valueAsString );
        }
        else {
            getElement().removeAttribute( "dropShadowColor" );
        }
        }}


    /**
     * Gets the dropShadowOffset attribute
     * 
     * @see #setDropShadowOffset(int)
     * @see #clearDropShadowOffset()
     */
    public int getDropShadowOffset() {
        synchronized( getDomLockObject() ) {
            // A missing or non-integer dropShadowOffset makes this throw NumberFormatException.
            return Integer.parseInt( getElement().getAttribute( "dropShadowOffset" ) );
        }
    }


    /**
     * Sets the dropShadowOffset attribute
     * 
     * @see #getDropShadowOffset()
     * @see #clearDropShadowOffset()
     */
    public void setDropShadowOffset( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // Negative offsets are stored unchanged, e.g. -2 becomes "-2".
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "dropShadowOffset", valueAsString );
        }}


    /**
     * Removes the dropShadowOffset attribute
     * 
     * @see #getDropShadowOffset()
     * @see #setDropShadowOffset(int)
     */
    public void clearDropShadowOffset()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getDropShadowOffset throws.
        getElement().removeAttribute( "dropShadowOffset" );
        }}


    /**
     * Gets the enabled attribute
     * 
     * @see #setEnabled(boolean)
     * @see #clearEnabled()
     */
    public boolean getEnabled() {
        synchronized( getDomLockObject() ) {
            // A missing enabled attribute reads as false; this getter supplies no other default.
            return Boolean.valueOf( getElement().getAttribute( "enabled" ) ).booleanValue();
        }
    }


    /**
     * Sets the enabled attribute
     * 
     * @see #getEnabled()
     * @see #clearEnabled()
     */
    public void setEnabled( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "enabled", valueAsString );
        }}


    /**
     * Removes the enabled attribute
     * 
     * @see #getEnabled()
     * @see #setEnabled(boolean)
     */
    public void clearEnabled()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "enabled" );
        }}


    /**
     * Gets the endSelectIndex attribute
     * 
     * @see #setEndSelectIndex(int)
     * @see #clearEndSelectIndex()
     */
    public int getEndSelectIndex() {
        synchronized( getDomLockObject() ) {
            // Reading endSelectIndex throws NumberFormatException when it is absent or not an
            // integer.
            return Integer.parseInt( getElement().getAttribute( "endSelectIndex" ) );
        }
    }


    /**
     * Sets the endSelectIndex attribute
     * 
     * @see #getEndSelectIndex()
     * @see #clearEndSelectIndex()
     */
    public void setEndSelectIndex( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // No check ties this to any start position. An end before the start is stored as given.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "endSelectIndex", valueAsString );
        }}


    /**
     * Removes the endSelectIndex attribute
     * 
     * @see #getEndSelectIndex()
     * @see #setEndSelectIndex(int)
     */
    public void clearEndSelectIndex()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getEndSelectIndex throws.
        getElement().removeAttribute( "endSelectIndex" );
        }}


    /**
     * Gets the endSelectTextPosition attribute
     * 
     * @see #setEndSelectTextPosition(int)
     * @see #clearEndSelectTextPosition()
     */
    public int getEndSelectTextPosition() {
        synchronized( getDomLockObject() ) {
            // Reading endSelectTextPosition throws NumberFormatException when it is absent or not
            // an integer.
            return Integer.parseInt( getElement().getAttribute( "endSelectTextPosition" ) );
        }
    }


    /**
     * Sets the endSelectTextPosition attribute
     * 
     * @see #getEndSelectTextPosition()
     * @see #clearEndSelectTextPosition()
     */
    public void setEndSelectTextPosition( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // This is stored independently of startTextPosition and selectedText; nothing keeps the
        // three consistent.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "endSelectTextPosition", valueAsString );
        }}


    /**
     * Removes the endSelectTextPosition attribute
     * 
     * @see #getEndSelectTextPosition()
     * @see #setEndSelectTextPosition(int)
     */
    public void clearEndSelectTextPosition()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getEndSelectTextPosition throws.
        getElement().removeAttribute( "endSelectTextPosition" );
        }}


    /**
     * Gets the flex attribute
     * 
     * @see #setFlex(int)
     * @see #clearFlex()
     */
    public int getFlex() {
        synchronized( getDomLockObject() ) {
            // Reading flex throws NumberFormatException when it is absent or not an integer.
            return Integer.parseInt( getElement().getAttribute( "flex" ) );
        }
    }


    /**
     * Sets the flex attribute
     * 
     * @see #getFlex()
     * @see #clearFlex()
     */
    public void setFlex( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // Zero and negative flex values are stored without complaint.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "flex", valueAsString );
        }}


    /**
     * Removes the flex attribute
     * 
     * @see #getFlex()
     * @see #setFlex(int)
     */
    public void clearFlex()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getFlex throws.
        getElement().removeAttribute( "flex" );
        }}


    /**
     * Gets the focusable attribute
     * 
     * @see #setFocusable(boolean)
     * @see #clearFocusable()
     */
    public boolean getFocusable() {
        synchronized( getDomLockObject() ) {
            // A missing focusable attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "focusable" ) ).booleanValue();
        }
    }


    /**
     * Sets the focusable attribute
     * 
     * @see #getFocusable()
     * @see #clearFocusable()
     */
    public void setFocusable( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "focusable", valueAsString );
        }}


    /**
     * Removes the focusable attribute
     * 
     * @see #getFocusable()
     * @see #setFocusable(boolean)
     */
    public void clearFocusable()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "focusable" );
        }}


    /**
     * Gets the focused attribute
     * 
     * @see #setFocused(boolean)
     * @see #clearFocused()
     */
    public boolean getFocused() {
        synchronized( getDomLockObject() ) {
            // A missing focused attribute reads as false. The value is read from the element, not
            // from any live focus state.
            return Boolean.valueOf( getElement().getAttribute( "focused" ) ).booleanValue();
        }
    }


    /**
     * Sets the focused attribute
     * 
     * @see #getFocused()
     * @see #clearFocused()
     */
    public void setFocused( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "focused", valueAsString );
        }}


    /**
     * Removes the focused attribute
     * 
     * @see #getFocused()
     * @see #setFocused(boolean)
     */
    public void clearFocused()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "focused" );
        }}


    /**
     * Gets the focusSelectionPolicy attribute
     * 
     * @see #setFocusSelectionPolicy(FocusSelectionPolicyType)
     */
    public FocusSelectionPolicyType getFocusSelectionPolicy() {
        synchronized( getDomLockObject() ) {
            // Reading relies on FocusSelectionPolicyType.findType accepting the toString text.
            return FocusSelectionPolicyType.findType( getElement().getAttribute( "focusSelectionPolicy" ) );
        }
    }


    /**
     * Sets the focusSelectionPolicy attribute; a null value removes it
     * 
     * @see #getFocusSelectionPolicy()
     */
    public void setFocusSelectionPolicy( FocusSelectionPolicyType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "focusSelectionPolicy", valueAsString );
        }
        else {
            getElement().removeAttribute( "focusSelectionPolicy" );
        }
        }}


    /**
     * Gets the fontAntiAlias attribute
     * 
     * @see #setFontAntiAlias(boolean)
     * @see #clearFontAntiAlias()
     */
    public boolean getFontAntiAlias() {
        synchronized( getDomLockObject() ) {
            // A missing fontAntiAlias attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "fontAntiAlias" ) ).booleanValue();
        }
    }


    /**
     * Sets the fontAntiAlias attribute
     * 
     * @see #getFontAntiAlias()
     * @see #clearFontAntiAlias()
     */
    public void setFontAntiAlias( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "fontAntiAlias", valueAsString );
        }}


    /**
     * Removes the fontAntiAlias attribute
     * 
     * @see #getFontAntiAlias()
     * @see #setFontAntiAlias(boolean)
     */
    public void clearFontAntiAlias()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "fontAntiAlias" );
        }}


    /**
     * Gets the fontBold attribute
     * 
     * @see #setFontBold(boolean)
     * @see #clearFontBold()
     */
    public boolean getFontBold() {
        synchronized( getDomLockObject() ) {
            // A missing fontBold attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "fontBold" ) ).booleanValue();
        }
    }


    /**
     * Sets the fontBold attribute
     * 
     * @see #getFontBold()
     * @see #clearFontBold()
     */
    public void setFontBold( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "fontBold", valueAsString );
        }}


    /**
     * Removes the fontBold attribute
     * 
     * @see #getFontBold()
     * @see #setFontBold(boolean)
     */
    public void clearFontBold()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "fontBold" );
        }}


    /**
     * Gets the fontColor attribute
     * 
     * @see #setFontColor(String)
     */
    public String getFontColor() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "fontColor" );
        }
    }


    /**
     * Sets the fontColor attribute; a null value removes it
     * 
     * @see #getFontColor()
     */
    public void setFontColor( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "fontColor", valueAsString );
        }
        else {
            getElement().removeAttribute( "fontColor" );
        }
        }}


    /**
     * Gets the fontItalic attribute
     * 
     * @see #setFontItalic(boolean)
     * @see #clearFontItalic()
     */
    public boolean getFontItalic() {
        synchronized( getDomLockObject() ) {
            // A missing fontItalic attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "fontItalic" ) ).booleanValue();
        }
    }


    /**
     * Sets the fontItalic attribute
     * 
     * @see #getFontItalic()
     * @see #clearFontItalic()
     */
    public void setFontItalic( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "fontItalic", valueAsString );
        }}


    /**
     * Removes the fontItalic attribute
     * 
     * @see #getFontItalic()
     * @see #setFontItalic(boolean)
     */
    public void clearFontItalic()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "fontItalic" );
        }}


    /**
     * Gets the fontName attribute
     * 
     * @see #setFontName(String)
     */
    public String getFontName() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "fontName" );
        }
    }


    /**
     * Sets the fontName attribute; a null value removes it
     * 
     * @see #getFontName()
     */
    public void setFontName( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "fontName", valueAsString );
        }
        else {
            getElement().removeAttribute( "fontName" );
        }
        }}


    /**
     * Gets the fontSize attribute
     * 
     * @see #setFontSize(int)
     * @see #clearFontSize()
     */
    public int getFontSize() {
        synchronized( getDomLockObject() ) {
            // Reading fontSize throws NumberFormatException when it is absent or not an integer.
            return Integer.parseInt( getElement().getAttribute( "fontSize" ) );
        }
    }


    /**
     * Sets the fontSize attribute
     * 
     * @see #getFontSize()
     * @see #clearFontSize()
     */
    public void setFontSize( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // The size is stored as a bare decimal with no unit, e.g. 12 becomes "12".
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "fontSize", valueAsString );
        }}


    /**
     * Removes the fontSize attribute
     * 
     * @see #getFontSize()
     * @see #setFontSize(int)
     */
    public void clearFontSize()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getFontSize throws.
        getElement().removeAttribute( "fontSize" );
        }}


    /**
     * Gets the fontUnderline attribute
     * 
     * @see #setFontUnderline(boolean)
     * @see #clearFontUnderline()
     */
    public boolean getFontUnderline() {
        synchronized( getDomLockObject() ) {
            // A missing fontUnderline attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "fontUnderline" ) ).booleanValue();
        }
    }


    /**
     * Sets the fontUnderline attribute
     * 
     * @see #getFontUnderline()
     * @see #clearFontUnderline()
     */
    public void setFontUnderline( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "fontUnderline", valueAsString );
        }}


    /**
     * Removes the fontUnderline attribute
     * 
     * @see #getFontUnderline()
     * @see #setFontUnderline(boolean)
     */
    public void clearFontUnderline()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "fontUnderline" );
        }}


    /**
     * Gets the hAlign attribute
     * 
     * @see #setHAlign(GridAlignmentType)
     */
    public GridAlignmentType getHAlign() {
        synchronized( getDomLockObject() ) {
            // hAlign and vAlign both use GridAlignmentType, which differs from the
            // AlignHorizontalType used by alignHorizontal.
            return GridAlignmentType.findType( getElement().getAttribute( "hAlign" ) );
        }
    }


    /**
     * Sets the hAlign attribute; a null value removes it
     * 
     * @see #getHAlign()
     */
    public void setHAlign( GridAlignmentType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "hAlign", valueAsString );
        }
        else {
            getElement().removeAttribute( "hAlign" );
        }
        }}


    /**
     * Gets the height attribute
     * 
     * @see #setHeight(int)
     * @see #clearHeight()
     */
    public int getHeight() {
        synchronized( getDomLockObject() ) {
            // Reading height throws NumberFormatException when it is absent or holds text such as
            // "50%".
            return Integer.parseInt( getElement().getAttribute( "height" ) );
        }
    }


    /**
     * Sets the height attribute
     * 
     * @see #getHeight()
     * @see #clearHeight()
     */
    public void setHeight( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // Only whole numbers can be written through this setter, and negatives are not rejected.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "height", valueAsString );
        }}


    /**
     * Removes the height attribute
     * 
     * @see #getHeight()
     * @see #setHeight(int)
     */
    public void clearHeight()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getHeight throws.
        getElement().removeAttribute( "height" );
        }}


    /**
     * Gets the hGrabSpace attribute
     * 
     * @see #setHGrabSpace(boolean)
     * @see #clearHGrabSpace()
     */
    public boolean getHGrabSpace() {
        synchronized( getDomLockObject() ) {
            // A missing hGrabSpace attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "hGrabSpace" ) ).booleanValue();
        }
    }


    /**
     * Sets the hGrabSpace attribute
     * 
     * @see #getHGrabSpace()
     * @see #clearHGrabSpace()
     */
    public void setHGrabSpace( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "hGrabSpace", valueAsString );
        }}


    /**
     * Removes the hGrabSpace attribute
     * 
     * @see #getHGrabSpace()
     * @see #setHGrabSpace(boolean)
     */
    public void clearHGrabSpace()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "hGrabSpace" );
        }}


    /**
     * Gets the id attribute
     * 
     * @see #setId(String)
     */
    public String getId() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "id" );
        }
    }


    /**
     * Sets the id attribute; a null value removes it
     * 
     * @see #getId()
     */
    public void setId( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // getPopup resolves references stored as "#" plus the id text captured when setPopup
            // ran. Changing an id here leaves such references naming the old id.
            getElement().setAttribute( "id", valueAsString );
        }
        else {
            // Removing the id also stops any "#id" popup reference to this component from
            // resolving through findComponent.
            getElement().removeAttribute( "id" );
        }
        }}


    /**
     * Gets the imgBackground attribute
     * 
     * @see #setImgBackground(String)
     */
    public String getImgBackground() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "imgBackground" );
        }
    }


    /**
     * Sets the imgBackground attribute; a null value removes it
     * 
     * @see #getImgBackground()
     */
    public void setImgBackground( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "imgBackground", valueAsString );
        }
        else {
            getElement().removeAttribute( "imgBackground" );
        }
        }}


    /**
     * Gets the margin attribute
     * 
     * @see #setMargin(String)
     */
    public String getMargin() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "margin" );
        }
    }


    /**
     * Sets the margin attribute; a null value removes it
     * 
     * @see #getMargin()
     */
    public void setMargin( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // The margin is stored as free-form text with no parsing.
            getElement().setAttribute( "margin", valueAsString );
        }
        else {
            getElement().removeAttribute( "margin" );
        }
        }}


    /**
     * Gets the name attribute
     * 
     * @see #setName(String)
     */
    public String getName() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "name" );
        }
    }


    /**
     * Sets the name attribute; a null value removes it
     * 
     * @see #getName()
     */
    public void setName( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "name", valueAsString );
        }
        else {
            getElement().removeAttribute( "name" );
        }
        }}


    /**
     * Gets the onActiveGained listeners
     * 
     * @see #addActiveGainedListener(IActiveListener)
     * @see #removeActiveGainedListener(IActiveListener)
     */
    public Vector getActiveGainedListeners()
    {
        synchronized( getDomLockObject() ) {
        // The result may be null when no listener of this type was ever added; handleEvent treats
        // null as "no listeners".
        return getEventListeners( EventType.ONACTIVEGAINED );
        }}


    /**
     * Adds an onActiveGained listener
     * 
     * @see #getActiveGainedListeners()
     * @see #removeActiveGainedListener(IActiveListener)
     */
    public void addActiveGainedListener( IActiveListener listener )
    {
        synchronized( getDomLockObject() ) {
        // Each event type keeps its own list, so this listener is not also registered for
        // onActiveLost.
        addEventListener( listener, EventType.ONACTIVEGAINED );
        }}


    /**
     * Removes an onActiveGained listener
     * 
     * @see #getActiveGainedListeners()
     * @see #addActiveGainedListener(IActiveListener)
     */
    public void removeActiveGainedListener( IActiveListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONACTIVEGAINED );
        }}


    /**
     * Gets the onActiveLost listeners
     * 
     * @see #addActiveLostListener(IActiveListener)
     * @see #removeActiveLostListener(IActiveListener)
     */
    public Vector getActiveLostListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONACTIVELOST );
        }}


    /**
     * Adds an onActiveLost listener
     * 
     * @see #getActiveLostListeners()
     * @see #removeActiveLostListener(IActiveListener)
     */
    public void addActiveLostListener( IActiveListener listener )
    {
        synchronized( getDomLockObject() ) {
        // Adding a listener here does not register it for onActiveGained.
        addEventListener( listener, EventType.ONACTIVELOST );
        }}


    /**
     * Removes an onActiveLost listener
     * 
     * @see #getActiveLostListeners()
     * @see #addActiveLostListener(IActiveListener)
     */
    public void removeActiveLostListener( IActiveListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONACTIVELOST );
        }}


    /**
     * Gets the onBeforeActiveLost listeners
     * 
     * @see #addBeforeActiveLostListener(IBeforeActiveLostListener)
     * @see #removeBeforeActiveLostListener(IBeforeActiveLostListener)
     */
    public Vector getBeforeActiveLostListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONBEFOREACTIVELOST );
        }}


    /**
     * Adds an onBeforeActiveLost listener
     * 
     * @see #getBeforeActiveLostListeners()
     * @see #removeBeforeActiveLostListener(IBeforeActiveLostListener)
     */
    public void addBeforeActiveLostListener( IBeforeActiveLostListener listener )
    {
        synchronized( getDomLockObject() ) {
        // The parameter type fixes what handleEvent may cast entries of this list to.
        addEventListener( listener, EventType.ONBEFOREACTIVELOST );
        }}


    /**
     * Removes an onBeforeActiveLost listener
     * 
     * @see #getBeforeActiveLostListeners()
     * @see #addBeforeActiveLostListener(IBeforeActiveLostListener)
     */
    public void removeBeforeActiveLostListener( IBeforeActiveLostListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONBEFOREACTIVELOST );
        }}


    /**
     * Gets the onContextMenu listeners
     * 
     * @see #addContextMenuListener(IContextMenuListener)
     * @see #removeContextMenuListener(IContextMenuListener)
     */
    public Vector getContextMenuListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONCONTEXTMENU );
        }}


    /**
     * Adds an onContextMenu listener
     * 
     * @see #getContextMenuListeners()
     * @see #removeContextMenuListener(IContextMenuListener)
     */
    public void addContextMenuListener( IContextMenuListener listener )
    {
        synchronized( getDomLockObject() ) {
        // Context-menu listeners are dispatched only when handleEvent receives the ONCONTEXTMENU
        // type.
        addEventListener( listener, EventType.ONCONTEXTMENU );
        }}


    /**
     * Removes an onContextMenu listener
     * 
     * @see #getContextMenuListeners()
     * @see #addContextMenuListener(IContextMenuListener)
     */
    public void removeContextMenuListener( IContextMenuListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONCONTEXTMENU );
        }}


    /**
     * Gets the onCreate listeners
     * 
     * @see #addCreateListener(ICreateListener)
     * @see #removeCreateListener(ICreateListener)
     */
    public Vector getCreateListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONCREATE );
        }}


    /**
     * Adds an onCreate listener
     * 
     * @see #getCreateListeners()
     * @see #removeCreateListener(ICreateListener)
     */
    public void addCreateListener( ICreateListener listener )
    {
        synchronized( getDomLockObject() ) {
        // onCreate listeners are called only from handleEvent, so one added after that event was
        // handled will not see it.
        addEventListener( listener, EventType.ONCREATE );
        }}


    /**
     * Removes an onCreate listener
     * 
     * @see #getCreateListeners()
     * @see #addCreateListener(ICreateListener)
     */
    public void removeCreateListener( ICreateListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONCREATE );
        }}


    /**
     * Gets the onDoubleClick listeners
     * 
     * @see #addDoubleClickListener(IMouseListener)
     * @see #removeDoubleClickListener(IMouseListener)
     */
    public Vector getDoubleClickListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONDOUBLECLICK );
        }}


    /**
     * Adds an onDoubleClick listener
     * 
     * @see #getDoubleClickListeners()
     * @see #removeDoubleClickListener(IMouseListener)
     */
    public void addDoubleClickListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        // The same IMouseListener may be added to several mouse lists; each list is dispatched
        // separately.
        addEventListener( listener, EventType.ONDOUBLECLICK );
        }}


    /**
     * Removes an onDoubleClick listener
     * 
     * @see #getDoubleClickListeners()
     * @see #addDoubleClickListener(IMouseListener)
     */
    public void removeDoubleClickListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONDOUBLECLICK );
        }}


    /**
     * Gets the onDragDrop listeners
     * 
     * @see #addDragDropListener(IDragDropListener)
     * @see #removeDragDropListener(IDragDropListener)
     */
    public Vector getDragDropListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONDRAGDROP );
        }}


    /**
     * Adds an onDragDrop listener
     * 
     * @see #getDragDropListeners()
     * @see #removeDragDropListener(IDragDropListener)
     */
    public void addDragDropListener( IDragDropListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONDRAGDROP );
        }}


    /**
     * Removes an onDragDrop listener
     * 
     * @see #getDragDropListeners()
     * @see #addDragDropListener(IDragDropListener)
     */
    public void removeDragDropListener( IDragDropListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONDRAGDROP );
        }}


    /**
     * Gets the onDragEnd listeners
     * 
     * @see #addDragEndListener(IDragEndListener)
     * @see #removeDragEndListener(IDragEndListener)
     */
    public Vector getDragEndListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONDRAGEND );
        }}


    /**
     * Adds an onDragEnd listener
     * 
     * @see #getDragEndListeners()
     * @see #removeDragEndListener(IDragEndListener)
     */
    public void addDragEndListener( IDragEndListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONDRAGEND );
        }}


    /**
     * Removes an onDragEnd listener
     * 
     * @see #getDragEndListeners()
     * @see #addDragEndListener(IDragEndListener)
     */
    public void removeDragEndListener( IDragEndListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONDRAGEND );
        }}


    /**
     * Gets the onDragStart listeners
     * 
     * @see #addDragStartListener(IDragStartListener)
     * @see #removeDragStartListener(IDragStartListener)
     */
    public Vector getDragStartListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONDRAGSTART );
        }}


    /**
     * Adds an onDragStart listener
     * 
     * @see #getDragStartListeners()
     * @see #removeDragStartListener(IDragStartListener)
     */
    public void addDragStartListener( IDragStartListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONDRAGSTART );
        }}


    /**
     * Removes an onDragStart listener
     * 
     * @see #getDragStartListeners()
     * @see #addDragStartListener(IDragStartListener)
     */
    public void removeDragStartListener( IDragStartListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONDRAGSTART );
        }}


    /**
     * Gets the onKeyChar listeners
     * 
     * @see #addKeyCharListener(IKeyListener)
     * @see #removeKeyCharListener(IKeyListener)
     */
    public Vector getKeyCharListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONKEYCHAR );
        }}


    /**
     * Adds an onKeyChar listener
     * 
     * @see #getKeyCharListeners()
     * @see #removeKeyCharListener(IKeyListener)
     */
    public void addKeyCharListener( IKeyListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONKEYCHAR );
        }}


    /**
     * Removes an onKeyChar listener
     * 
     * @see #getKeyCharListeners()
     * @see #addKeyCharListener(IKeyListener)
     */
    public void removeKeyCharListener( IKeyListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONKEYCHAR );
        }}


    /**
     * Gets the onKeyDown listeners
     * 
     * @see #addKeyDownListener(IKeyListener)
     * @see #removeKeyDownListener(IKeyListener)
     */
    public Vector getKeyDownListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONKEYDOWN );
        }}


    /**
     * Adds an onKeyDown listener
     * 
     * @see #getKeyDownListeners()
     * @see #removeKeyDownListener(IKeyListener)
     */
    public void addKeyDownListener( IKeyListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONKEYDOWN );
        }}


    /**
     * Removes an onKeyDown listener
     * 
     * @see #getKeyDownListeners()
     * @see #addKeyDownListener(IKeyListener)
     */
    public void removeKeyDownListener( IKeyListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONKEYDOWN );
        }}


    /**
     * Gets the onKeyUp listeners
     * 
     * @see #addKeyUpListener(IKeyListener)
     * @see #removeKeyUpListener(IKeyListener)
     */
    public Vector getKeyUpListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONKEYUP );
        }}


    /**
     * Adds an onKeyUp listener
     * 
     * @see #getKeyUpListeners()
     * @see #removeKeyUpListener(IKeyListener)
     */
    public void addKeyUpListener( IKeyListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONKEYUP );
        }}


    /**
     * Removes an onKeyUp listener
     * 
     * @see #getKeyUpListeners()
     * @see #addKeyUpListener(IKeyListener)
     */
    public void removeKeyUpListener( IKeyListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONKEYUP );
        }}


    /**
     * Gets the onMouseDown listeners
     * 
     * @see #addMouseDownListener(IMouseListener)
     * @see #removeMouseDownListener(IMouseListener)
     */
    public Vector getMouseDownListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONMOUSEDOWN );
        }}


    /**
     * Adds an onMouseDown listener
     * 
     * @see #getMouseDownListeners()
     * @see #removeMouseDownListener(IMouseListener)
     */
    public void addMouseDownListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONMOUSEDOWN );
        }}


    /**
     * Removes an onMouseDown listener
     * 
     * @see #getMouseDownListeners()
     * @see #addMouseDownListener(IMouseListener)
     */
    public void removeMouseDownListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONMOUSEDOWN );
        }}


    /**
     * Gets the onMouseDrag listeners
     * 
     * @see #addMouseDragListener(IMouseListener)
     * @see #removeMouseDragListener(IMouseListener)
     */
    public Vector getMouseDragListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONMOUSEDRAG );
        }}


    /**
     * Adds an onMouseDrag listener
     * 
     * @see #getMouseDragListeners()
     * @see #removeMouseDragListener(IMouseListener)
     */
    public void addMouseDragListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONMOUSEDRAG );
        }}


    /**
     * Removes an onMouseDrag listener
     * 
     * @see #getMouseDragListeners()
     * @see #addMouseDragListener(IMouseListener)
     */
    public void removeMouseDragListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONMOUSEDRAG );
        }}


    /**
     * Gets the onMouseMove listeners
     * 
     * @see #addMouseMoveListener(IMouseListener)
     * @see #removeMouseMoveListener(IMouseListener)
     */
    public Vector getMouseMoveListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONMOUSEMOVE );
        }}


    /**
     * Adds an onMouseMove listener
     * 
     * @see #getMouseMoveListeners()
     * @see #removeMouseMoveListener(IMouseListener)
     */
    public void addMouseMoveListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONMOUSEMOVE );
        }}


    /**
     * Removes an onMouseMove listener
     * 
     * @see #getMouseMoveListeners()
     * @see #addMouseMoveListener(IMouseListener)
     */
    public void removeMouseMoveListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONMOUSEMOVE );
        }}


    /**
     * Adds an onMouseOut listener
     * 
     * @see #getMouseOutListeners()
     * @see #removeMouseOutListener(IMouseListener)
     */
    public void addMouseOutListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        // Mouse-out listeners are kept apart from mouse-over listeners.
        addEventListener( listener, EventType.ONMOUSEOUT );
        }}


    /**
     * Gets the onMouseOut listeners
     * 
     * @see #addMouseOutListener(IMouseListener)
     * @see #removeMouseOutListener(IMouseListener)
     */
    public Vector getMouseOutListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONMOUSEOUT );
        }}


    /**
     * Removes an onMouseOut listener
     * 
     * @see #getMouseOutListeners()
     * @see #addMouseOutListener(IMouseListener)
     */
    public void removeMouseOutListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONMOUSEOUT );
        }}


    /**
     * Gets the onMouseOver listeners
     * 
     * @see #addMouseOverListener(IMouseListener)
     * @see #removeMouseOverListener(IMouseListener)
     */
    public Vector getMouseOverListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONMOUSEOVER );
        }}


    /**
     * Adds an onMouseOver listener
     * 
     * @see #getMouseOverListeners()
     * @see #removeMouseOverListener(IMouseListener)
     */
    public void addMouseOverListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONMOUSEOVER );
        }}


    /**
     * Removes an onMouseOver listener
     * 
     * @see #getMouseOverListeners()
     * @see #addMouseOverListener(IMouseListener)
     */
    public void removeMouseOverListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONMOUSEOVER );
        }}


    /**
     * Gets the onMouseUp listeners
     * 
     * @see #addMouseUpListener(IMouseListener)
     * @see #removeMouseUpListener(IMouseListener)
     */
    public Vector getMouseUpListeners()
    {
        synchronized( getDomLockObject() ) {
        return getEventListeners( EventType.ONMOUSEUP );
        }}


    /**
     * Adds an onMouseUp listener
     * 
     * @see #getMouseUpListeners()
     * @see #removeMouseUpListener(IMouseListener)
     */
    public void addMouseUpListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        addEventListener( listener, EventType.ONMOUSEUP );
        }}


    /**
     * Removes an onMouseUp listener
     * 
     * @see #getMouseUpListeners()
     * @see #addMouseUpListener(IMouseListener)
     */
    public void removeMouseUpListener( IMouseListener listener )
    {
        synchronized( getDomLockObject() ) {
        removeEventListener( listener, EventType.ONMOUSEUP );
        }}


    /**
     * Gets the popup attribute
     * The attribute holds "#" followed by the id of the popup component.
     * 
     * @see #setPopup(Component)
     * @see #clearPopup()
     */
    public Component getPopup() {
        synchronized( getDomLockObject() ) {
            // The stored form is "#" followed by the popup's id, so a popup with id "menu1" is
            // stored as "#menu1".
            String value = getElement().getAttribute( "popup" );
            // The length test requires at least one character after the prefix. A missing
            // attribute or a lone "#" yields null. The first character is dropped without checking
            // that it is '#'.
            if ( value != null && value.length() > 1 ) {
                // "#menu1".substring(1) gives "menu1". Whatever findComponent returns for that id,
                // including null, is passed back unchanged.
                return findComponent( value.substring( 1 ) );
            }
        }
        // Reached when the attribute is absent or too short to hold an id. It returns outside the
        // lock because nothing is read here.
        return null;
    }


    /**
     * Sets the popup attribute
     * The attribute holds "#" followed by the id of the popup component.
     * 
     * @see #getPopup()
     * @see #clearPopup()
     */
    public void setPopup( Component component )
    {
        synchronized( getDomLockObject() ) {
        // component must not be null, because getId is called on it. The id is read once, now. If
        // getId returns null, string concatenation stores "#null", and getPopup will then look up
        // the id "null".
        String valueAsString = "#" + component.getId();
        // Unlike the String setters, this has no path that removes the attribute; clearPopup does
        // that.
        getElement().setAttribute( "popup", valueAsString );
        }}


    /**
     * Removes the popup attribute
     * 
     * @see #getPopup()
     * @see #setPopup(Component)
     */
    public void clearPopup()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getPopup returns null until setPopup is called again.
        getElement().removeAttribute( "popup" );
        }}


    /**
     * Gets the popupVisible attribute
     * 
     * @see #setPopupVisible(boolean)
     * @see #clearPopupVisible()
     */
    public boolean getPopupVisible() {
        synchronized( getDomLockObject() ) {
            // A missing popupVisible attribute reads as false, whether or not a popup is set.
            return Boolean.valueOf( getElement().getAttribute( "popupVisible" ) ).booleanValue();
        }
    }


    /**
     * Sets the popupVisible attribute
     * 
     * @see #getPopupVisible()
     * @see #clearPopupVisible()
     */
    public void setPopupVisible( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "popupVisible", valueAsString );
        }}


    /**
     * Removes the popupVisible attribute
     * 
     * @see #getPopupVisible()
     * @see #setPopupVisible(boolean)
     */
    public void clearPopupVisible()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "popupVisible" );
        }}


    /**
     * Gets the richText attribute
     * 
     * @see #setRichText(boolean)
     * @see #clearRichText()
     */
    public boolean getRichText() {
        synchronized( getDomLockObject() ) {
            // A missing richText attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "richText" ) ).booleanValue();
        }
    }


    /**
     * Sets the richText attribute
     * 
     * @see #getRichText()
     * @see #clearRichText()
     */
    public void setRichText( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "richText", valueAsString );
        }}


    /**
     * Removes the richText attribute
     * 
     * @see #getRichText()
     * @see #setRichText(boolean)
     */
    public void clearRichText()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "richText" );
        }}


    /**
     * Gets the rowSpan attribute
     * 
     * @see #setRowSpan(int)
     * @see #clearRowSpan()
     */
    public int getRowSpan() {
        synchronized( getDomLockObject() ) {
            // Reading rowSpan throws NumberFormatException when it is absent or not an integer.
            return Integer.parseInt( getElement().getAttribute( "rowSpan" ) );
        }
    }


    /**
     * Sets the rowSpan attribute
     * 
     * @see #getRowSpan()
     * @see #clearRowSpan()
     */
    public void setRowSpan( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // No range check is made; 0 and negative spans are stored as given.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "rowSpan", valueAsString );
        }}


    /**
     * Removes the rowSpan attribute
     * 
     * @see #getRowSpan()
     * @see #setRowSpan(int)
     */
    public void clearRowSpan()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getRowSpan throws.
        getElement().removeAttribute( "rowSpan" );
        }}


    /**
     * Gets the scrollBar attribute
     * 
     * @see #setScrollBar(BehaviorPolicyType)
     */
    public BehaviorPolicyType getScrollBar() {
        synchronized( getDomLockObject() ) {
            // Reading relies on BehaviorPolicyType.findType accepting the toString text.
            return BehaviorPolicyType.findType( getElement().getAttribute( "scrollBar" ) );
        }
    }


    /**
     * Sets the scrollBar attribute; a null value removes it
     * 
     * @see #getScrollBar()
     */
    public void setScrollBar( BehaviorPolicyType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "scrollBar", valueAsString );
        }
        else {
            getElement().removeAttribute( "scrollBar" );
        }
        }}


    /**
     * Gets the selectable attribute
     * 
     * @see #setSelectable(boolean)
     * @see #clearSelectable()
     */
    public boolean getSelectable() {
        synchronized( getDomLockObject() ) {
            // A missing selectable attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "selectable" ) ).booleanValue();
        }
    }


    /**
     * Sets the selectable attribute
     * 
     * @see #getSelectable()
     * @see #clearSelectable()
     */
    public void setSelectable( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "selectable", valueAsString );
        }}


    /**
     * Removes the selectable attribute
     * 
     * @see #getSelectable()
     * @see #setSelectable(boolean)
     */
    public void clearSelectable()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "selectable" );
        }}


    /**
     * Gets the selectedBackgroundColor attribute
     * 
     * @see #setSelectedBackgroundColor(String)
     */
    public String getSelectedBackgroundColor() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "selectedBackgroundColor" );
        }
    }


    /**
     * Sets the selectedBackgroundColor attribute; a null value removes it
     * 
     * @see #getSelectedBackgroundColor()
     */
    public void setSelectedBackgroundColor( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "selectedBackgroundColor", valueAsString );
        }
        else {
            getElement().removeAttribute( "selectedBackgroundColor" );
        }
        }}


    /**
     * Gets the selectedFontColor attribute
     * 
     * @see #setSelectedFontColor(String)
     */
    public String getSelectedFontColor() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "selectedFontColor" );
        }
    }


    /**
     * Sets the selectedFontColor attribute; a null value removes it
     * 
     * @see #getSelectedFontColor()
     */
    public void setSelectedFontColor( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "selectedFontColor", valueAsString );
        }
        else {
            getElement().removeAttribute( "selectedFontColor" );
        }
        }}


    /**
     * Gets the selectedStyle attribute
     * 
     * @see #setSelectedStyle(String)
     */
    public String getSelectedStyle() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "selectedStyle" );
        }
    }


    /**
     * Sets the selectedStyle attribute; a null value removes it
     * 
     * @see #getSelectedStyle()
     */
    public void setSelectedStyle( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "selectedStyle", valueAsString );
        }
        else {
            getElement().removeAttribute( "selectedStyle" );
        }
        }}


    /**
     * Gets the selectedText attribute
     * 
     * @see #setSelectedText(String)
     */
    public String getSelectedText() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "selectedText" );
        }
    }


    /**
     * Sets the selectedText attribute; a null value removes it
     * 
     * @see #getSelectedText()
     */
    public void setSelectedText( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // The selected text is stored independently of the position attributes; nothing here
            // keeps them in agreement.
            getElement().setAttribute( "selectedText", valueAsString );
        }
        else {
            getElement().removeAttribute( "selectedText" );
        }
        }}


    /**
     * Gets the startTextPosition attribute
     * 
     * @see #setStartTextPosition(int)
     * @see #clearStartTextPosition()
     */
    public int getStartTextPosition() {
        synchronized( getDomLockObject() ) {
            // Reading startTextPosition throws NumberFormatException when it is absent or not an
            // integer.
            return Integer.parseInt( getElement().getAttribute( "startTextPosition" ) );
        }
    }


    /**
     * Sets the startTextPosition attribute
     * 
     * @see #getStartTextPosition()
     * @see #clearStartTextPosition()
     */
    public void setStartTextPosition( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // This is not checked against the text length or the end positions.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "startTextPosition", valueAsString );
        }}


    /**
     * Removes the startTextPosition attribute
     * 
     * @see #getStartTextPosition()
     * @see #setStartTextPosition(int)
     */
    public void clearStartTextPosition()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getStartTextPosition throws.
        getElement().removeAttribute( "startTextPosition" );
        }}


    /**
     * Gets the tabOrder attribute
     * 
     * @see #setTabOrder(String)
     */
    public String getTabOrder() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "tabOrder" );
        }
    }


    /**
     * Sets the tabOrder attribute; a null value removes it
     * 
     * @see #getTabOrder()
     */
    public void setTabOrder( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // The tab order is stored as text, not as an int, so no NumberFormatException can
            // arise from it.
            getElement().setAttribute( "tabOrder", valueAsString );
        }
        else {
            getElement().removeAttribute( "tabOrder" );
        }
        }}


    /**
     * Gets the textSelectionPolicy attribute
     * 
     * @see #setTextSelectionPolicy(TextSelectionPolicyType)
     */
    public TextSelectionPolicyType getTextSelectionPolicy() {
        synchronized( getDomLockObject() ) {
            // Reading relies on TextSelectionPolicyType.findType accepting the toString text.
            return TextSelectionPolicyType.findType( getElement().getAttribute( "textSelectionPolicy" ) );
        }
    }


    /**
     * Sets the textSelectionPolicy attribute; a null value removes it
     * 
     * @see #getTextSelectionPolicy()
     */
    public void setTextSelectionPolicy( TextSelectionPolicyType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "textSelectionPolicy", valueAsString );
        }
        else {
            getElement().removeAttribute( "textSelectionPolicy" );
        }
        }}


    /**
     * Gets the tooltip attribute
     * 
     * @see #setTooltip(String)
     */
    public String getTooltip() {
        synchronized( getDomLockObject() ) {
            return getElement().getAttribute( "tooltip" );
        }
    }


    /**
     * Sets the tooltip attribute; a null value removes it
     * 
     * @see #getTooltip()
     */
    public void setTooltip( String value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            // The tooltip text is stored as given, and tooltipFormat is set separately.
            getElement().setAttribute( "tooltip", valueAsString );
        }
        else {
            getElement().removeAttribute( "tooltip" );
        }
        }}


    /**
     * Gets the tooltipFormat attribute
     * 
     * @see #setTooltipFormat(TooltipFormatType)
     */
    public TooltipFormatType getTooltipFormat() {
        synchronized( getDomLockObject() ) {
            // Reading relies on TooltipFormatType.findType accepting the toString text.
            return TooltipFormatType.findType( getElement().getAttribute( "tooltipFormat" ) );
        }
    }


    /**
     * Sets the tooltipFormat attribute; a null value removes it
     * 
     * @see #getTooltipFormat()
     */
    public void setTooltipFormat( TooltipFormatType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "tooltipFormat", valueAsString );
        }
        else {
            getElement().removeAttribute( "tooltipFormat" );
        }
        }}


    /**
     * Gets the vAlign attribute
     * 
     * @see #setVAlign(GridAlignmentType)
     */
    public GridAlignmentType getVAlign() {
        synchronized( getDomLockObject() ) {
            // vAlign uses GridAlignmentType, the same type as hAlign.
            return GridAlignmentType.findType( getElement().getAttribute( "vAlign" ) );
        }
    }


    /**
     * Sets the vAlign attribute; a null value removes it
     * 
     * @see #getVAlign()
     */
    public void setVAlign( GridAlignmentType value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        if ( value != null ) {
            valueAsString = String.valueOf( value );
        }
        if ( valueAsString != null ) {
            getElement().setAttribute( "vAlign", valueAsString );
        }
        else {
            getElement().removeAttribute( "vAlign" );
        }
        }}


    /**
     * Gets the vGrabSpace attribute
     * 
     * @see #setVGrabSpace(boolean)
     * @see #clearVGrabSpace()
     */
    public boolean getVGrabSpace() {
        synchronized( getDomLockObject() ) {
            // A missing vGrabSpace attribute reads as false.
            return Boolean.valueOf( getElement().getAttribute( "vGrabSpace" ) ).booleanValue();
        }
    }


    /**
     * Sets the vGrabSpace attribute
     * 
     * @see #getVGrabSpace()
     * @see #clearVGrabSpace()
     */
    public void setVGrabSpace( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "vGrabSpace", valueAsString );
        }}


    /**
     * Removes the vGrabSpace attribute
     * 
     * @see #getVGrabSpace()
     * @see #setVGrabSpace(boolean)
     */
    public void clearVGrabSpace()
    {
        synchronized( getDomLockObject() ) {
        getElement().removeAttribute( "vGrabSpace" );
        }}


    /**
     * Gets the visible attribute
     * 
     * @see #setVisible(boolean)
     * @see #clearVisible()
     */
    public boolean getVisible() {
        synchronized( getDomLockObject() ) {
            // A missing visible attribute reads as false, so a component whose attribute was never
            // set reports not visible here.
            return Boolean.valueOf( getElement().getAttribute( "visible" ) ).booleanValue();
        }
    }


    /**
     * Sets the visible attribute
     * 
     * @see #getVisible()
     * @see #clearVisible()
     */
    public void setVisible( boolean value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        valueAsString = String.valueOf( value );

        getElement().setAttribute( "visible", valueAsString );
        }}


    /**
     * Removes the visible attribute
     * 
     * @see #getVisible()
     * @see #setVisible(boolean)
     */
    public void clearVisible()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getVisible returns false, the same as setVisible(false).
        getElement().removeAttribute( "visible" );
        }}


    /**
     * Gets the width attribute
     * 
     * @see #setWidth(int)
     * @see #clearWidth()
     */
    public int getWidth() {
        synchronized( getDomLockObject() ) {
            // Reading width throws NumberFormatException when it is absent or holds text such as
            // "50%".
            return Integer.parseInt( getElement().getAttribute( "width" ) );
        }
    }


    /**
     * Sets the width attribute
     * 
     * @see #getWidth()
     * @see #clearWidth()
     */
    public void setWidth( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // Only whole numbers can be written through this setter, and negatives are not rejected.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "width", valueAsString );
        }}


    /**
     * Removes the width attribute
     * 
     * @see #getWidth()
     * @see #setWidth(int)
     */
    public void clearWidth()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getWidth throws.
        getElement().removeAttribute( "width" );
        }}


    /**
     * Gets the x attribute
     * 
     * @see #setX(int)
     * @see #clearX()
     */
    public int getX() {
        synchronized( getDomLockObject() ) {
            // Reading x throws NumberFormatException when it is absent or not an integer.
            return Integer.parseInt( getElement().getAttribute( "x" ) );
        }
    }


    /**
     * Sets the x attribute
     * 
     * @see #getX()
     * @see #clearX()
     */
    public void setX( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // Negative coordinates are stored unchanged.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "x", valueAsString );
        }}


    /**
     * Removes the x attribute
     * 
     * @see #getX()
     * @see #setX(int)
     */
    public void clearX()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getX throws.
        getElement().removeAttribute( "x" );
        }}


    /**
     * Gets the y attribute
     * 
     * @see #setY(int)
     * @see #clearY()
     */
    public int getY() {
        synchronized( getDomLockObject() ) {
            // Reading y throws NumberFormatException when it is absent or not an integer.
            return Integer.parseInt( getElement().getAttribute( "y" ) );
        }
    }


    /**
     * Sets the y attribute
     * 
     * @see #getY()
     * @see #clearY()
     */
    public void setY( int value )
    {
        synchronized( getDomLockObject() ) {
        String valueAsString = null;

        // Negative coordinates are stored unchanged.
        valueAsString = String.valueOf( value );

        getElement().setAttribute( "y", valueAsString );
        }}


    /**
     * Removes the y attribute
     * 
     * @see #getY()
     * @see #setY(int)
     */
    public void clearY()
    {
        synchronized( getDomLockObject() ) {
        // After removal, getY throws.
        getElement().removeAttribute( "y" );
        }}


    /**
     * Dispatches the event to the listeners registered for its type;
     * events of other types go to the superclass.
     */
    public void handleEvent( Application app, IEventParameters params )
    {
        // There is one local per event type, and each starts as null. An event object is built
        // only inside the branch that matched, after a listener list has been found, so event
        // types with no registered list cost no allocation.
        ActiveEvent event_onActiveGained = null;
        ActiveEvent event_onActiveLost = null;
        BeforeActiveLostEvent event_onBeforeActiveLost = null;
        ContextMenuEvent event_onContextMenu = null;
        CreateEvent event_onCreate = null;
        MouseEvent event_onDoubleClick = null;
        DragDropEvent event_onDragDrop = null;
        DragEndEvent event_onDragEnd = null;
        DragStartEvent event_onDragStart = null;
        KeyEvent event_onKeyChar = null;
        KeyEvent event_onKeyDown = null;
        KeyEvent event_onKeyUp = null;
        MouseEvent event_onMouseDown = null;
        MouseEvent event_onMouseDrag = null;
        MouseEvent event_onMouseMove = null;
        MouseEvent event_onMouseOut = null;
        MouseEvent event_onMouseOver = null;
        MouseEvent event_onMouseUp = null;


        // The "event" parameter picks the branch below. A type this class does not handle, or one
        // findType does not map to any constant tested here, falls through to super.handleEvent at
        // the end.
        EventType event = EventType.findType( params.getParameter( "event" ) );
        // Event "onActiveGained"
        if( event == EventType.ONACTIVEGAINED ) {
            // The listener Vector is fetched while the DOM lock is held inside the getter. The
            // dispatch loop below runs without that lock, so listeners can call this component's
            // accessors, which take the lock themselves.
            Vector vector = this.getActiveGainedListeners();
            // When no list exists for this type, the method returns at once. super.handleEvent is
            // not called either, so the superclass never sees an onActiveGained event.
            if( vector == null ) return;
            // A single ActiveEvent is built from params and app and handed to every listener in
            // the list. A listener that changes it affects what later listeners in the same
            // dispatch receive.
            if( event_onActiveGained == null )
                event_onActiveGained = new ActiveEvent( params, app );
            // Listeners run in Vector order, and size() is re-read on every pass. An empty Vector
            // still builds the event but calls nobody. The cast holds only because
            // addActiveGainedListener accepts nothing but IActiveListener.
            for( int i = 0; i < vector.size(); i++ )
                (( IActiveListener )vector.elementAt( i )).processEvent( event_onActiveGained );
            // Returning here keeps handled events from reaching the superclass, even when every
            // listener returned normally.
            return;
        }

        // Event "onActiveLost"
        if( event == EventType.ONACTIVELOST ) {
            // The onActiveLost list is separate from the onActiveGained list, although both hold
            // IActiveListener. A listener added for one is not called for the other.
            Vector vector = this.getActiveLostListeners();
            // With no list, neither the listeners nor super.handleEvent run for this event.
            if( vector == null ) return;
            // A new ActiveEvent is built per dispatch and shared by all onActiveLost listeners in
            // the list.
            if( event_onActiveLost == null )
                event_onActiveLost = new ActiveEvent( params, app );
            // The cast matches the parameter type of addActiveLostListener.
            for( int i = 0; i < vector.size(); i++ )
                (( IActiveListener )vector.elementAt( i )).processEvent( event_onActiveLost );
            return;
        }

        // Event "onBeforeActiveLost"
        if( event == EventType.ONBEFOREACTIVELOST ) {
            // onBeforeActiveLost has its own event class and listener interface, and it is
            // dispatched independently of onActiveLost. Nothing here orders the two.
            Vector vector = this.getBeforeActiveLostListeners();
            // A null list ends handling without calling the superclass.
            if( vector == null ) return;
            // One BeforeActiveLostEvent is shared by every listener in this dispatch.
            if( event_onBeforeActiveLost == null )
                event_onBeforeActiveLost = new BeforeActiveLostEvent( params, app );
            // The cast relies on addBeforeActiveLostListener being the only typed entry point for
            // this list.
            for( int i = 0; i < vector.size(); i++ )
                (( IBeforeActiveLostListener )vector.elementAt( i )).processEvent( event_onBeforeActiveLost );
            return;
        }

        // Event "onContextMenu"
        if( event == EventType.ONCONTEXTMENU ) {
            // The context-menu list is fetched under the lock, then iterated outside it.
            Vector vector = this.getContextMenuListeners();
            // With no list, the event is dropped here rather than passed to super.
            if( vector == null ) return;
            // One ContextMenuEvent is built from params and app and reused for each listener.
            if( event_onContextMenu == null )
                event_onContextMenu = new ContextMenuEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IContextMenuListener )vector.elementAt( i )).processEvent( event_onContextMenu );
            return;
        }

        // Event "onCreate"
        if( event == EventType.ONCREATE ) {
            // onCreate listeners are fetched like every other type; this branch has no special
            // ordering.
            Vector vector = this.getCreateListeners();
            // With no onCreate list, the event stops here.
            if( vector == null ) return;
            // All onCreate listeners receive the same CreateEvent instance.
            if( event_onCreate == null )
                event_onCreate = new CreateEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( ICreateListener )vector.elementAt( i )).processEvent( event_onCreate );
            return;
        }

        // Event "onDoubleClick"
        if( event == EventType.ONDOUBLECLICK ) {
            // Double-click, down, drag, move, out, over and up all use MouseEvent and
            // IMouseListener, but each keeps its own list under its own EventType.
            Vector vector = this.getDoubleClickListeners();
            // With no double-click list, the event stops here.
            if( vector == null ) return;
            // A MouseEvent is built only for this type's dispatch and shared by its listeners.
            if( event_onDoubleClick == null )
                event_onDoubleClick = new MouseEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IMouseListener )vector.elementAt( i )).processEvent( event_onDoubleClick );
            return;
        }

        // Event "onDragDrop"
        if( event == EventType.ONDRAGDROP ) {
            // Drop, end and start each have a distinct event class and listener interface.
            Vector vector = this.getDragDropListeners();
            // With no drop listeners, handling ends and super is skipped.
            if( vector == null ) return;
            // One DragDropEvent is shared by every drop listener.
            if( event_onDragDrop == null )
                event_onDragDrop = new DragDropEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IDragDropListener )vector.elementAt( i )).processEvent( event_onDragDrop );
            return;
        }

        // Event "onDragEnd"
        if( event == EventType.ONDRAGEND ) {
            // The drag-end list is fetched and dispatched like the others.
            Vector vector = this.getDragEndListeners();
            // A null list ends handling here.
            if( vector == null ) return;
            // One DragEndEvent is shared by every listener in this dispatch.
            if( event_onDragEnd == null )
                event_onDragEnd = new DragEndEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IDragEndListener )vector.elementAt( i )).processEvent( event_onDragEnd );
            return;
        }

        // Event "onDragStart"
        if( event == EventType.ONDRAGSTART ) {
            // The drag-start list is independent of the draggable attribute. Nothing in this
            // method reads getDraggable before dispatching.
            Vector vector = this.getDragStartListeners();
            // A null list ends handling here.
            if( vector == null ) return;
            // One DragStartEvent is shared by every listener in this dispatch.
            if( event_onDragStart == null )
                event_onDragStart = new DragStartEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IDragStartListener )vector.elementAt( i )).processEvent( event_onDragStart );
            return;
        }

        // Event "onKeyChar"
        if( event == EventType.ONKEYCHAR ) {
            // Char, down and up all use KeyEvent and IKeyListener, but each type has its own list.
            Vector vector = this.getKeyCharListeners();
            // With no key-char listeners, the event stops here.
            if( vector == null ) return;
            // A KeyEvent is built from params for this dispatch only.
            if( event_onKeyChar == null )
                event_onKeyChar = new KeyEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IKeyListener )vector.elementAt( i )).processEvent( event_onKeyChar );
            return;
        }

        // Event "onKeyDown"
        if( event == EventType.ONKEYDOWN ) {
            // The key-down list is fetched separately from key-char and key-up.
            Vector vector = this.getKeyDownListeners();
            // A null list ends handling here.
            if( vector == null ) return;
            // One KeyEvent is shared by every key-down listener.
            if( event_onKeyDown == null )
                event_onKeyDown = new KeyEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IKeyListener )vector.elementAt( i )).processEvent( event_onKeyDown );
            return;
        }

        // Event "onKeyUp"
        if( event == EventType.ONKEYUP ) {
            // The key-up list is fetched separately from the other key types.
            Vector vector = this.getKeyUpListeners();
            // A null list ends handling here.
            if( vector == null ) return;
            // One KeyEvent is shared by every key-up listener.
            if( event_onKeyUp == null )
                event_onKeyUp = new KeyEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IKeyListener )vector.elementAt( i )).processEvent( event_onKeyUp );
            return;
        }

        // Event "onMouseDown"
        if( event == EventType.ONMOUSEDOWN ) {
            // The mouse-down list is independent of the mouse-up and mouse-drag lists.
            Vector vector = this.getMouseDownListeners();
            // A null list ends handling here.
            if( vector == null ) return;
            // One MouseEvent is shared by every mouse-down listener.
            if( event_onMouseDown == null )
                event_onMouseDown = new MouseEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IMouseListener )vector.elementAt( i )).processEvent( event_onMouseDown );
            return;
        }

        // Event "onMouseDrag"
        if( event == EventType.ONMOUSEDRAG ) {
            // The mouse-drag list is fetched separately from the mouse-move list.
            Vector vector = this.getMouseDragListeners();
            // A null list ends handling here.
            if( vector == null ) return;
            // One MouseEvent is shared by every mouse-drag listener.
            if( event_onMouseDrag == null )
                event_onMouseDrag = new MouseEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IMouseListener )vector.elementAt( i )).processEvent( event_onMouseDrag );
            return;
        }

        // Event "onMouseMove"
        if( event == EventType.ONMOUSEMOVE ) {
            // The mouse-move list is fetched separately from the mouse-drag list.
            Vector vector = this.getMouseMoveListeners();
            // A null list ends handling here.
            if( vector == null ) return;
            // One MouseEvent is shared by every mouse-move listener.
            if( event_onMouseMove == null )
                event_onMouseMove = new MouseEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IMouseListener )vector.elementAt( i )).processEvent( event_onMouseMove );
            return;
        }

        // Event "onMouseOut"
        if( event == EventType.ONMOUSEOUT ) {
            // The mouse-out list is fetched separately from the mouse-over list.
            Vector vector = this.getMouseOutListeners();
            // A null list ends handling here.
            if( vector == null ) return;
            // One MouseEvent is shared by every mouse-out listener.
            if( event_onMouseOut == null )
                event_onMouseOut = new MouseEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IMouseListener )vector.elementAt( i )).processEvent( event_onMouseOut );
            return;
        }

        // Event "onMouseOver"
        if( event == EventType.ONMOUSEOVER ) {
            // The mouse-over list is fetched separately from the mouse-out list.
            Vector vector = this.getMouseOverListeners();
            // A null list ends handling here.
            if( vector == null ) return;
            // One MouseEvent is shared by every mouse-over listener.
            if( event_onMouseOver == null )
                event_onMouseOver = new MouseEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IMouseListener )vector.elementAt( i )).processEvent( event_onMouseOver );
            return;
        }

        // Event "onMouseUp"
        if( event == EventType.ONMOUSEUP ) {
            // The mouse-up list is the last type this class handles itself.
            Vector vector = this.getMouseUpListeners();
            // A null list ends handling here.
            if( vector == null ) return;
            // One MouseEvent is shared by every mouse-up listener.
            if( event_onMouseUp == null )
                event_onMouseUp = new MouseEvent( params, app );
            for( int i = 0; i < vector.size(); i++ )
                (( IMouseListener )vector.elementAt( i )).processEvent( event_onMouseUp );
            return;
        }


        // Only event types none of the branches above matched reach the superclass.
        super.handleEvent( app, params );
    }


    /**
     * Get the text of the component
     * @return The first text child of the element
     * @see #setText( String )
     */
    public String getText()
    {
        synchronized( getDomLockObject() ) {
        // Only the first text child is returned; the text is element content, not an attribute.
        return getElement().getFirstTextChild();
        }
    }



    /**
     * Set the text of the component
     * @param value The text stored as the first text child of the element
     * @see #getText()
     */
    public void setText( String value )
    {
        synchronized( getDomLockObject() ) {
        // The text has no clear method and no null check here; what a null value does is decided
        // by setFirstTextChild.
        getElement().setFirstTextChild( value );
        }
    }

}
