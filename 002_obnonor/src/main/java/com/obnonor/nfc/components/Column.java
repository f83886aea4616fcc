package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.DataType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.SortType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * NFC object corresponding to table column
 */
public class Column extends Component {

   /**
	* Creates a column component for an existing element.
	*
	* @param elm Element this component represents.
	*/
	
    Column(Element elm) {
        // setElement also registers a listener on the element so the element can be mapped back to
        // this Column.
        super.setElement(elm);
    }
	
    public Column() {
        // A new column gets a fresh "column" element from the document shared for creating
        // components.
        this(Component.createElement("column"));
    }

   /**
	* Horizontal aligment in column
	* 
	* @return AlignHorizontalType The alignment of the content horizontally.
	*/
	public AlignHorizontalType getAlignHorizontal() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("alignHorizontal");
			return AlignHorizontalType.findType(str);
		}
	}

   /**
	* Horizontal aligment in column
	* 
	* @param out AlignHorizontalType The alignment of the content horizontally.
	*/
	public void setAlignHorizontal(AlignHorizontalType out) {
		synchronized (getDomLockObject()) {
			// String.valueOf turns a null argument into the text "null", which is then stored as
			// the attribute value.
			String s = String.valueOf(out);
			getElement().setAttribute("alignHorizontal", s);
		}
	}

   /**
	* Vertical aligment in column
	* 
	* @return AlignVerticalType The alignment of the content vertically.
	*/
	public AlignVerticalType getAlignVertical() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("alignVertical");
			return AlignVerticalType.findType(str);
		}
	}

   /**
	* Vertical aligment in column
	* 
	* @param out AlignVerticalType The alignment of the content vertically.
	*/
	public void setAlignVertical(AlignVerticalType out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("alignVertical", s);
		}
	}

   /**
	* Cell background color.
	* 
	* @return String The column background color
	*/
	public String getBgColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("bgColor");
		}
	}

   /**
	* Cell background color.
	* 
	* @param out String The column background color
	*/
	public void setBgColor(String out) {
		synchronized (getDomLockObject()) {
			// A null colour is stored as the text "null"; the attribute is not removed.
			String s = String.valueOf(out);
			getElement().setAttribute("bgColor", s);
		}
	}

   /**
	* Column style class name
	* 
	* @return String The specified style to use in the context of a stylesheet.
	*/
	public String getStyleClass() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}

   /**
	* Column style class name
	* 
	* @param out String The specified style to use in the context of a stylesheet.
	*/
	public void setStyleClass(String out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("class", s);
		}
	}

   /**
	* Column data type
	* 
	* @return DataType of the column
	*/
	public DataType getDataType() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("dataType");
			return DataType.findType(str);
		}
	}

   /**
	* Column data type
	* 
	* @param out DataType of the column
	*/
	public void setDataType(DataType out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("dataType", s);
		}
	}

   /**
	* Column editable state
	* 
	* @return whether the column is editable
	*/
	public boolean getEditable() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("editable");
			// Boolean.valueOf is true only for "true" in any letter case, so an absent attribute
			// or any other text reads as false.
			return Boolean.valueOf(str).booleanValue();
		}
	}

   /**
	* Column editable state
	* 
	* @param out whether the column is editable
	*/
	public void setEditable(boolean out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("editable", s);
		}
	}

   /**
	* a Component to be used to edit this column
	* 
	* @return Component The component for editing this column, or null.
	*/
	public Component getEditor() {
		synchronized (getDomLockObject()) {
			String id = getElement().getAttribute("editor");
			// The editor attribute holds a reference of the form "#id", as setEditor writes it.
			// The length check requires at least one character after the first, and substring(1)
			// drops that first character, so "#grid1" looks up "grid1". An absent or one-character
			// value gives null.
			if (id != null && id.length() > 1) {
				return findComponent(id.substring(1));
			}
			return null;
		}
	}

   /**
	* a Component to be used to edit this column
	* 
	* @param out Component The component for editing this column.
	*/
	public void setEditor(Component out) {
		synchronized (getDomLockObject()) {
			// Stores the editor by reference rather than by element. The char '#' joined with a
			// String yields a String, so an editor with id "grid1" is stored as "#grid1", and a
			// null id is stored as "#null". The editor needs its id set before this call for
			// getEditor to find it.
			String id = '#' + out.getId();
			getElement().setAttribute("editor", id);
		}
	}

   /**
	* column font antialias
	* 
	* @return boolean font antialias
	*/
	public boolean getFontAntiAlias() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("fontAntiAlias");
			return Boolean.valueOf(str).booleanValue();
		}
	}

   /**
	* column font antialias
	* 
	* @param out boolean font antialias
	*/
	public void setFontAntiAlias(boolean out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("fontAntiAlias", s);
		}
	}

   /**
	* column font weight
	* 
	* @return boolean weight in bold
	*/
	public boolean getFontBold() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("fontBold");
			return Boolean.valueOf(str).booleanValue();
		}
	}

   /**
	* column font weight
	* 
	* @param out boolean weight in bold
	*/
	public void setFontBold(boolean out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("fontBold", s);
		}
	}

   /**
	* column font color
	* 
	* @return String font color
	*/
	public String getFontColor() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}
	}

   /**
	* column font color
	* 
	* @param out String font color
	*/
	public void setFontColor(String out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("fontColor", s);
		}
	}

   /**
	* column font style
	* 
	* @return boolean font style italic
	*/
	public boolean getFontItalic() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("fontItalic");
			return Boolean.valueOf(str).booleanValue();
		}
	}

   /**
	* column font style
	* 
	* @param out boolean font style italic
	*/
	public void setFontItalic(boolean out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("fontItalic", s);
		}
	}

   /**
	* column font family
	* 
	* @return String font name
	*/
	public String getFontName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("fontName");
		}
	}

   /**
	* column font family
	* 
	* @param out String font name
	*/
	public void setFontName(String out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("fontName", s);
		}
	}

   /**
	* column font size
	* 
	* @return int font size
	*/
	public int getFontSize() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("fontSize");
			// Integer.parseInt throws NumberFormatException when the attribute is absent or not a
			// decimal integer, so this getter has no default value.
			return Integer.parseInt(str);
		}
	}

   /**
	* column font size
	* 
	* @param out int font size
	*/
	public void setFontSize(int out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("fontSize", s);
		}
	}

   /**
	* column font style
	* 
	* @return boolean font style underline
	*/
	public boolean getFontUnderline() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("fontUnderline");
			return Boolean.valueOf(str).booleanValue();
		}
	}

   /**
	* column font style
	* 
	* @param out boolean font style underline
	*/
	public void setFontUnderline(boolean out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("fontUnderline", s);
		}
	}

   /**
	* The id attribute identifies this component within the application.
	* 
	* @return String The id
	*/
	public String getId() {
		// Reads the id straight from the element; setEditor and setPopup store this value after
		// '#'.
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}

   /**
	* The id attribute identifies this component within the application.
	* 
	* @param out String The id
	*/
	public void setId(String out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("id", s);
		}
	}

   /**
	* name of image for cell background
	* 
	* @return String background image name
	*/
	public String getImgBackground() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}
	}

   /**
	* name of image for cell background
	* 
	* @param out String background image name
	*/
	public void setImgBackground(String out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("imgBackground", s);
		}
	}

	/**
	* The Vector of ICreateListener objects registered for the onCreate event.
	*
	* @see ICreateListener
	*
	* @return vector of ICreateListeners, or null if none were added
	*/
	public Vector getCreateListeners() {
		synchronized (getDomLockObject()) {
			// Returns the Vector held in the listener map itself, so changes the caller makes to
			// it change the registered listeners. Null until the first create listener is added.
			return getEventListeners(EventType.ONCREATE);
		}
	}

   /**
	* Add the specified ICreateListener object to the Vector of listeners.
	*
	* @param listener ICreateListener
	* @see ICreateListener
	*/
	public void addCreateListener(ICreateListener listener) {
		synchronized (getDomLockObject()) {
			// A listener already registered is not added twice. The first create listener also
			// sets the element's onCreate attribute to the application's event handler.
			addEventListener(listener, EventType.ONCREATE);
		}
	}
	
	/**
	* Remove the specified ICreateListener object from the Vector of listeners.
	*
	* @param listener ICreateListener
	* @see ICreateListener
	*/
	public void removeCreateListener(ICreateListener listener) {
		synchronized (getDomLockObject()) {
			// Removing the last create listener also removes that attribute from the element.
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

   /**
	* Component to default as popup
	* 
	* @return Component Component to default as popup
	*/
	public Component getPopup() {
		synchronized (getDomLockObject()) {
			String id = getElement().getAttribute("popup");
			// Uses the same "#id" form as the editor attribute: "#menu1" resolves to the component
			// with id "menu1".
			if (id != null && id.length() > 1) {
				return findComponent(id.substring(1));
			}
			return null;
		}
	}

   /**
	* Component to default as popup
	* 
	* @param out Component Component to default as popup
	*/
	public void setPopup(Component out) {
		synchronized (getDomLockObject()) {
			// Written as '#' plus the popup's id, which is the form getPopup strips back off.
			String id = '#' + out.getId();
			getElement().setAttribute("popup", id);
		}
	}

   /**
	* whether popup menu will be shown on click
	* 
	* @return whether popup menu will be shown on click
	*/
	public boolean getPopupVisible() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("popupVisible");
			return Boolean.valueOf(str).booleanValue();
		}
	}

   /**
	* whether popup menu will be shown on click
	* 
	* @param out whether popup menu will be shown on click
	*/
	public void setPopupVisible(boolean out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("popupVisible", s);
		}
	}

   /**
	* Column selected state
	* 
	* @return boolean whether the column is selected
	*/
	public boolean getSelected() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("selected");
			return Boolean.valueOf(str).booleanValue();
		}
	}

   /**
	* Column selected state
	* 
	* @param out boolean whether the column is selected
	*/
	public void setSelected(boolean out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("selected", s);
		}
	}

   /**
	* Sort value for the column
	* 
	* @return SortType value of the sort attribute
	*/
	public SortType getSort() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("sort");
			return SortType.findType(str);
		}
	}

   /**
	* Sort value for the column
	* 
	* @param out SortType value of the sort attribute
	*/
	public void setSort(SortType out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("sort", s);
		}
	}

   /**
	* Column sortable state
	* 
	* @return boolean whether the column is sortable
	*/
	public boolean getSortable() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("sortable");
			return Boolean.valueOf(str).booleanValue();
		}
	}

   /**
	* Column sortable state
	* 
	* @param out boolean whether the column is sortable
	*/
	public void setSortable(boolean out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("sortable", s);
		}
	}

   /**
	* Column depth
	* 
	* @return Depth of the sort
	*/
	public int getSortDepth() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("sortDepth");
			// Throws NumberFormatException when the attribute is unset, as getFontSize does.
			return Integer.parseInt(str);
		}
	}

   /**
	* Column depth
	* 
	* @param out Depth of the sort
	*/
	public void setSortDepth(int out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("sortDepth", s);
		}
	}

   /**
	* Sort priority for the column
	* 
	* @return int Priority used for sorting
	*/
	public int getSortPriority() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("sortPriority");
			// Throws NumberFormatException when the attribute is unset, as getFontSize does.
			return Integer.parseInt(str);
		}
	}

   /**
	* Sort priority for the column
	* 
	* @param out int Priority used for sorting
	*/
	public void setSortPriority(int out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("sortPriority", s);
		}
	}

   /**
	* Popup tooltip for column
	* 
	* @return String Tooltip for column
	*/
	public String getTooltip() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}

   /**
	* Popup tooltip for column
	* 
	* @param out String Tooltip for column
	*/
	public void setTooltip(String out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("tooltip", s);
		}
	}

   /**
	* Column visibility
	* 
	* @return boolean column visible
	*/
	public boolean getVisible() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("visible");
			return Boolean.valueOf(str).booleanValue();
		}
	}

   /**
	* Column visibility
	* 
	* @param out boolean column visible
	*/
	public void setVisible(boolean out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("visible", s);
		}
	}

   /**
	* index of the column in the table.
	* 
	* @return int The visual index
	*/
	public int getVisualIndex() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("visualIndex");
			// Throws NumberFormatException when the attribute is unset, as getFontSize does.
			return Integer.parseInt(str);
		}
	}

   /**
	* index of the column in the table.
	* 
	* @param out int The visual index
	*/
	public void setVisualIndex(int out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("visualIndex", s);
		}
	}

   /**
	* Column width
	* 
	* @return int Column width
	*/
	public int getWidth() {
		synchronized (getDomLockObject()) {
			String str = getElement().getAttribute("width");
			// Throws NumberFormatException when the attribute is unset, as getFontSize does.
			return Integer.parseInt(str);
		}
	}

   /**
	* Column width
	* 
	* @param out int Column width
	*/
	public void setWidth(int out) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(out);
			getElement().setAttribute("width", s);
		}
	}

    // Component specific methods.

	public Header getHeader() {
		synchronized (getDomLockObject()) {
			// Returns the first Header among the children; getChildren gives null when there are
			// none.
			Component[] children = getChildren();
			if ( children != null )
				for ( int i = 0; i < children.length; i++ )
					if ( children[i] instanceof Header )
						return (Header)children[i];
			return null;
		}
	}

	public void setHeader(Header component) {
		synchronized (getDomLockObject()) {
			Component[] children = getChildren();
			if ( children != null )
				for ( int i = 0; i < children.length; i++ )
					if ( children[i] instanceof Header ) {
						// Replaces the first Header child at the same position among its siblings
						// and stops, so any later Header children are left as they are.
						replaceComponent(children[i],component);
						return;
					}
			// With no Header child, the new header is appended after the existing children rather
			// than placed first.
			super.add(component);
		}
	}
    
	public void removeHeader(Header component) {
		synchronized (getDomLockObject()) {
			super.remove(component);
		}
	}

    // Default event processing method
    // Override this method to handle events "manually".

	public void handleEvent( Application app, IEventParameters p ) {

		Vector listeners = null;

		if ( EventType.findType( p.getParameter("event") ) == EventType.ONCREATE ) {
				listeners = getCreateListeners();
				if ( listeners != null ) {
					// One event object is built and passed to every listener, in registration
					// order.
					CreateEvent evt = new CreateEvent(p,app);
					ICreateListener lis = null;
					// The loop reads the live listener Vector by index, so adding or removing
					// create listeners from inside processEvent changes which listeners run in
					// this pass. The DOM lock is not held while listeners run.
					for ( int i = 0; i < listeners.size(); i++ ) {
						lis = (ICreateListener)listeners.elementAt(i);
						lis.processEvent(evt);
					}
				}
				// An onCreate event stops here even when no listener is registered, so the base
				// handler never sees it.
				return;
		}
		// Every other event type goes to the base class, whose default only logs when debug
		// logging is on.
		super.handleEvent(app,p);
	}
}
