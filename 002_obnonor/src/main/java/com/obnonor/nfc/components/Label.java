/*
 * Presents a label node of an XML document as a typed Java component. Each property is kept as a
 * string attribute on the wrapped Element. Getters turn that text back into a boolean, an int, an
 * enumeration type or a plain string, and setters write the String.valueOf form of the value.
 * Every attribute and listener access runs inside a synchronized block on the object returned by
 * getDomLockObject, so these accesses are serialised against one another. Listeners are stored per
 * EventType in the inherited listener store. handleEvent reads the event kind from the incoming
 * parameters, wraps the parameters in the matching event class and calls each registered listener
 * of that kind in order, passing any other kind up to Component.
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
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TextSelectionPolicyType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields of its own. Its state is the attributes of the Element handed to setElement
 * plus the listeners registered through the inherited addEventListener.
 */
public class Label extends Component {
	
	/**
	 * Package-private, so code in this package can wrap a node that already exists in a document.
	 * Every accessor below reads the node back through getElement, so setElement must run before
	 * any of them.
	 */
	Label( Element e ) {
		super.setElement(e);
	}
	
	/**
	 * Builds a fresh element with tag name label through Component.createElement, narrows it to
	 * Element with a cast and hands it to the wrapping constructor.
	 */
	public Label() {
		this( (Element)Component.createElement( "label" ) );
	}

 	
	/**
	 * Reads the raw alignHorizontal text and lets AlignHorizontalType.findType map it to a
	 * constant. What comes back for a missing or unknown text is decided by findType.
	 */
	public com.obnonor.nfc.types.AlignHorizontalType getAlignHorizontal() {
		synchronized (this.getDomLockObject()) {
		return AlignHorizontalType.findType(  getElement().getAttribute( "alignHorizontal" ) );
		}
	}

	/**
	 * Stores the constant's toString text, which is what findType is later given. A null argument
	 * is written as the four-letter text null, not as a removed attribute.
	 */
	public void setAlignHorizontal(com.obnonor.nfc.types.AlignHorizontalType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "alignHorizontal" , cvt);
		}
	}

	
	/**
	 * Same lookup as the horizontal alignment, against the alignVertical attribute and
	 * AlignVerticalType.
	 */
	public com.obnonor.nfc.types.AlignVerticalType getAlignVertical() {
		synchronized (this.getDomLockObject()) {
		return AlignVerticalType.findType(  getElement().getAttribute( "alignVertical" ) );
		}
	}

	/**
	 * A null argument is written as the text null, as in the other enumeration setters.
	 */
	public void setAlignVertical(com.obnonor.nfc.types.AlignVerticalType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "alignVertical" , cvt);
		}
	}

	
	/**
	 * Boolean.valueOf yields true only for the text true in any letter case. A missing attribute,
	 * an empty string or text such as yes or 1 all read as false.
	 */
	public boolean getAutoWrap() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "autoWrap" ) ).booleanValue();
		}
	}

	/**
	 * Writes exactly true or false, which the getter reads back unchanged.
	 */
	public void setAutoWrap(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "autoWrap" , cvt);
		}
	}

	
	/**
	 * Returns the stored text as it is, with no parsing or checking. After a setter call with
	 * null, this is the string null.
	 */
	public java.lang.String getBgColor() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "bgColor" );
		}
	}

	/**
	 * String.valueOf turns a null argument into the text null, so calling this with null leaves
	 * that text in the document rather than clearing the colour.
	 */
	public void setBgColor( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "bgColor" , cvt);
		}
	}

	
	/**
	 * Plain string property. The colour text is neither checked nor normalised on the way in or
	 * out.
	 */
	public java.lang.String getBorderColor() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "borderColor" );
		}
	}

	public void setBorderColor( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "borderColor" , cvt);
		}
	}

	
	/**
	 * Plain string property on borderCorner, returned exactly as stored.
	 */
	public java.lang.String getBorderCorner() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "borderCorner" );
		}
	}

	public void setBorderCorner( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "borderCorner" , cvt);
		}
	}

	
	/**
	 * Enumeration lookup through BorderPositionType.findType on the borderPosition attribute.
	 */
	public com.obnonor.nfc.types.BorderPositionType getBorderPosition() {
		synchronized (this.getDomLockObject()) {
		return BorderPositionType.findType(  getElement().getAttribute( "borderPosition" ) );
		}
	}

	public void setBorderPosition(com.obnonor.nfc.types.BorderPositionType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "borderPosition" , cvt);
		}
	}

	
	/**
	 * Enumeration lookup through BorderStyleType.findType on the borderStyle attribute.
	 */
	public com.obnonor.nfc.types.BorderStyleType getBorderStyle() {
		synchronized (this.getDomLockObject()) {
		return BorderStyleType.findType(  getElement().getAttribute( "borderStyle" ) );
		}
	}

	public void setBorderStyle(com.obnonor.nfc.types.BorderStyleType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "borderStyle" , cvt);
		}
	}

	
	/**
	 * Kept as a string, unlike the int width and height, so whatever text the attribute holds
	 * passes through unparsed.
	 */
	public java.lang.String getBorderWidth() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "borderWidth" );
		}
	}

	public void setBorderWidth( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "borderWidth" , cvt);
		}
	}

	
	/**
	 * The attribute behind this property is named class, not styleClass. Code that reads the
	 * element directly must use the name class.
	 */
	public java.lang.String getStyleClass() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "class" );
		}
	}

	/**
	 * Overwrites the whole class attribute. Any earlier text there is replaced, not appended to.
	 */
	public void setStyleClass( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "class" , cvt);
		}
	}

	
	/**
	 * Integer.parseInt throws NumberFormatException when the attribute is missing, empty, padded
	 * with spaces or not a decimal integer, so call this only after a span has been written.
	 * Stored text 2 gives 2, and +2 also gives 2.
	 */
	public int getColumnSpan() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "columnSpan" ) );
		}
	}

	/**
	 * Stores the decimal form, for example 3 becomes the text 3. No range check is made, so 0 or
	 * -1 are written as given.
	 */
	public void setColumnSpan(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "columnSpan" , cvt);
		}
	}

	
	/**
	 * Enumeration lookup through CursorType.findType on the cursor attribute.
	 */
	public com.obnonor.nfc.types.CursorType getCursor() {
		synchronized (this.getDomLockObject()) {
		return CursorType.findType(  getElement().getAttribute( "cursor" ) );
		}
	}

	public void setCursor(com.obnonor.nfc.types.CursorType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "cursor" , cvt);
		}
	}

	
	/**
	 * Parsed with Integer.parseInt, so it throws NumberFormatException until an index has been
	 * stored.
	 */
	public int getCursorIndex() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "cursorIndex" ) );
		}
	}

	public void setCursorIndex(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "cursorIndex" , cvt);
		}
	}

	
	/**
	 * Reads false when the attribute is absent, because Boolean.valueOf only accepts true.
	 */
	public boolean getDraggable() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "draggable" ) ).booleanValue();
		}
	}

	public void setDraggable(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "draggable" , cvt);
		}
	}

	
	/**
	 * Same boolean reading as draggable: anything other than true in some letter case gives false.
	 */
	public boolean getDroppable() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "droppable" ) ).booleanValue();
		}
	}

	public void setDroppable(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "droppable" , cvt);
		}
	}

	
	/**
	 * A missing enabled attribute reads as false here.
	 */
	public boolean getEnabled() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "enabled" ) ).booleanValue();
		}
	}

	public void setEnabled(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "enabled" , cvt);
		}
	}

	
	/**
	 * Throws NumberFormatException if the attribute was never set. Stored text 7 gives 7.
	 */
	public int getEndSelectIndex() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "endSelectIndex" ) );
		}
	}

	public void setEndSelectIndex(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "endSelectIndex" , cvt);
		}
	}

	
	/**
	 * Parsed as an int like the other position values. No relation to the start position is
	 * checked.
	 */
	public int getEndSelectTextPosition() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "endSelectTextPosition" ) );
		}
	}

	public void setEndSelectTextPosition(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "endSelectTextPosition" , cvt);
		}
	}

	
	/**
	 * Parsed as a whole number. Text such as 1.5 makes parseInt throw NumberFormatException rather
	 * than rounding.
	 */
	public int getFlex() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "flex" ) );
		}
	}

	public void setFlex(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "flex" , cvt);
		}
	}

	
	/**
	 * Boolean flag read with Boolean.valueOf, so it is false when absent.
	 */
	public boolean getFocused() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "focused" ) ).booleanValue();
		}
	}

	/**
	 * Writes the text true or false to the focused attribute.
	 */
	public void setFocused(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "focused" , cvt);
		}
	}

	
	/**
	 * Enumeration lookup through FocusSelectionPolicyType.findType on the focusSelectionPolicy
	 * attribute.
	 */
	public com.obnonor.nfc.types.FocusSelectionPolicyType getFocusSelectionPolicy() {
		synchronized (this.getDomLockObject()) {
		return FocusSelectionPolicyType.findType(  getElement().getAttribute( "focusSelectionPolicy" ) );
		}
	}

	public void setFocusSelectionPolicy(com.obnonor.nfc.types.FocusSelectionPolicyType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "focusSelectionPolicy" , cvt);
		}
	}

	
	/**
	 * Boolean font flag, false unless the stored text is true.
	 */
	public boolean getFontAntiAlias() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "fontAntiAlias" ) ).booleanValue();
		}
	}

	public void setFontAntiAlias(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "fontAntiAlias" , cvt);
		}
	}

	
	/**
	 * Boolean font flag, false unless the stored text is true.
	 */
	public boolean getFontBold() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "fontBold" ) ).booleanValue();
		}
	}

	public void setFontBold(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "fontBold" , cvt);
		}
	}

	
	/**
	 * String colour property, returned exactly as stored.
	 */
	public java.lang.String getFontColor() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "fontColor" );
		}
	}

	public void setFontColor( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "fontColor" , cvt);
		}
	}

	
	/**
	 * A separate string from the normal font colour. Nothing here falls back from one to the
	 * other.
	 */
	public java.lang.String getFontColorDisabled() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "fontColorDisabled" );
		}
	}

	public void setFontColorDisabled( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "fontColorDisabled" , cvt);
		}
	}

	
	/**
	 * Boolean font flag, false unless the stored text is true.
	 */
	public boolean getFontItalic() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "fontItalic" ) ).booleanValue();
		}
	}

	public void setFontItalic(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "fontItalic" , cvt);
		}
	}

	
	/**
	 * Font family text returned as stored, with no check that such a font exists.
	 */
	public java.lang.String getFontName() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "fontName" );
		}
	}

	public void setFontName( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "fontName" , cvt);
		}
	}

	
	/**
	 * Parsed as a whole number: stored text 12 gives 12. A value such as 12px makes parseInt
	 * throw.
	 */
	public int getFontSize() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "fontSize" ) );
		}
	}

	/**
	 * Stores the decimal text of the size, for example 14 becomes 14.
	 */
	public void setFontSize(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "fontSize" , cvt);
		}
	}

	
	/**
	 * Boolean font flag, false unless the stored text is true.
	 */
	public boolean getFontUnderline() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "fontUnderline" ) ).booleanValue();
		}
	}

	public void setFontUnderline(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "fontUnderline" , cvt);
		}
	}

	
	/**
	 * Uses GridAlignmentType on the hAlign attribute. This is a different type and a different
	 * attribute from the AlignHorizontalType behind alignHorizontal.
	 */
	public com.obnonor.nfc.types.GridAlignmentType getHAlign() {
		synchronized (this.getDomLockObject()) {
		return GridAlignmentType.findType(  getElement().getAttribute( "hAlign" ) );
		}
	}

	public void setHAlign(com.obnonor.nfc.types.GridAlignmentType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "hAlign" , cvt);
		}
	}

	
	/**
	 * Parsed with Integer.parseInt. It throws NumberFormatException when no height is stored.
	 */
	public int getHeight() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "height" ) );
		}
	}

	/**
	 * No lower bound is enforced: 0 and negative values are written as their decimal text.
	 */
	public void setHeight(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "height" , cvt);
		}
	}

	
	/**
	 * Boolean layout flag, false when the attribute is absent.
	 */
	public boolean getHGrabSpace() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "hGrabSpace" ) ).booleanValue();
		}
	}

	public void setHGrabSpace(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "hGrabSpace" , cvt);
		}
	}

	
	/**
	 * When a Label is passed to another component's setPopup, the value returned here is what gets
	 * written after the hash sign.
	 */
	public java.lang.String getId() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "id" );
		}
	}

	/**
	 * setPopup copies an id as text rather than keeping the object, so a reference written before
	 * this change still holds the old id.
	 */
	public void setId( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "id" , cvt);
		}
	}

	
	/**
	 * Boolean flag stored in the ignoreEvents attribute, false when absent.
	 */
	public boolean getIgnoreEvents() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "ignoreEvents" ) ).booleanValue();
		}
	}

	public void setIgnoreEvents(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "ignoreEvents" , cvt);
		}
	}

	
	/**
	 * Image reference text returned exactly as stored.
	 */
	public java.lang.String getImg() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "img" );
		}
	}

	public void setImg( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "img" , cvt);
		}
	}

	
	/**
	 * Background image text, independent of the img attribute.
	 */
	public java.lang.String getImgBackground() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "imgBackground" );
		}
	}

	public void setImgBackground( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "imgBackground" , cvt);
		}
	}

	
	/**
	 * Image text for the disabled state, kept apart from img. Nothing here falls back between
	 * them.
	 */
	public java.lang.String getImgDisabled() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "imgDisabled" );
		}
	}

	public void setImgDisabled( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "imgDisabled" , cvt);
		}
	}

	
	/**
	 * Parsed as an int, so it throws NumberFormatException until a height is stored.
	 */
	public int getImgHeight() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "imgHeight" ) );
		}
	}

	public void setImgHeight(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "imgHeight" , cvt);
		}
	}

	
	/**
	 * Plain string property on imgHint.
	 */
	public java.lang.String getImgHint() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "imgHint" );
		}
	}

	public void setImgHint( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "imgHint" , cvt);
		}
	}

	
	/**
	 * Parsed as an int, so it throws NumberFormatException until a width is stored.
	 */
	public int getImgWidth() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "imgWidth" ) );
		}
	}

	public void setImgWidth(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "imgWidth" , cvt);
		}
	}

	
	/**
	 * Margin is kept as free text, so a value with several parts passes through unparsed.
	 */
	public java.lang.String getMargin() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "margin" );
		}
	}

	public void setMargin( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "margin" , cvt);
		}
	}

	
	/**
	 * Reads the name attribute, a separate attribute from id.
	 */
	public java.lang.String getName() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "name" );
		}
	}

	public void setName( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "name" , cvt);
		}
	}

	
    /**
     * Returns whatever the inherited store holds for ONACTIVEGAINED. handleEvent treats a null
     * result as having no listeners.
     */
    public Vector getActiveGainedListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONACTIVEGAINED );
    	}
    }

    /**
     * The IActiveListener parameter type makes handleEvent's cast to IActiveListener succeed for
     * every entry added through this method.
     */
    public void addActiveGainedListener(IActiveListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONACTIVEGAINED);
    	}
    }

    /**
     * Removal is delegated to removeEventListener under the same lock used for adding.
     */
    public void removeActiveGainedListener(IActiveListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONACTIVEGAINED);
    	}
    }
	
    /**
     * Active-lost shares IActiveListener and ActiveEvent with active-gained. Only the EventType
     * key keeps the two lists apart.
     */
    public Vector getActiveLostListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONACTIVELOST );
    	}
    }

    /**
     * A listener added here and also through addActiveGainedListener is called for both kinds.
     */
    public void addActiveLostListener(IActiveListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONACTIVELOST);
    	}
    }

    public void removeActiveLostListener(IActiveListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONACTIVELOST);
    	}
    }
	
    /**
     * Kept under ONBEFOREACTIVELOST, a separate list from ONACTIVELOST.
     */
    public Vector getBeforeActiveLostListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONBEFOREACTIVELOST );
    	}
    }

    /**
     * Entries must be IBeforeActiveLostListener, because handleEvent casts every element of this
     * list to that type.
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONBEFOREACTIVELOST);
    	}
    }

    public void removeBeforeActiveLostListener(IBeforeActiveLostListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONBEFOREACTIVELOST);
    	}
    }
	
    /**
     * List for ONCONTEXTMENU, dispatched with a ContextMenuEvent.
     */
    public Vector getContextMenuListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONCONTEXTMENU );
    	}
    }

    /**
     * Adds under ONCONTEXTMENU while holding the DOM lock.
     */
    public void addContextMenuListener(IContextMenuListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONCONTEXTMENU);
    	}
    }

    public void removeContextMenuListener(IContextMenuListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONCONTEXTMENU);
    	}
    }
	
    /**
     * List for ONCREATE, dispatched with a CreateEvent.
     */
    public Vector getCreateListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONCREATE );
    	}
    }

    /**
     * Adds under ONCREATE while holding the DOM lock.
     */
    public void addCreateListener(ICreateListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONCREATE);
    	}
    }

    public void removeCreateListener(ICreateListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONCREATE);
    	}
    }
	
    /**
     * Double clicks go to IMouseListener instances as a MouseEvent, like the other mouse kinds,
     * but are kept in their own ONDOUBLECLICK list.
     */
    public Vector getDoubleClickListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONDOUBLECLICK );
    	}
    }

    /**
     * The same IMouseListener can be added here and to the mouse-down or mouse-up lists. Each list
     * calls it separately.
     */
    public void addDoubleClickListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONDOUBLECLICK);
    	}
    }

    public void removeDoubleClickListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONDOUBLECLICK);
    	}
    }
	
    /**
     * List for ONDRAGDROP, dispatched with a DragDropEvent.
     */
    public Vector getDragDropListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONDRAGDROP );
    	}
    }

    public void addDragDropListener(IDragDropListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONDRAGDROP);
    	}
    }

    public void removeDragDropListener(IDragDropListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONDRAGDROP);
    	}
    }
	
    /**
     * List for ONDRAGEND, dispatched with a DragEndEvent.
     */
    public Vector getDragEndListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONDRAGEND );
    	}
    }

    public void addDragEndListener(IDragEndListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONDRAGEND);
    	}
    }

    public void removeDragEndListener(IDragEndListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONDRAGEND);
    	}
    }
	
    /**
     * List for ONDRAGSTART, dispatched with a DragStartEvent.
     */
    public Vector getDragStartListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONDRAGSTART );
    	}
    }

    public void addDragStartListener(IDragStartListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONDRAGSTART);
    	}
    }

    public void removeDragStartListener(IDragStartListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONDRAGSTART);
    	}
    }
	
    /**
     * Key char, key down and key up each have their own list, but all three deliver a KeyEvent
     * through IKeyListener, so one listener object can serve any of them.
     */
    public Vector getKeyCharListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONKEYCHAR );
    	}
    }

    public void addKeyCharListener(IKeyListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONKEYCHAR);
    	}
    }

    public void removeKeyCharListener(IKeyListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONKEYCHAR);
    	}
    }
	
    /**
     * List for ONKEYDOWN. A listener added here is not called for key up or key char.
     */
    public Vector getKeyDownListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONKEYDOWN );
    	}
    }

    public void addKeyDownListener(IKeyListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONKEYDOWN);
    	}
    }

    public void removeKeyDownListener(IKeyListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONKEYDOWN);
    	}
    }
	
    /**
     * List for ONKEYUP, dispatched with a KeyEvent like the other two key kinds.
     */
    public Vector getKeyUpListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONKEYUP );
    	}
    }

    public void addKeyUpListener(IKeyListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONKEYUP);
    	}
    }

    public void removeKeyUpListener(IKeyListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONKEYUP);
    	}
    }
	
    /**
     * List for ONMOUSEDOWN, dispatched with a MouseEvent.
     */
    public Vector getMouseDownListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONMOUSEDOWN );
    	}
    }

    public void addMouseDownListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONMOUSEDOWN);
    	}
    }

    public void removeMouseDownListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONMOUSEDOWN);
    	}
    }
	
    /**
     * Mouse drag is its own kind, separate from drag start, end and drop, and it uses
     * IMouseListener rather than the drag listener types.
     */
    public Vector getMouseDragListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONMOUSEDRAG );
    	}
    }

    public void addMouseDragListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONMOUSEDRAG);
    	}
    }

    public void removeMouseDragListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONMOUSEDRAG);
    	}
    }
	
    /**
     * List for ONMOUSEMOVE, dispatched with a MouseEvent.
     */
    public Vector getMouseMoveListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONMOUSEMOVE );
    	}
    }

    public void addMouseMoveListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONMOUSEMOVE);
    	}
    }

    public void removeMouseMoveListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONMOUSEMOVE);
    	}
    }
	
    /**
     * List for ONMOUSEOUT, dispatched with a MouseEvent.
     */
    public Vector getMouseOutListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONMOUSEOUT );
    	}
    }

    public void addMouseOutListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONMOUSEOUT);
    	}
    }

    public void removeMouseOutListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONMOUSEOUT);
    	}
    }
	
    /**
     * List for ONMOUSEOVER, dispatched with a MouseEvent.
     */
    public Vector getMouseOverListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONMOUSEOVER );
    	}
    }

    public void addMouseOverListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONMOUSEOVER);
    	}
    }

    public void removeMouseOverListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONMOUSEOVER);
    	}
    }
	
    /**
     * List for ONMOUSEUP, dispatched with a MouseEvent.
     */
    public Vector getMouseUpListeners() {
    	synchronized (this.getDomLockObject()) {
        return this.getEventListeners( EventType.ONMOUSEUP );
    	}
    }

    public void addMouseUpListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.addEventListener(l, EventType.ONMOUSEUP);
    	}
    }

    public void removeMouseUpListener(IMouseListener l) {
    	synchronized (this.getDomLockObject()) {
        this.removeEventListener(l, EventType.ONMOUSEUP);
    	}
    }
	
	/**
	 * Resolves the stored reference back to a component. Everything after the first character is
	 * used as an id for findComponent, so stored text #menu1 leads to findComponent("menu1").
	 */
	public com.obnonor.nfc.components.Component getPopup() {
		synchronized (this.getDomLockObject()) {
		// the attribute holds "#" followed by the popup's id
	    String s = getElement().getAttribute( "popup" );
    	// Checked before length() is called, so an absent attribute returns null instead of
    	// throwing.
    	if (s == null){
    		return null;
    	}
    	// A length above 1 guarantees that substring(1) leaves at least one character. A lone #
    	// returns null without any lookup, and #x looks up x.
    	if (s.length() > 1 ) {
    		// The cast only widens this to Component. findComponent's result is returned
    		// unchanged.
    		return ((Component)this).findComponent( s.substring(1) );
    	}
    	return null;
		}
	}

	/**
	 * Stores a reference rather than the component: # followed by value.getId(), so an id of menu1
	 * gives #menu1. value must not be null, because getId is called on it. An id of null is
	 * appended as the text null, giving #null.
	 */
	public void setPopup(com.obnonor.nfc.components.Component value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = new StringBuffer().append("#").append(value.getId()).toString();
		 getElement().setAttribute( "popup" , cvt);
		}
	}

	
	/**
	 * Boolean flag, false unless the popupVisible attribute holds true.
	 */
	public boolean getPopupVisible() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "popupVisible" ) ).booleanValue();
		}
	}

	public void setPopupVisible(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "popupVisible" , cvt);
		}
	}

	
	/**
	 * Boolean flag, false unless the richText attribute holds true.
	 */
	public boolean getRichText() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "richText" ) ).booleanValue();
		}
	}

	public void setRichText(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "richText" , cvt);
		}
	}

	
	/**
	 * Same parsing as the column span. Integer.parseInt throws NumberFormatException on absent or
	 * non-numeric text.
	 */
	public int getRowSpan() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "rowSpan" ) );
		}
	}

	/**
	 * Stores the decimal text, for example 2 becomes 2, with no range check.
	 */
	public void setRowSpan(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "rowSpan" , cvt);
		}
	}

	
	/**
	 * Boolean flag, false when the attribute is absent.
	 */
	public boolean getSelectable() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "selectable" ) ).booleanValue();
		}
	}

	public void setSelectable(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "selectable" , cvt);
		}
	}

	
	/**
	 * String colour used for the selected state, returned as stored.
	 */
	public java.lang.String getSelectedBackgroundColor() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "selectedBackgroundColor" );
		}
	}

	public void setSelectedBackgroundColor( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "selectedBackgroundColor" , cvt);
		}
	}

	
	/**
	 * String colour property, stored independently of fontColor.
	 */
	public java.lang.String getSelectedFontColor() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "selectedFontColor" );
		}
	}

	public void setSelectedFontColor( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "selectedFontColor" , cvt);
		}
	}

	
	/**
	 * Free text held in selectedStyle, returned without parsing.
	 */
	public java.lang.String getSelectedStyle() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "selectedStyle" );
		}
	}

	public void setSelectedStyle( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "selectedStyle" , cvt);
		}
	}

	
	/**
	 * Returns the selectedText attribute as stored. Nothing here derives it from text and the
	 * selection positions.
	 */
	public java.lang.String getSelectedText() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "selectedText" );
		}
	}

	/**
	 * Writing this does not change the start or end selection positions. Each is its own
	 * attribute.
	 */
	public void setSelectedText( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "selectedText" , cvt);
		}
	}

	
	/**
	 * Parsed as an int. No ordering against the end position is enforced when either one is
	 * written.
	 */
	public int getStartTextPosition() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "startTextPosition" ) );
		}
	}

	public void setStartTextPosition(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "startTextPosition" , cvt);
		}
	}

	
	/**
	 * Held as a string rather than an int, so non-numeric text comes back without error.
	 */
	public java.lang.String getTabOrder() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "tabOrder" );
		}
	}

	public void setTabOrder( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "tabOrder" , cvt);
		}
	}

	
	/**
	 * Main caption text, returned exactly as stored.
	 */
	public java.lang.String getText() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "text" );
		}
	}

	/**
	 * A null argument stores the text null, which getText then returns as the string null.
	 */
	public void setText( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "text" , cvt);
		}
	}

	
	/**
	 * Reuses AlignHorizontalType on its own textPlacementHorizontal attribute, independent of
	 * alignHorizontal.
	 */
	public com.obnonor.nfc.types.AlignHorizontalType getTextPlacementHorizontal() {
		synchronized (this.getDomLockObject()) {
		return AlignHorizontalType.findType(  getElement().getAttribute( "textPlacementHorizontal" ) );
		}
	}

	public void setTextPlacementHorizontal(com.obnonor.nfc.types.AlignHorizontalType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "textPlacementHorizontal" , cvt);
		}
	}

	
	/**
	 * Reuses AlignVerticalType on its own textPlacementVertical attribute, independent of
	 * alignVertical.
	 */
	public com.obnonor.nfc.types.AlignVerticalType getTextPlacementVertical() {
		synchronized (this.getDomLockObject()) {
		return AlignVerticalType.findType(  getElement().getAttribute( "textPlacementVertical" ) );
		}
	}

	public void setTextPlacementVertical(com.obnonor.nfc.types.AlignVerticalType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "textPlacementVertical" , cvt);
		}
	}

	
	/**
	 * Enumeration lookup through TextSelectionPolicyType.findType on textSelectionPolicy.
	 */
	public com.obnonor.nfc.types.TextSelectionPolicyType getTextSelectionPolicy() {
		synchronized (this.getDomLockObject()) {
		return TextSelectionPolicyType.findType(  getElement().getAttribute( "textSelectionPolicy" ) );
		}
	}

	public void setTextSelectionPolicy(com.obnonor.nfc.types.TextSelectionPolicyType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "textSelectionPolicy" , cvt);
		}
	}

	
	/**
	 * Tooltip text returned as stored.
	 */
	public java.lang.String getTooltip() {
		synchronized (this.getDomLockObject()) {
		return (java.lang.String) getElement().getAttribute( "tooltip" );
		}
	}

	public void setTooltip( java.lang.String value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		getElement().setAttribute( "tooltip" , cvt);
		}
	}

	
	/**
	 * Uses GridAlignmentType on vAlign, paired with the hAlign property above.
	 */
	public com.obnonor.nfc.types.GridAlignmentType getVAlign() {
		synchronized (this.getDomLockObject()) {
		return GridAlignmentType.findType(  getElement().getAttribute( "vAlign" ) );
		}
	}

	public void setVAlign(com.obnonor.nfc.types.GridAlignmentType value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "vAlign" , cvt);
		}
	}

	
	/**
	 * Boolean layout flag, false when absent.
	 */
	public boolean getVGrabSpace() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "vGrabSpace" ) ).booleanValue();
		}
	}

	public void setVGrabSpace(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "vGrabSpace" , cvt);
		}
	}

	
	/**
	 * Boolean flag, so a label without a visible attribute reads as not visible here.
	 */
	public boolean getVisible() {
		synchronized (this.getDomLockObject()) {
		return Boolean.valueOf(  getElement().getAttribute( "visible" ) ).booleanValue();
		}
	}

	public void setVisible(boolean value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "visible" , cvt);
		}
	}

	
	/**
	 * Parsed with Integer.parseInt, so it throws NumberFormatException while no width is stored.
	 */
	public int getWidth() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "width" ) );
		}
	}

	public void setWidth(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "width" , cvt);
		}
	}

	
	/**
	 * Parsed as a signed int: text -5 gives -5. An absent value throws NumberFormatException.
	 */
	public int getX() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "x" ) );
		}
	}

	public void setX(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "x" , cvt);
		}
	}

	
	/**
	 * Same parsing as x: stored text 40 gives 40.
	 */
	public int getY() {
		synchronized (this.getDomLockObject()) {
		return Integer.parseInt(  getElement().getAttribute( "y" ) );
		}
	}

	public void setY(int value ) {
		synchronized (this.getDomLockObject()) {
		String cvt = String.valueOf(value);
		 getElement().setAttribute( "y" , cvt);
		}
	}



	/**
	 * Handles one incoming event. The event parameter names the kind, and the first matching
	 * branch fetches that kind's list, builds one event object from params and appl, and passes it
	 * to each listener in index order before returning. The listener getters take the DOM lock
	 * only while fetching the list, so listeners run without this method holding it.
	 */
	public void handleEvent(Application appl, IEventParameters params) {
        // The value under event must be a String, or this cast throws ClassCastException. The
        // looked-up type is then compared by identity with each constant below.
        EventType type = EventType.findType(  (String)params.getParameter("event") );
        // Declared as Object because each branch builds a different event class and casts it at
        // the call.
        Object evt = null;
        // Active-gained and active-lost build the same ActiveEvent class. Only the list they read
        // from differs.
        if (type == EventType.ONACTIVEGAINED) {
            Vector list = this.getActiveGainedListeners();
            // A null list means no listeners for this kind. No event object is built and the
            // method still returns.
            if (list != null) {
                // One instance is shared by every listener of this kind rather than built once per
                // listener.
                evt = new ActiveEvent( params, appl );

                // There is no catch around the calls, so an exception thrown by one listener ends
                // the loop and the later listeners are not called.
                for (int i = 0; i < list.size(); i++) {
                    IActiveListener rcv = (IActiveListener) list.elementAt(
                        i);
                    rcv.processEvent( (ActiveEvent) evt);
                }
            }
            // Returning here stops a kind that has been handled from also reaching
            // super.handleEvent, even when its list was null.
            return;
        }
        if (type == EventType.ONACTIVELOST) {
            Vector list = this.getActiveLostListeners();
            if (list != null) {
                evt = new ActiveEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IActiveListener rcv = (IActiveListener) list.elementAt(
                        i);
                    rcv.processEvent( (ActiveEvent) evt);
                }
            }
            return;
        }
        // The before-active-lost kind gets its own event class and listener type, separate from
        // the active-lost branch.
        if (type == EventType.ONBEFOREACTIVELOST) {
            Vector list = this.getBeforeActiveLostListeners();
            if (list != null) {
                evt = new BeforeActiveLostEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IBeforeActiveLostListener rcv = (IBeforeActiveLostListener) list.elementAt(
                        i);
                    rcv.processEvent( (BeforeActiveLostEvent) evt);
                }
            }
            return;
        }
        // Context-menu requests are wrapped in a ContextMenuEvent for IContextMenuListener.
        if (type == EventType.ONCONTEXTMENU) {
            Vector list = this.getContextMenuListeners();
            if (list != null) {
                evt = new ContextMenuEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IContextMenuListener rcv = (IContextMenuListener) list.elementAt(
                        i);
                    rcv.processEvent( (ContextMenuEvent) evt);
                }
            }
            return;
        }
        // Creation notices are wrapped in a CreateEvent for ICreateListener.
        if (type == EventType.ONCREATE) {
            Vector list = this.getCreateListeners();
            if (list != null) {
                evt = new CreateEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    ICreateListener rcv = (ICreateListener) list.elementAt(
                        i);
                    rcv.processEvent( (CreateEvent) evt);
                }
            }
            return;
        }
        // A double click is handled like the other mouse kinds: a MouseEvent passed to
        // IMouseListener.
        if (type == EventType.ONDOUBLECLICK) {
            Vector list = this.getDoubleClickListeners();
            if (list != null) {
                evt = new MouseEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IMouseListener rcv = (IMouseListener) list.elementAt(
                        i);
                    rcv.processEvent( (MouseEvent) evt);
                }
            }
            return;
        }
        // Drops are wrapped in a DragDropEvent for IDragDropListener.
        if (type == EventType.ONDRAGDROP) {
            Vector list = this.getDragDropListeners();
            if (list != null) {
                evt = new DragDropEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IDragDropListener rcv = (IDragDropListener) list.elementAt(
                        i);
                    rcv.processEvent( (DragDropEvent) evt);
                }
            }
            return;
        }
        // Drag ends are wrapped in a DragEndEvent for IDragEndListener.
        if (type == EventType.ONDRAGEND) {
            Vector list = this.getDragEndListeners();
            if (list != null) {
                evt = new DragEndEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IDragEndListener rcv = (IDragEndListener) list.elementAt(
                        i);
                    rcv.processEvent( (DragEndEvent) evt);
                }
            }
            return;
        }
        // Drag starts are wrapped in a DragStartEvent for IDragStartListener.
        if (type == EventType.ONDRAGSTART) {
            Vector list = this.getDragStartListeners();
            if (list != null) {
                evt = new DragStartEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IDragStartListener rcv = (IDragStartListener) list.elementAt(
                        i);
                    rcv.processEvent( (DragStartEvent) evt);
                }
            }
            return;
        }
        // The three key branches differ only in the list they read. Each builds a KeyEvent.
        if (type == EventType.ONKEYCHAR) {
            Vector list = this.getKeyCharListeners();
            if (list != null) {
                evt = new KeyEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IKeyListener rcv = (IKeyListener) list.elementAt(
                        i);
                    rcv.processEvent( (KeyEvent) evt);
                }
            }
            return;
        }
        // Key down reads its own list and builds a KeyEvent.
        if (type == EventType.ONKEYDOWN) {
            Vector list = this.getKeyDownListeners();
            if (list != null) {
                evt = new KeyEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IKeyListener rcv = (IKeyListener) list.elementAt(
                        i);
                    rcv.processEvent( (KeyEvent) evt);
                }
            }
            return;
        }
        // Key up reads its own list and builds a KeyEvent.
        if (type == EventType.ONKEYUP) {
            Vector list = this.getKeyUpListeners();
            if (list != null) {
                evt = new KeyEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IKeyListener rcv = (IKeyListener) list.elementAt(
                        i);
                    rcv.processEvent( (KeyEvent) evt);
                }
            }
            return;
        }
        // The mouse branches from here on differ only in the list they read. Each builds a
        // MouseEvent for IMouseListener.
        if (type == EventType.ONMOUSEDOWN) {
            Vector list = this.getMouseDownListeners();
            if (list != null) {
                evt = new MouseEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IMouseListener rcv = (IMouseListener) list.elementAt(
                        i);
                    rcv.processEvent( (MouseEvent) evt);
                }
            }
            return;
        }
        // Mouse drag is dispatched as a MouseEvent, not through the drag branches above.
        if (type == EventType.ONMOUSEDRAG) {
            Vector list = this.getMouseDragListeners();
            if (list != null) {
                evt = new MouseEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IMouseListener rcv = (IMouseListener) list.elementAt(
                        i);
                    rcv.processEvent( (MouseEvent) evt);
                }
            }
            return;
        }
        // Mouse move reads its own list and builds a MouseEvent.
        if (type == EventType.ONMOUSEMOVE) {
            Vector list = this.getMouseMoveListeners();
            if (list != null) {
                evt = new MouseEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IMouseListener rcv = (IMouseListener) list.elementAt(
                        i);
                    rcv.processEvent( (MouseEvent) evt);
                }
            }
            return;
        }
        // Mouse out reads its own list and builds a MouseEvent.
        if (type == EventType.ONMOUSEOUT) {
            Vector list = this.getMouseOutListeners();
            if (list != null) {
                evt = new MouseEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IMouseListener rcv = (IMouseListener) list.elementAt(
                        i);
                    rcv.processEvent( (MouseEvent) evt);
                }
            }
            return;
        }
        // Mouse over reads its own list and builds a MouseEvent.
        if (type == EventType.ONMOUSEOVER) {
            Vector list = this.getMouseOverListeners();
            if (list != null) {
                evt = new MouseEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IMouseListener rcv = (IMouseListener) list.elementAt(
                        i);
                    rcv.processEvent( (MouseEvent) evt);
                }
            }
            return;
        }
        // Mouse up, the last kind this class handles itself.
        if (type == EventType.ONMOUSEUP) {
            Vector list = this.getMouseUpListeners();
            if (list != null) {
                evt = new MouseEvent( params, appl );

                for (int i = 0; i < list.size(); i++) {
                    IMouseListener rcv = (IMouseListener) list.elementAt(
                        i);
                    rcv.processEvent( (MouseEvent) evt);
                }
            }
            return;
        }
        // Reached only when the type matches none of the constants above. Component.handleEvent
        // then decides what happens with the same appl and params.
        super.handleEvent(appl, params);
        return;
     }
}
