/*
 * Presents a message dialog as a typed view over one XML element, with no fields of its own. Each
 * property getter and setter reads or writes the attribute of the same name on the element held by
 * Component. Booleans, ints and the enum-like types are converted to and from text, and a null for
 * an object-typed value removes the attribute. Every accessor holds the lock from
 * getDomLockObject, so a single attribute read or write is not interleaved with other code holding
 * that lock. Listener methods register listeners per EventType through Component, and handleEvent
 * maps the incoming event name to one of those types, builds the matching event object and passes
 * it to the listeners registered for it. Button children are found by filtering getChildren.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.CancelableEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.Event;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.ICancelableEventListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IEventListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.MessageDialogType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Extends Component, which supplies the element, the DOM lock object, the listener registry, child
 * handling and findComponent. The class declares no fields, so a dialog's whole state lives in the
 * element's attributes and in what Component keeps.
 */
public class MessageDialog extends Component {
	
	
	/**
	 * Binds the dialog to an element that already exists, so any attributes it carries are visible
	 * at once through the getters. It is package-private, so only code in
	 * com.obnonor.nfc.components can wrap an existing element this way.
	 */
	MessageDialog(Element e){
		super.setElement(e);
	}
	
	/**
	 * Creates a new element named messageDialog and hands it to the wrapping constructor. The new
	 * dialog's state is whatever that freshly created element holds, so read an int property only
	 * after storing a value in it.
	 */
	public MessageDialog(){
		this(Component.createElement("messageDialog"));
	}
	
	/**
	 * Returns the raw attribute text, unconverted, while holding the DOM lock. For an attribute
	 * that was never set, the result is whatever the element returns for a missing name.
	 */
	public java.lang.String getAccessibleName() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("accessibleName");
			return s;
		}
	}



	/**
	 * Stores a private copy of the argument, made with new String. A null argument removes the
	 * attribute instead, and this is the only way to unset a string property, because the string
	 * properties have no clear method.
	 */
	public void setAccessibleName(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			// localData is null only when data was null, so this test chooses between storing and
			// removing. setAccessibleName(null) therefore never stores the four letters null as
			// text.
			if ( localData != null )
				super.getElement().setAttribute("accessibleName", localData);
			else
				super.getElement().removeAttribute("accessibleName");
		}
	}

	







	/**
	 * The String constructor of Boolean yields true only for the text true in any letter case. So
	 * "TRUE" reads as true, while "yes", "1", an empty string or a null from a missing attribute
	 * all read as false.
	 */
	public boolean getAutoWrap() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("autoWrap"))).booleanValue();
			return b;
		}
	}



	/**
	 * Boolean.toString writes exactly "true" or "false", so whatever this setter stores reads back
	 * unchanged through getAutoWrap.
	 */
	public void setAutoWrap(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("autoWrap", localData);
		}
	}

	/**
	 * Removing the attribute differs from setAutoWrap(false) only inside the element. getAutoWrap
	 * returns false in both cases, but after removal the element holds no explicit value.
	 */
	public void clearAutoWrap() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("autoWrap");
		}
	}





	

	/**
	 * Colour text comes back exactly as stored. Nothing here checks its format or converts it.
	 */
	public java.lang.String getBgColor() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("bgColor");
			return s;
		}
	}



	/**
	 * Stores the colour string verbatim, so it must already be in the form the element's consumer
	 * expects. Passing null removes it.
	 */
	public void setBgColor(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("bgColor", localData);
			else
				super.getElement().removeAttribute("bgColor");
		}
	}

	



	

	/**
	 * Returns the stored border colour text without parsing it, in the same way as getBgColor.
	 */
	public java.lang.String getBorderColor() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("borderColor");
			return s;
		}
	}



	/**
	 * Stores a copy of the text, or removes the attribute when the argument is null.
	 */
	public void setBorderColor(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("borderColor", localData);
			else
				super.getElement().removeAttribute("borderColor");
		}
	}

	



	

	/**
	 * The border corner is kept as free text, not as a number, so no NumberFormatException can
	 * arise when it is read.
	 */
	public java.lang.String getBorderCorner() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("borderCorner");
			return s;
		}
	}



	/**
	 * Stores any text without validation. Null removes the attribute.
	 */
	public void setBorderCorner(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("borderCorner", localData);
			else
				super.getElement().removeAttribute("borderCorner");
		}
	}

	



	

	/**
	 * Passes the stored text to BorderPositionType.findType. The result for an absent or
	 * unrecognised attribute depends entirely on findType, so callers should allow for whatever it
	 * returns in those cases.
	 */
	public BorderPositionType getBorderPosition() {
		synchronized(super.getDomLockObject()) {
			BorderPositionType s;
			s= BorderPositionType.findType(super.getElement().getAttribute("borderPosition"));
			return s;
		}
	}



	/**
	 * Stores the constant's toString form. A round trip returns the same constant only if findType
	 * maps that text back to it. Null removes the attribute.
	 */
	public void setBorderPosition(BorderPositionType data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= data.toString();

			if ( localData != null )
				super.getElement().setAttribute("borderPosition", localData);
			else
				super.getElement().removeAttribute("borderPosition");
		}
	}

	



	

	/**
	 * Converts the stored text with BorderStyleType.findType, following the same rules as the
	 * border position getter.
	 */
	public BorderStyleType getBorderStyle() {
		synchronized(super.getDomLockObject()) {
			BorderStyleType s;
			s= BorderStyleType.findType(super.getElement().getAttribute("borderStyle"));
			return s;
		}
	}



	/**
	 * Writes data.toString(), or removes the attribute for null, so getBorderStyle afterwards sees
	 * whatever findType makes of a missing name.
	 */
	public void setBorderStyle(BorderStyleType data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= data.toString();

			if ( localData != null )
				super.getElement().setAttribute("borderStyle", localData);
			else
				super.getElement().removeAttribute("borderStyle");
		}
	}

	



	

	/**
	 * Unlike width and height, the border width is kept and returned as text. A value such as
	 * "2px" is therefore accepted here, where an int getter would throw.
	 */
	public java.lang.String getBorderWidth() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("borderWidth");
			return s;
		}
	}



	/**
	 * Copies and stores the text as given. Null removes it.
	 */
	public void setBorderWidth(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("borderWidth", localData);
			else
				super.getElement().removeAttribute("borderWidth");
		}
	}

	



	

	/**
	 * Reads as true only if the attribute text is true in any letter case. Absent or other text
	 * gives false.
	 */
	public boolean getCentered() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("centered"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false", which round-trips exactly through getCentered.
	 */
	public void setCentered(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("centered", localData);
		}
	}

	/**
	 * After removal getCentered returns false, the same as after setCentered(false).
	 */
	public void clearCentered() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("centered");
		}
	}



	

	/**
	 * Reads the attribute named class. A Java accessor cannot be called getClass, because
	 * Object.getClass is final, so this pair is named StyleClass while the stored name stays
	 * class.
	 */
	public java.lang.String getStyleClass() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("class");
			return s;
		}
	}



	/**
	 * Writes to the attribute class. Null removes it.
	 */
	public void setStyleClass(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("class", localData);
			else
				super.getElement().removeAttribute("class");
		}
	}

	





	

	/**
	 * Returns true only for true text in any letter case, so an unset closable attribute reads as
	 * false.
	 */
	public boolean getClosable() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("closable"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores the boolean as "true" or "false".
	 */
	public void setClosable(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("closable", localData);
		}
	}

	/**
	 * Removes the closable attribute, after which getClosable reports false.
	 */
	public void clearClosable() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("closable");
		}
	}





	

	/**
	 * Integer.parseInt throws NumberFormatException whenever the stored text is not a decimal int.
	 * "2" gives 2 and "-1" gives -1, but "2.5", " 2" with a leading space, or "3000000000", which
	 * is beyond int range, all throw, as does a null or empty result for a missing attribute.
	 */
	public int getColumnSpan() {
		synchronized(super.getDomLockObject()) {
			int i;
			i = (Integer.parseInt(super.getElement().getAttribute("columnSpan")));
			return i;
		}
	}



	/**
	 * Integer.toString writes plain decimal with a leading minus for negative values. 3 becomes
	 * "3" and -3 becomes "-3", and getColumnSpan parses both back unchanged. No range check is
	 * made, so 0 or negative spans are stored as given.
	 */
	public void setColumnSpan(int data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Integer(data)).toString();
		super.getElement().setAttribute("columnSpan", localData);
		}
	}

	/**
	 * After removal, getColumnSpan succeeds only if the element yields parseable text for a
	 * missing attribute. Otherwise it throws, so store a value before reading again.
	 */
	public void clearColumnSpan() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("columnSpan");
		}
	}



	



	

	/**
	 * Maps the stored cursor text through CursorType.findType. The result for a missing or unknown
	 * name is decided by findType.
	 */
	public CursorType getCursor() {
		synchronized(super.getDomLockObject()) {
			CursorType s;
			s= CursorType.findType(super.getElement().getAttribute("cursor"));
			return s;
		}
	}



	/**
	 * Stores the cursor's toString text, or removes the attribute when given null.
	 */
	public void setCursor(CursorType data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= data.toString();

			if ( localData != null )
				super.getElement().setAttribute("cursor", localData);
			else
				super.getElement().removeAttribute("cursor");
		}
	}

	



	

	/**
	 * Any text other than true, in any letter case, reads as false, including when draggable was
	 * never set.
	 */
	public boolean getDraggable() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("draggable"))).booleanValue();
			return b;
		}
	}



	/**
	 * Writes "true" or "false". Only the attribute changes here: no drag listener is called.
	 */
	public void setDraggable(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("draggable", localData);
		}
	}

	/**
	 * Removes draggable, so the getter falls back to false.
	 */
	public void clearDraggable() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("draggable");
		}
	}



	

	/**
	 * Parsed with the Boolean String constructor, so only true in some letter case yields true.
	 */
	public boolean getDroppable() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("droppable"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false" under droppable.
	 */
	public void setDroppable(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("droppable", localData);
		}
	}

	/**
	 * Removes droppable, which getDroppable then reports as false.
	 */
	public void clearDroppable() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("droppable");
		}
	}



	

	/**
	 * Returns the shadow colour text unparsed.
	 */
	public java.lang.String getDropShadowColor() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("dropShadowColor");
			return s;
		}
	}



	/**
	 * Copies the colour text into the element. Null removes it.
	 */
	public void setDropShadowColor(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("dropShadowColor", localData);
			else
				super.getElement().removeAttribute("dropShadowColor");
		}
	}

	





	

	/**
	 * Parsed with Integer.parseInt, so "4" gives 4 and "-4" gives -4, while an empty, missing or
	 * non-integer value such as "4px" throws NumberFormatException.
	 */
	public int getDropShadowOffset() {
		synchronized(super.getDomLockObject()) {
			int i;
			i = (Integer.parseInt(super.getElement().getAttribute("dropShadowOffset")));
			return i;
		}
	}



	/**
	 * Writes the offset in decimal, so setDropShadowOffset(-2) stores "-2".
	 */
	public void setDropShadowOffset(int data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Integer(data)).toString();
		super.getElement().setAttribute("dropShadowOffset", localData);
		}
	}

	/**
	 * After removal, a read can throw unless a new offset is stored first.
	 */
	public void clearDropShadowOffset() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("dropShadowOffset");
		}
	}





	

	/**
	 * Reports only the attribute text. Anything but true, in any letter case, counts as disabled.
	 */
	public boolean getEnabled() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("enabled"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false". Nothing here blocks events to a dialog marked disabled, because
	 * handleEvent does not read this attribute.
	 */
	public void setEnabled(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("enabled", localData);
		}
	}

	/**
	 * Removes enabled, so getEnabled then reports false.
	 */
	public void clearEnabled() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("enabled");
		}
	}



	

	/**
	 * Parses flex as a decimal int, and throws NumberFormatException when the text is missing or
	 * not an int.
	 */
	public int getFlex() {
		synchronized(super.getDomLockObject()) {
			int i;
			i = (Integer.parseInt(super.getElement().getAttribute("flex")));
			return i;
		}
	}



	/**
	 * Stores flex in decimal, with no check on sign or size.
	 */
	public void setFlex(int data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Integer(data)).toString();
		super.getElement().setAttribute("flex", localData);
		}
	}

	/**
	 * Removes flex. Reading it afterwards can throw.
	 */
	public void clearFlex() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("flex");
		}
	}



	

	/**
	 * Reads true only for true text in any letter case.
	 */
	public boolean getFocusable() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("focusable"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false" under focusable.
	 */
	public void setFocusable(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("focusable", localData);
		}
	}

	/**
	 * Removes focusable, so the getter returns false.
	 */
	public void clearFocusable() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("focusable");
		}
	}



	

	/**
	 * Reports only the stored attribute. Whether the dialog really has focus is not worked out
	 * here.
	 */
	public boolean getFocused() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("focused"))).booleanValue();
			return b;
		}
	}



	/**
	 * Only writes the attribute. Nothing in this method moves focus or calls any listener.
	 */
	public void setFocused(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("focused", localData);
		}
	}

	/**
	 * Removes focused, so getFocused returns false.
	 */
	public void clearFocused() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("focused");
		}
	}



	

	/**
	 * Reads fontAntiAlias with the Boolean String constructor, so an absent value yields false.
	 */
	public boolean getFontAntiAlias() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("fontAntiAlias"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores the anti-alias flag as "true" or "false".
	 */
	public void setFontAntiAlias(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("fontAntiAlias", localData);
		}
	}

	/**
	 * Removes fontAntiAlias, so the getter falls back to false.
	 */
	public void clearFontAntiAlias() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("fontAntiAlias");
		}
	}



	

	/**
	 * True only when fontBold holds true in some letter case.
	 */
	public boolean getFontBold() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("fontBold"))).booleanValue();
			return b;
		}
	}



	/**
	 * Writes "true" or "false" under fontBold.
	 */
	public void setFontBold(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("fontBold", localData);
		}
	}

	/**
	 * Removes fontBold, after which the getter reports false.
	 */
	public void clearFontBold() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("fontBold");
		}
	}



	

	/**
	 * Returns the font colour text exactly as stored.
	 */
	public java.lang.String getFontColor() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("fontColor");
			return s;
		}
	}



	/**
	 * Copies and stores the colour. Null removes the attribute.
	 */
	public void setFontColor(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("fontColor", localData);
			else
				super.getElement().removeAttribute("fontColor");
		}
	}

	



	

	/**
	 * Reads fontItalic as a boolean, with false for absent or non-true text.
	 */
	public boolean getFontItalic() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("fontItalic"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores the italic flag as "true" or "false".
	 */
	public void setFontItalic(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("fontItalic", localData);
		}
	}

	/**
	 * Removes fontItalic, so getFontItalic returns false.
	 */
	public void clearFontItalic() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("fontItalic");
		}
	}



	

	/**
	 * Returns the font name text unchanged.
	 */
	public java.lang.String getFontName() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("fontName");
			return s;
		}
	}



	/**
	 * Stores a copy of the font name. Null removes it.
	 */
	public void setFontName(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("fontName", localData);
			else
				super.getElement().removeAttribute("fontName");
		}
	}

	



	

	/**
	 * Parsed as a decimal int: "12" gives 12, while "12pt" or a missing value throws
	 * NumberFormatException.
	 */
	public int getFontSize() {
		synchronized(super.getDomLockObject()) {
			int i;
			i = (Integer.parseInt(super.getElement().getAttribute("fontSize")));
			return i;
		}
	}



	/**
	 * Stores the size in decimal, so setFontSize(12) writes "12".
	 */
	public void setFontSize(int data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Integer(data)).toString();
		super.getElement().setAttribute("fontSize", localData);
		}
	}

	/**
	 * Removes fontSize. A later read can throw until a size is stored again.
	 */
	public void clearFontSize() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("fontSize");
		}
	}



	

	/**
	 * True only for true text in any letter case.
	 */
	public boolean getFontUnderline() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("fontUnderline"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores the underline flag as "true" or "false".
	 */
	public void setFontUnderline(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("fontUnderline", localData);
		}
	}

	/**
	 * Removes fontUnderline, after which the getter reports false.
	 */
	public void clearFontUnderline() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("fontUnderline");
		}
	}



	

	/**
	 * Uses GridAlignmentType.findType, the same type that getVAlign uses, so both alignment
	 * attributes accept the same set of names.
	 */
	public GridAlignmentType getHAlign() {
		synchronized(super.getDomLockObject()) {
			GridAlignmentType s;
			s= GridAlignmentType.findType(super.getElement().getAttribute("hAlign"));
			return s;
		}
	}



	/**
	 * Writes the alignment's toString text, or removes hAlign for null.
	 */
	public void setHAlign(GridAlignmentType data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= data.toString();

			if ( localData != null )
				super.getElement().setAttribute("hAlign", localData);
			else
				super.getElement().removeAttribute("hAlign");
		}
	}

	



	

	/**
	 * Parsed with Integer.parseInt, so a missing height or one stored as text such as "50%" throws
	 * NumberFormatException.
	 */
	public int getHeight() {
		synchronized(super.getDomLockObject()) {
			int i;
			i = (Integer.parseInt(super.getElement().getAttribute("height")));
			return i;
		}
	}



	/**
	 * Writes the height in decimal, with no check on range, so negative values are stored too.
	 */
	public void setHeight(int data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Integer(data)).toString();
		super.getElement().setAttribute("height", localData);
		}
	}

	/**
	 * Removes height. Reading it afterwards can throw.
	 */
	public void clearHeight() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("height");
		}
	}



	

	/**
	 * Reads hGrabSpace as true only for true text in any letter case.
	 */
	public boolean getHGrabSpace() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("hGrabSpace"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false" under hGrabSpace.
	 */
	public void setHGrabSpace(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("hGrabSpace", localData);
		}
	}

	/**
	 * Removes hGrabSpace, so the getter returns false.
	 */
	public void clearHGrabSpace() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("hGrabSpace");
		}
	}





	

	/**
	 * A component's id text is what setPopup copies into another component's popup attribute. That
	 * copy is plain text, so it does not follow later changes to the id.
	 */
	public java.lang.String getId() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("id");
			return s;
		}
	}



	/**
	 * Stores a copy of the id. Null removes it, after which setPopup on another dialog would build
	 * its reference from whatever getId then returns.
	 */
	public void setId(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("id", localData);
			else
				super.getElement().removeAttribute("id");
		}
	}

	



	

	/**
	 * Returns the background image text exactly as stored.
	 */
	public java.lang.String getImgBackground() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("imgBackground");
			return s;
		}
	}



	/**
	 * Copies the text into imgBackground. Null removes it.
	 */
	public void setImgBackground(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("imgBackground", localData);
			else
				super.getElement().removeAttribute("imgBackground");
		}
	}

	



	

	/**
	 * Returns the imgClose text unchanged.
	 */
	public java.lang.String getImgClose() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("imgClose");
			return s;
		}
	}



	/**
	 * Stores imgClose, or removes it when the argument is null.
	 */
	public void setImgClose(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("imgClose", localData);
			else
				super.getElement().removeAttribute("imgClose");
		}
	}

	



	

	/**
	 * Returns the imgIcon text unchanged.
	 */
	public java.lang.String getImgIcon() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("imgIcon");
			return s;
		}
	}



	/**
	 * Stores a copy of the icon text, or removes imgIcon for null.
	 */
	public void setImgIcon(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("imgIcon", localData);
			else
				super.getElement().removeAttribute("imgIcon");
		}
	}

	



	

	/**
	 * Returns the imgMax text unchanged.
	 */
	public java.lang.String getImgMax() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("imgMax");
			return s;
		}
	}



	/**
	 * Stores imgMax, or removes it for null.
	 */
	public void setImgMax(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("imgMax", localData);
			else
				super.getElement().removeAttribute("imgMax");
		}
	}

	



	

	/**
	 * Returns the imgMin text unchanged.
	 */
	public java.lang.String getImgMin() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("imgMin");
			return s;
		}
	}



	/**
	 * Stores imgMin, or removes it for null.
	 */
	public void setImgMin(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("imgMin", localData);
			else
				super.getElement().removeAttribute("imgMin");
		}
	}

	



	

	/**
	 * Returns the imgRestore text unchanged.
	 */
	public java.lang.String getImgRestore() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("imgRestore");
			return s;
		}
	}



	/**
	 * Stores imgRestore, or removes it for null.
	 */
	public void setImgRestore(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("imgRestore", localData);
			else
				super.getElement().removeAttribute("imgRestore");
		}
	}

	



	

	/**
	 * The margin is kept as text rather than an int, so values containing several numbers or units
	 * are accepted and never parsed here.
	 */
	public java.lang.String getMargin() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("margin");
			return s;
		}
	}



	/**
	 * Copies the margin text into the element. Null removes it.
	 */
	public void setMargin(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("margin", localData);
			else
				super.getElement().removeAttribute("margin");
		}
	}

	



	

	/**
	 * Reads maximizable as a boolean, with false when the attribute is absent or not true.
	 */
	public boolean getMaximizable() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("maximizable"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false" under maximizable.
	 */
	public void setMaximizable(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("maximizable", localData);
		}
	}

	/**
	 * Removes maximizable, so the getter reports false.
	 */
	public void clearMaximizable() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("maximizable");
		}
	}



	

	/**
	 * Reports the stored maximized flag only.
	 */
	public boolean getMaximized() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("maximized"))).booleanValue();
			return b;
		}
	}



	/**
	 * Only writes the attribute. Maximize and maximizing listeners are called from handleEvent,
	 * not from here.
	 */
	public void setMaximized(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("maximized", localData);
		}
	}

	/**
	 * Removes maximized, so getMaximized returns false.
	 */
	public void clearMaximized() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("maximized");
		}
	}



	

	/**
	 * Returns the message text exactly as stored. Whether it is shown as rich text depends on the
	 * richText attribute's consumer, not on this getter.
	 */
	public java.lang.String getMessage() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("message");
			return s;
		}
	}



	/**
	 * Stores a copy of the message. Null removes the attribute.
	 */
	public void setMessage(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("message", localData);
			else
				super.getElement().removeAttribute("message");
		}
	}

	



	

	/**
	 * True only when minimizable holds true in some letter case.
	 */
	public boolean getMinimizable() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("minimizable"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores the minimizable flag as "true" or "false".
	 */
	public void setMinimizable(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("minimizable", localData);
		}
	}

	/**
	 * Removes minimizable, after which the getter reports false.
	 */
	public void clearMinimizable() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("minimizable");
		}
	}



	

	/**
	 * Reports the stored minimized flag only.
	 */
	public boolean getMinimized() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("minimized"))).booleanValue();
			return b;
		}
	}



	/**
	 * Writes the attribute without calling minimize listeners, which only handleEvent calls.
	 */
	public void setMinimized(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("minimized", localData);
		}
	}

	/**
	 * Removes minimized, so getMinimized returns false.
	 */
	public void clearMinimized() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("minimized");
		}
	}



	

	/**
	 * Reads modal as true only for true text in any letter case.
	 */
	public boolean getModal() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("modal"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false" under modal.
	 */
	public void setModal(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("modal", localData);
		}
	}

	/**
	 * Removes modal, so the getter reports false.
	 */
	public void clearModal() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("modal");
		}
	}



	

	/**
	 * Returns the name text, which is separate from the id used by popup references.
	 */
	public java.lang.String getName() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("name");
			return s;
		}
	}



	/**
	 * Stores a copy of the name. Null removes it.
	 */
	public void setName(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("name", localData);
			else
				super.getElement().removeAttribute("name");
		}
	}

	







	/**
	 * Returns the Vector that Component keeps for this event type. handleEvent treats a null
	 * result as having no listeners and then builds no event.
	 */
	public java.util.Vector getActiveGainedListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONACTIVEGAINED );
		}
	}
	
	/**
	 * Registers the listener with Component under ONACTIVEGAINED. The IActiveListener type is
	 * checked only at compile time here, and handleEvent casts each entry back to IActiveListener.
	 */
	public void addActiveGainedListener ( IActiveListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONACTIVEGAINED  );
		}
	}
	
	/**
	 * Unregisters the listener from ONACTIVEGAINED only, leaving any registration under another
	 * type in place.
	 */
	public void removeActiveGainedListener ( IActiveListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONACTIVEGAINED  );
		}
	}



	/**
	 * Active-gained and active-lost use the same IActiveListener interface, so one object can be
	 * registered under both types.
	 */
	public java.util.Vector getActiveLostListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONACTIVELOST );
		}
	}
	
	/**
	 * Registers under ONACTIVELOST. handleEvent passes these listeners an ActiveEvent.
	 */
	public void addActiveLostListener ( IActiveListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONACTIVELOST  );
		}
	}
	
	/**
	 * Removes the listener from the ONACTIVELOST list only.
	 */
	public void removeActiveLostListener ( IActiveListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONACTIVELOST  );
		}
	}



	/**
	 * Returns the listeners for ONBEFOREACTIVELOST, which handleEvent calls with a
	 * BeforeActiveLostEvent.
	 */
	public java.util.Vector getBeforeActiveLostListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONBEFOREACTIVELOST );
		}
	}
	
	/**
	 * Registers an IBeforeActiveLostListener under ONBEFOREACTIVELOST.
	 */
	public void addBeforeActiveLostListener ( IBeforeActiveLostListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONBEFOREACTIVELOST  );
		}
	}
	
	/**
	 * Removes the listener from ONBEFOREACTIVELOST only.
	 */
	public void removeBeforeActiveLostListener ( IBeforeActiveLostListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONBEFOREACTIVELOST  );
		}
	}



	/**
	 * Close listeners are plain IEventListener, and handleEvent passes them a base Event with no
	 * cast.
	 */
	public java.util.Vector getCloseListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONCLOSE );
		}
	}
	
	/**
	 * Registers under ONCLOSE.
	 */
	public void addCloseListener ( IEventListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONCLOSE  );
		}
	}
	
	/**
	 * Removes the listener from ONCLOSE only.
	 */
	public void removeCloseListener ( IEventListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONCLOSE  );
		}
	}



	/**
	 * Closing listeners receive a CancelableEvent. Closing and close are separate types with
	 * separate lists.
	 */
	public java.util.Vector getClosingListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONCLOSING );
		}
	}
	
	/**
	 * Registers an ICancelableEventListener under ONCLOSING.
	 */
	public void addClosingListener ( ICancelableEventListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONCLOSING  );
		}
	}
	
	/**
	 * Removes the listener from ONCLOSING only.
	 */
	public void removeClosingListener ( ICancelableEventListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONCLOSING  );
		}
	}



	/**
	 * Returns the ONCONTEXTMENU list, whose entries get a ContextMenuEvent.
	 */
	public java.util.Vector getContextMenuListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONCONTEXTMENU );
		}
	}
	
	/**
	 * Registers under ONCONTEXTMENU.
	 */
	public void addContextMenuListener ( IContextMenuListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONCONTEXTMENU  );
		}
	}
	
	/**
	 * Removes the listener from ONCONTEXTMENU only.
	 */
	public void removeContextMenuListener ( IContextMenuListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONCONTEXTMENU  );
		}
	}



	/**
	 * Returns the ONCREATE list, whose entries get a CreateEvent.
	 */
	public java.util.Vector getCreateListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONCREATE );
		}
	}
	
	/**
	 * Registers under ONCREATE.
	 */
	public void addCreateListener ( ICreateListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONCREATE  );
		}
	}
	
	/**
	 * Removes the listener from ONCREATE only.
	 */
	public void removeCreateListener ( ICreateListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONCREATE  );
		}
	}



	/**
	 * Double click uses IMouseListener and MouseEvent, like the six mouse types further down, so
	 * one listener object can serve all of them.
	 */
	public java.util.Vector getDoubleClickListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONDOUBLECLICK );
		}
	}
	
	/**
	 * Registers under ONDOUBLECLICK.
	 */
	public void addDoubleClickListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONDOUBLECLICK  );
		}
	}
	
	/**
	 * Removes the listener from ONDOUBLECLICK only.
	 */
	public void removeDoubleClickListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONDOUBLECLICK  );
		}
	}



	/**
	 * Returns the ONDRAGDROP list, whose entries get a DragDropEvent.
	 */
	public java.util.Vector getDragDropListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONDRAGDROP );
		}
	}
	
	/**
	 * Registers under ONDRAGDROP. Nothing here checks the droppable attribute.
	 */
	public void addDragDropListener ( IDragDropListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONDRAGDROP  );
		}
	}
	
	/**
	 * Removes the listener from ONDRAGDROP only.
	 */
	public void removeDragDropListener ( IDragDropListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONDRAGDROP  );
		}
	}



	/**
	 * Returns the ONDRAGEND list, whose entries get a DragEndEvent.
	 */
	public java.util.Vector getDragEndListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONDRAGEND );
		}
	}
	
	/**
	 * Registers under ONDRAGEND.
	 */
	public void addDragEndListener ( IDragEndListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONDRAGEND  );
		}
	}
	
	/**
	 * Removes the listener from ONDRAGEND only.
	 */
	public void removeDragEndListener ( IDragEndListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONDRAGEND  );
		}
	}



	/**
	 * Returns the ONDRAGSTART list, whose entries get a DragStartEvent.
	 */
	public java.util.Vector getDragStartListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONDRAGSTART );
		}
	}
	
	/**
	 * Registers under ONDRAGSTART. Nothing here checks the draggable attribute.
	 */
	public void addDragStartListener ( IDragStartListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONDRAGSTART  );
		}
	}
	
	/**
	 * Removes the listener from ONDRAGSTART only.
	 */
	public void removeDragStartListener ( IDragStartListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONDRAGSTART  );
		}
	}



	/**
	 * Maximize listeners receive a plain Event, while maximizing listeners receive a
	 * CancelableEvent.
	 */
	public java.util.Vector getMaximizeListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONMAXIMIZE );
		}
	}
	
	/**
	 * Registers under ONMAXIMIZE.
	 */
	public void addMaximizeListener ( IEventListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONMAXIMIZE  );
		}
	}
	
	/**
	 * Removes the listener from ONMAXIMIZE only.
	 */
	public void removeMaximizeListener ( IEventListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONMAXIMIZE  );
		}
	}



	/**
	 * Returns the ONMAXIMIZING list, dispatched with a CancelableEvent.
	 */
	public java.util.Vector getMaximizingListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONMAXIMIZING );
		}
	}
	
	/**
	 * Registers an ICancelableEventListener under ONMAXIMIZING.
	 */
	public void addMaximizingListener ( ICancelableEventListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONMAXIMIZING  );
		}
	}
	
	/**
	 * Removes the listener from ONMAXIMIZING only.
	 */
	public void removeMaximizingListener ( ICancelableEventListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONMAXIMIZING  );
		}
	}



	/**
	 * Returns the ONMINIMIZE list, dispatched with a plain Event.
	 */
	public java.util.Vector getMinimizeListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONMINIMIZE );
		}
	}
	
	/**
	 * Registers under ONMINIMIZE.
	 */
	public void addMinimizeListener ( IEventListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONMINIMIZE  );
		}
	}
	
	/**
	 * Removes the listener from ONMINIMIZE only.
	 */
	public void removeMinimizeListener ( IEventListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONMINIMIZE  );
		}
	}



	/**
	 * Returns the ONMINIMIZING list, dispatched with a CancelableEvent.
	 */
	public java.util.Vector getMinimizingListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONMINIMIZING );
		}
	}
	
	/**
	 * Registers under ONMINIMIZING.
	 */
	public void addMinimizingListener ( ICancelableEventListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONMINIMIZING  );
		}
	}
	
	/**
	 * Removes the listener from ONMINIMIZING only.
	 */
	public void removeMinimizingListener ( ICancelableEventListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONMINIMIZING  );
		}
	}



	/**
	 * Returns the ONMOUSEDOWN list. Each mouse type keeps its own list even though the interface
	 * is shared.
	 */
	public java.util.Vector getMouseDownListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONMOUSEDOWN );
		}
	}
	
	/**
	 * Registers under ONMOUSEDOWN. The same object must be added separately for every other mouse
	 * type it should hear.
	 */
	public void addMouseDownListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONMOUSEDOWN  );
		}
	}
	
	/**
	 * Removes the listener from ONMOUSEDOWN only.
	 */
	public void removeMouseDownListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONMOUSEDOWN  );
		}
	}



	/**
	 * Returns the ONMOUSEDRAG list.
	 */
	public java.util.Vector getMouseDragListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONMOUSEDRAG );
		}
	}
	
	/**
	 * Registers under ONMOUSEDRAG.
	 */
	public void addMouseDragListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONMOUSEDRAG  );
		}
	}
	
	/**
	 * Removes the listener from ONMOUSEDRAG only.
	 */
	public void removeMouseDragListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONMOUSEDRAG  );
		}
	}



	/**
	 * Returns the ONMOUSEMOVE list.
	 */
	public java.util.Vector getMouseMoveListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONMOUSEMOVE );
		}
	}
	
	/**
	 * Registers under ONMOUSEMOVE.
	 */
	public void addMouseMoveListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONMOUSEMOVE  );
		}
	}
	
	/**
	 * Removes the listener from ONMOUSEMOVE only.
	 */
	public void removeMouseMoveListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONMOUSEMOVE  );
		}
	}



	/**
	 * Returns the ONMOUSEOUT list.
	 */
	public java.util.Vector getMouseOutListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONMOUSEOUT );
		}
	}
	
	/**
	 * Registers under ONMOUSEOUT.
	 */
	public void addMouseOutListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONMOUSEOUT  );
		}
	}
	
	/**
	 * Removes the listener from ONMOUSEOUT only.
	 */
	public void removeMouseOutListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONMOUSEOUT  );
		}
	}



	/**
	 * Returns the ONMOUSEOVER list.
	 */
	public java.util.Vector getMouseOverListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONMOUSEOVER );
		}
	}
	
	/**
	 * Registers under ONMOUSEOVER.
	 */
	public void addMouseOverListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONMOUSEOVER  );
		}
	}
	
	/**
	 * Removes the listener from ONMOUSEOVER only.
	 */
	public void removeMouseOverListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONMOUSEOVER  );
		}
	}



	/**
	 * Returns the ONMOUSEUP list.
	 */
	public java.util.Vector getMouseUpListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONMOUSEUP );
		}
	}
	
	/**
	 * Registers under ONMOUSEUP.
	 */
	public void addMouseUpListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONMOUSEUP  );
		}
	}
	
	/**
	 * Removes the listener from ONMOUSEUP only.
	 */
	public void removeMouseUpListener ( IMouseListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONMOUSEUP  );
		}
	}



	/**
	 * Returns the ONRESTORE list, dispatched with a plain Event.
	 */
	public java.util.Vector getRestoreListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONRESTORE );
		}
	}
	
	/**
	 * Registers under ONRESTORE.
	 */
	public void addRestoreListener ( IEventListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONRESTORE  );
		}
	}
	
	/**
	 * Removes the listener from ONRESTORE only.
	 */
	public void removeRestoreListener ( IEventListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONRESTORE  );
		}
	}



	/**
	 * Returns the ONRESTORING list, dispatched with a CancelableEvent.
	 */
	public java.util.Vector getRestoringListeners () {
		synchronized(super.getDomLockObject()) {
			return getEventListeners ( EventType.ONRESTORING );
		}
	}
	
	/**
	 * Registers an ICancelableEventListener under ONRESTORING.
	 */
	public void addRestoringListener ( ICancelableEventListener value ) {
		synchronized(super.getDomLockObject()) {
			addEventListener ( value, EventType.ONRESTORING  );
		}
	}
	
	/**
	 * Removes the listener from ONRESTORING only.
	 */
	public void removeRestoringListener ( ICancelableEventListener value ) {
		synchronized(super.getDomLockObject()) {
			removeEventListener ( value, EventType.ONRESTORING  );
		}
	}

	

	

	

	/**
	 * The attribute holds a one-character prefix followed by an id, as written by setPopup. The
	 * first character is dropped and the rest is passed to findComponent, so "#menu1" is looked up
	 * as "menu1". The prefix is not checked to be '#', so text written by other code must use the
	 * same one-character prefix.
	 */
	public Component getPopup() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s = super.getElement().getAttribute("popup");
			// Null, empty or single-character text such as "#" has no id after the prefix, so the
			// method returns null without a lookup.
			if ( s == null || s.length () <= 1 )
				return null;
			else
				return findComponent(s.substring(1));
		}
	}



	/**
	 * Builds the reference from the popup component's id at call time, so an id of menu1 stores
	 * "#menu1". A null argument throws NullPointerException at getId, which makes clearPopup the
	 * way to unset it.
	 */
	public void setPopup(Component localData) {
		synchronized(super.getDomLockObject()) {
			java.lang.String data = "#" + localData.getId();
			super.getElement().setAttribute("popup", data);
		}
	}

	/**
	 * Removes popup, after which getPopup returns null if the element yields null or empty text
	 * for a missing attribute.
	 */
	public void clearPopup() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("popup");
		}
	}

	


	

	/**
	 * Reads popupVisible as true only for true text in any letter case.
	 */
	public boolean getPopupVisible() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("popupVisible"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false" under popupVisible, independently of whether a popup is set.
	 */
	public void setPopupVisible(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("popupVisible", localData);
		}
	}

	/**
	 * Removes popupVisible, so the getter reports false.
	 */
	public void clearPopupVisible() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("popupVisible");
		}
	}



	

	/**
	 * Reads resizable, with false when it is absent.
	 */
	public boolean getResizable() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("resizable"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false" under resizable.
	 */
	public void setResizable(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("resizable", localData);
		}
	}

	/**
	 * Removes resizable, after which the getter returns false.
	 */
	public void clearResizable() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("resizable");
		}
	}



	

	/**
	 * Reads richText as true only for true text in any letter case.
	 */
	public boolean getRichText() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("richText"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores the richText flag. The message text itself is not changed.
	 */
	public void setRichText(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("richText", localData);
		}
	}

	/**
	 * Removes richText, so the getter reports false.
	 */
	public void clearRichText() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("richText");
		}
	}



	

	/**
	 * Parsed like getColumnSpan, so "1" gives 1 while a missing or non-integer value throws
	 * NumberFormatException.
	 */
	public int getRowSpan() {
		synchronized(super.getDomLockObject()) {
			int i;
			i = (Integer.parseInt(super.getElement().getAttribute("rowSpan")));
			return i;
		}
	}



	/**
	 * Writes the row span in decimal, without a range check.
	 */
	public void setRowSpan(int data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Integer(data)).toString();
		super.getElement().setAttribute("rowSpan", localData);
		}
	}

	/**
	 * Removes rowSpan. Reading it afterwards can throw.
	 */
	public void clearRowSpan() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("rowSpan");
		}
	}





	

	/**
	 * Reads showTitleBar, with false for absent or non-true text.
	 */
	public boolean getShowTitleBar() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("showTitleBar"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false" under showTitleBar.
	 */
	public void setShowTitleBar(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("showTitleBar", localData);
		}
	}

	/**
	 * Removes showTitleBar, so the getter reports false.
	 */
	public void clearShowTitleBar() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("showTitleBar");
		}
	}



	

	/**
	 * The tab order is kept as text and never parsed, so non-numeric values pass through
	 * unchanged.
	 */
	public java.lang.String getTabOrder() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("tabOrder");
			return s;
		}
	}



	/**
	 * Stores a copy of the tab order text. Null removes it.
	 */
	public void setTabOrder(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("tabOrder", localData);
			else
				super.getElement().removeAttribute("tabOrder");
		}
	}

	



	

	/**
	 * Returns the title text exactly as stored.
	 */
	public java.lang.String getTitle() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("title");
			return s;
		}
	}



	/**
	 * Stores a copy of the title. Null removes it.
	 */
	public void setTitle(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("title", localData);
			else
				super.getElement().removeAttribute("title");
		}
	}

	



	

	/**
	 * Returns the title bar background colour text unparsed.
	 */
	public java.lang.String getTitleBgColor() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("titleBgColor");
			return s;
		}
	}



	/**
	 * Stores titleBgColor, or removes it for null.
	 */
	public void setTitleBgColor(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("titleBgColor", localData);
			else
				super.getElement().removeAttribute("titleBgColor");
		}
	}

	



	

	/**
	 * Returns the title font colour text unparsed.
	 */
	public java.lang.String getTitleFontColor() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("titleFontColor");
			return s;
		}
	}



	/**
	 * Stores titleFontColor, or removes it for null.
	 */
	public void setTitleFontColor(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("titleFontColor", localData);
			else
				super.getElement().removeAttribute("titleFontColor");
		}
	}

	



	

	/**
	 * Returns the tooltip text. How it is read is governed separately by tooltipFormat.
	 */
	public java.lang.String getTooltip() {
		synchronized(super.getDomLockObject()) {
			java.lang.String s;
			s= super.getElement().getAttribute("tooltip");
			return s;
		}
	}



	/**
	 * Stores a copy of the tooltip. Null removes it.
	 */
	public void setTooltip(java.lang.String data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= new java.lang.String(data);

			if ( localData != null )
				super.getElement().setAttribute("tooltip", localData);
			else
				super.getElement().removeAttribute("tooltip");
		}
	}

	



	

	/**
	 * Converts the tooltipFormat text with TooltipFormatType.findType. The result for a missing or
	 * unknown name is whatever findType returns.
	 */
	public TooltipFormatType getTooltipFormat() {
		synchronized(super.getDomLockObject()) {
			TooltipFormatType s;
			s= TooltipFormatType.findType(super.getElement().getAttribute("tooltipFormat"));
			return s;
		}
	}



	/**
	 * Stores the format's toString text, or removes tooltipFormat for null.
	 */
	public void setTooltipFormat(TooltipFormatType data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= data.toString();

			if ( localData != null )
				super.getElement().setAttribute("tooltipFormat", localData);
			else
				super.getElement().removeAttribute("tooltipFormat");
		}
	}

	



	

	/**
	 * Returns MessageDialogType.findType applied to the type attribute. Its result for a missing
	 * value depends on findType.
	 */
	public MessageDialogType getType() {
		synchronized(super.getDomLockObject()) {
			MessageDialogType s;
			s= MessageDialogType.findType(super.getElement().getAttribute("type"));
			return s;
		}
	}



	/**
	 * Stores the type's toString text, or removes the type attribute when given null.
	 */
	public void setType(MessageDialogType data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= data.toString();

			if ( localData != null )
				super.getElement().setAttribute("type", localData);
			else
				super.getElement().removeAttribute("type");
		}
	}

	



	

	/**
	 * Uses the same GridAlignmentType lookup as getHAlign, but reads vAlign.
	 */
	public GridAlignmentType getVAlign() {
		synchronized(super.getDomLockObject()) {
			GridAlignmentType s;
			s= GridAlignmentType.findType(super.getElement().getAttribute("vAlign"));
			return s;
		}
	}



	/**
	 * Stores the vertical alignment's toString text, or removes vAlign for null.
	 */
	public void setVAlign(GridAlignmentType data) {
		synchronized(super.getDomLockObject()) {
			java.lang.String localData = null;
			if ( data != null )
				localData= data.toString();

			if ( localData != null )
				super.getElement().setAttribute("vAlign", localData);
			else
				super.getElement().removeAttribute("vAlign");
		}
	}

	



	

	/**
	 * Reads vGrabSpace as true only for true text in any letter case.
	 */
	public boolean getVGrabSpace() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("vGrabSpace"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false" under vGrabSpace.
	 */
	public void setVGrabSpace(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("vGrabSpace", localData);
		}
	}

	/**
	 * Removes vGrabSpace, so the getter reports false.
	 */
	public void clearVGrabSpace() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("vGrabSpace");
		}
	}



	

	/**
	 * Reports only the stored visible flag, with false when it is absent, so a newly created
	 * dialog whose element has no visible attribute reads as not visible.
	 */
	public boolean getVisible() {
		synchronized(super.getDomLockObject()) {
			boolean b;
			b= (new Boolean(super.getElement().getAttribute("visible"))).booleanValue();
			return b;
		}
	}



	/**
	 * Stores "true" or "false". No listener is called from here.
	 */
	public void setVisible(boolean data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Boolean(data)).toString();
		super.getElement().setAttribute("visible", localData);
		}
	}

	/**
	 * Removes visible, after which the getter returns false.
	 */
	public void clearVisible() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("visible");
		}
	}





	

	/**
	 * Parsed as a decimal int: "300" gives 300, while "300px", "100%" or a missing value throws
	 * NumberFormatException.
	 */
	public int getWidth() {
		synchronized(super.getDomLockObject()) {
			int i;
			i = (Integer.parseInt(super.getElement().getAttribute("width")));
			return i;
		}
	}



	/**
	 * Writes the width in decimal, so setWidth(300) stores "300".
	 */
	public void setWidth(int data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Integer(data)).toString();
		super.getElement().setAttribute("width", localData);
		}
	}

	/**
	 * Removes width. Reading it afterwards can throw until a width is stored.
	 */
	public void clearWidth() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("width");
		}
	}



	

	/**
	 * Parses x as a decimal int. Negative values such as "-10" parse, but an absent value throws.
	 */
	public int getX() {
		synchronized(super.getDomLockObject()) {
			int i;
			i = (Integer.parseInt(super.getElement().getAttribute("x")));
			return i;
		}
	}



	/**
	 * Writes x in decimal, including negatives.
	 */
	public void setX(int data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Integer(data)).toString();
		super.getElement().setAttribute("x", localData);
		}
	}

	/**
	 * Removes x, after which getX can throw.
	 */
	public void clearX() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("x");
		}
	}



	

	/**
	 * Parses y the same way as x.
	 */
	public int getY() {
		synchronized(super.getDomLockObject()) {
			int i;
			i = (Integer.parseInt(super.getElement().getAttribute("y")));
			return i;
		}
	}



	/**
	 * Writes y in decimal, including negatives.
	 */
	public void setY(int data) {
		synchronized(super.getDomLockObject()) {

		java.lang.String localData = null;
		localData= (new Integer(data)).toString();
		super.getElement().setAttribute("y", localData);
		}
	}

	/**
	 * Removes y, after which getY can throw.
	 */
	public void clearY() {
		synchronized(super.getDomLockObject()) {
			super.getElement().removeAttribute("y");
		}
	}

	/**
	 * Filters getChildren down to Button instances, keeping child order. With four children, two
	 * buttons b1 and b2 between two non-buttons, the result is [b1, b2]. It returns null both when
	 * getChildren returns null and when no child is a Button, so it never returns an empty array.
	 */
	public Button[] getButtons() {
		synchronized(super.getDomLockObject()) {
			Vector result=null;
			Component children[] = getChildren();
			if ( children != null ) {
				result = new Vector();
				for ( int i=0; i < children.length; i++ ) {
					// instanceof also accepts subclasses of Button, so they are collected too.
					if ( children[i] instanceof com.obnonor.nfc.components.Button )
						result.addElement ( children[i] );
				}
				Button array[] = null;
				// When nothing matched, the array is left null, so the no-buttons case looks the
				// same to callers as the no-children case.
				if ( result.size() > 0 ) {
					array = new Button[result.size()];
					for ( int i=0; i < array.length; i++ )
						array[i] = (Button) (result.elementAt(i));
				}
				return array;
			}
			else 
				return null;
		}
	}
	
	/**
	 * Rebuilds the whole array on every call, so index 0 means the first Button child at that
	 * moment. With no buttons, getButtons returns null and indexing it throws
	 * NullPointerException. An index outside 0 to n-1 throws ArrayIndexOutOfBoundsException.
	 */
	public Button getButton(int idx) {
		synchronized(super.getDomLockObject()) {
			return getButtons()[idx];
		}
	}

	/**
	 * Takes a snapshot array before removing anything, so removals do not shift the entries still
	 * to be visited. Children that are not buttons stay in place.
	 */
	public void removeAllButtons() {
		synchronized(super.getDomLockObject()) {
			Button[] children = getButtons();
			if ( children != null ) {
				for ( int i=0; i < children.length; i++ )
					super.remove ( children[i] );
			}
		}
	}
	
	/**
	 * Finds the button with the same rules as getButton, so a bad index or the absence of any
	 * buttons throws before anything is removed.
	 */
	public void removeButton(int idx) {
		synchronized(super.getDomLockObject()) {
			super.remove ( ( getButtons()[idx]) );
		}
	}
	
	/**
	 * Adds the button through Component.add, after which getButtons includes it at the position
	 * that getChildren then reports.
	 */
	public void addButton(Button value ) {
		synchronized(super.getDomLockObject()) {
			super.add ( value );
		}
	}
	
	/**
	 * Delegates to Component.remove. The button is looked up by reference, not by index.
	 */
	public void removeButton(Button value ) {
		synchronized(super.getDomLockObject()) {
			super.remove ( value );
		}
	}
	
	
	/**
	 * Dispatches one incoming event. The event parameter is mapped by EventType.findType and
	 * compared with each dialog event type. A matched type is fully handled here and returns, even
	 * when it has no listeners, so Component.handleEvent only sees types not listed below. The
	 * method takes no DOM lock of its own: each listener getter takes and releases it, and the
	 * listeners run afterwards.
	 */
	public void handleEvent(Application application, IEventParameters parameters) {
        
        // Declared as the base Event so that every branch can store its own subtype in it. The
        // cast in each loop matches the class constructed just before.
        Event event = null;
        // The branches compare with ==, so a match requires findType to return the very constant
        // object named in the branch. A result equal to none of them falls through to the
        // superclass call at the end.
        EventType type = EventType.findType(parameters.getParameter("event"));

        // Active gained and active lost each build an ActiveEvent and call IActiveListener,
        // differing only in which list they read.
        if ( type == EventType.ONACTIVEGAINED ) {
                Vector listeners = getActiveGainedListeners();
                // A null Vector means nobody registered, so no event object is created and the
                // method returns at once.
                if ( listeners != null ) {
                        // One event object is built per dispatch, and the same instance goes to
                        // every listener in index order, starting at 0. Any state one listener
                        // sets on it is seen by the listeners after it.
                        event = new ActiveEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                // Entries added through addActiveGainedListener are
                                // IActiveListener, so the cast succeeds for them. Any other object
                                // in the Vector would throw ClassCastException here and stop the
                                // loop.
                                IActiveListener iListener = (IActiveListener)(listeners.elementAt(i));
                                iListener.processEvent( (ActiveEvent)event );
                        }
                }
                // Returning here, rather than falling through to the end, keeps
                // Component.handleEvent from also receiving this type.
                return;
        }
        else if ( type == EventType.ONACTIVELOST ) {
                // Same ActiveEvent and interface as the gained branch, but read from the
                // ONACTIVELOST list.
                Vector listeners = getActiveLostListeners();
                if ( listeners != null ) {
                        event = new ActiveEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IActiveListener iListener = (IActiveListener)(listeners.elementAt(i));
                                iListener.processEvent( (ActiveEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONBEFOREACTIVELOST ) {
                Vector listeners = getBeforeActiveLostListeners();
                if ( listeners != null ) {
                        // Built as a BeforeActiveLostEvent, because these listeners take that
                        // subtype.
                        event = new BeforeActiveLostEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                // Entries registered through addBeforeActiveLostListener satisfy
                                // this cast.
                                IBeforeActiveLostListener iListener = (IBeforeActiveLostListener)(listeners.elementAt(i));
                                iListener.processEvent( (BeforeActiveLostEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONCLOSE ) {
                Vector listeners = getCloseListeners();
                if ( listeners != null ) {
                        // A plain Event, so the listener call below needs no cast.
                        event = new Event ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IEventListener iListener = (IEventListener)(listeners.elementAt(i));
                                iListener.processEvent( event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONCLOSING ) {
                Vector listeners = getClosingListeners();
                if ( listeners != null ) {
                        // All closing listeners share one CancelableEvent, and this method returns
                        // after the loop without reading it back.
                        event = new CancelableEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                ICancelableEventListener iListener = (ICancelableEventListener)(listeners.elementAt(i));
                                iListener.processEvent( (CancelableEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONCONTEXTMENU ) {
                Vector listeners = getContextMenuListeners();
                if ( listeners != null ) {
                        // Context-menu listeners receive a ContextMenuEvent built from the same
                        // parameters.
                        event = new ContextMenuEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IContextMenuListener iListener = (IContextMenuListener)(listeners.elementAt(i));
                                iListener.processEvent( (ContextMenuEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONCREATE ) {
                Vector listeners = getCreateListeners();
                if ( listeners != null ) {
                        // Create listeners receive a CreateEvent.
                        event = new CreateEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                ICreateListener iListener = (ICreateListener)(listeners.elementAt(i));
                                iListener.processEvent( (CreateEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONDOUBLECLICK ) {
                Vector listeners = getDoubleClickListeners();
                if ( listeners != null ) {
                        // Double click builds a MouseEvent, as do the six mouse branches further
                        // down.
                        event = new MouseEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IMouseListener iListener = (IMouseListener)(listeners.elementAt(i));
                                iListener.processEvent( (MouseEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONDRAGDROP ) {
                Vector listeners = getDragDropListeners();
                if ( listeners != null ) {
                        // Drag-drop listeners receive a DragDropEvent. The droppable attribute is
                        // not consulted before dispatch.
                        event = new DragDropEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IDragDropListener iListener = (IDragDropListener)(listeners.elementAt(i));
                                iListener.processEvent( (DragDropEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONDRAGEND ) {
                Vector listeners = getDragEndListeners();
                if ( listeners != null ) {
                        // Drag-end listeners receive a DragEndEvent.
                        event = new DragEndEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IDragEndListener iListener = (IDragEndListener)(listeners.elementAt(i));
                                iListener.processEvent( (DragEndEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONDRAGSTART ) {
                Vector listeners = getDragStartListeners();
                if ( listeners != null ) {
                        // Drag-start listeners receive a DragStartEvent. The draggable attribute
                        // is not consulted before dispatch.
                        event = new DragStartEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IDragStartListener iListener = (IDragStartListener)(listeners.elementAt(i));
                                iListener.processEvent( (DragStartEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONMAXIMIZE ) {
                Vector listeners = getMaximizeListeners();
                if ( listeners != null ) {
                        // Maximize listeners get a plain Event. The maximized attribute is not
                        // updated by this branch.
                        event = new Event ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IEventListener iListener = (IEventListener)(listeners.elementAt(i));
                                iListener.processEvent( event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONMAXIMIZING ) {
                Vector listeners = getMaximizingListeners();
                if ( listeners != null ) {
                        // Maximizing listeners share one CancelableEvent, which nothing here reads
                        // after the loop.
                        event = new CancelableEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                ICancelableEventListener iListener = (ICancelableEventListener)(listeners.elementAt(i));
                                iListener.processEvent( (CancelableEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONMINIMIZE ) {
                Vector listeners = getMinimizeListeners();
                if ( listeners != null ) {
                        // Minimize listeners get a plain Event, and the minimized attribute is
                        // left unchanged.
                        event = new Event ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IEventListener iListener = (IEventListener)(listeners.elementAt(i));
                                iListener.processEvent( event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONMINIMIZING ) {
                Vector listeners = getMinimizingListeners();
                if ( listeners != null ) {
                        // Minimizing listeners share one CancelableEvent.
                        event = new CancelableEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                ICancelableEventListener iListener = (ICancelableEventListener)(listeners.elementAt(i));
                                iListener.processEvent( (CancelableEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONMOUSEDOWN ) {
                Vector listeners = getMouseDownListeners();
                if ( listeners != null ) {
                        // Each mouse branch builds a fresh MouseEvent from the same parameters, so
                        // listeners on different mouse types never share an instance.
                        event = new MouseEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IMouseListener iListener = (IMouseListener)(listeners.elementAt(i));
                                iListener.processEvent( (MouseEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONMOUSEDRAG ) {
                Vector listeners = getMouseDragListeners();
                if ( listeners != null ) {
                        // Mouse-drag listeners receive their own MouseEvent.
                        event = new MouseEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IMouseListener iListener = (IMouseListener)(listeners.elementAt(i));
                                iListener.processEvent( (MouseEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONMOUSEMOVE ) {
                Vector listeners = getMouseMoveListeners();
                if ( listeners != null ) {
                        // Mouse-move listeners receive their own MouseEvent.
                        event = new MouseEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IMouseListener iListener = (IMouseListener)(listeners.elementAt(i));
                                iListener.processEvent( (MouseEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONMOUSEOUT ) {
                Vector listeners = getMouseOutListeners();
                if ( listeners != null ) {
                        // Mouse-out listeners receive their own MouseEvent.
                        event = new MouseEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IMouseListener iListener = (IMouseListener)(listeners.elementAt(i));
                                iListener.processEvent( (MouseEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONMOUSEOVER ) {
                Vector listeners = getMouseOverListeners();
                if ( listeners != null ) {
                        // Mouse-over listeners receive their own MouseEvent.
                        event = new MouseEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IMouseListener iListener = (IMouseListener)(listeners.elementAt(i));
                                iListener.processEvent( (MouseEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONMOUSEUP ) {
                Vector listeners = getMouseUpListeners();
                if ( listeners != null ) {
                        // Mouse-up listeners receive their own MouseEvent.
                        event = new MouseEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IMouseListener iListener = (IMouseListener)(listeners.elementAt(i));
                                iListener.processEvent( (MouseEvent)event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONRESTORE ) {
                Vector listeners = getRestoreListeners();
                if ( listeners != null ) {
                        // Restore listeners get a plain Event.
                        event = new Event ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                IEventListener iListener = (IEventListener)(listeners.elementAt(i));
                                iListener.processEvent( event );
                        }
                }
                return;
        }
        else if ( type == EventType.ONRESTORING ) {
                Vector listeners = getRestoringListeners();
                if ( listeners != null ) {
                        // Restoring listeners share one CancelableEvent, which nothing here reads
                        // after the loop.
                        event = new CancelableEvent ( parameters, application ); 
                        for ( int i=0; i < listeners.size(); i++ ) {
                                ICancelableEventListener iListener = (ICancelableEventListener)(listeners.elementAt(i));
                                iListener.processEvent( (CancelableEvent)event );
                        }
                }
                return;
        }
        
        // Reached only for types that matched none of the branches above, so Component handles
        // every event this dialog does not define.
        super.handleEvent(application, parameters);

	}
	


	
}
