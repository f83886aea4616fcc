/*
 * Wraps a footerRow XML element as a Component that carries colour, font, size, background,
 * tooltip and popup settings as attribute text, plus child components of which the Cell instances
 * form a filtered view. Accessors convert between that text and typed values while holding the
 * monitor from getDomLockObject. The popup is stored as a reference string, a hash sign followed
 * by the popup's id, rather than as an object. That string is resolved again through findComponent
 * on every read. handleEvent delivers create events to registered listeners and passes all others
 * to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class FooterRow extends Component {

	FooterRow(Element footerRowElement) {
		super.setElement(footerRowElement);
	}
	
	public FooterRow() {
		this(Component.createElement("footerRow"));
	}
	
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
			String valueStr=String.valueOf(bgColor);
			getElement().setAttribute("bgColor",valueStr);
		}
	}
	
	public String getStyleClass()
	{
		synchronized (getDomLockObject())
		{
			// The style class is kept under the attribute name class, not styleClass.
			return getElement().getAttribute("class");
		}
	}

	public void setStyleClass(String styleClass)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(styleClass);
			getElement().setAttribute("class",valueStr);
		}
	}
	
	public boolean getFontAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			// Reads true only for the text true in any letter case; a missing or different value
			// reads false, as for every boolean getter in this class.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	public void setFontAntiAlias(boolean fontAntiAlias)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias",valueStr);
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
			String valueStr=String.valueOf(fontBold);
			getElement().setAttribute("fontBold",valueStr);
		}
	}
	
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
			String valueStr=String.valueOf(fontColor);
			getElement().setAttribute("fontColor",valueStr);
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
			String valueStr=String.valueOf(fontItalic);
			getElement().setAttribute("fontItalic",valueStr);
		}
	}
	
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
			String valueStr=String.valueOf(fontName);
			getElement().setAttribute("fontName",valueStr);
		}
	}
	
	public int getFontSize()
	{
		synchronized (getDomLockObject())
		{
			// No default is applied: a missing or non-numeric fontSize makes Integer.parseInt
			// throw NumberFormatException, and getHeight behaves the same.
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}

	public void setFontSize(int fontSize)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(fontSize);
			getElement().setAttribute("fontSize",valueStr);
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
			String valueStr=String.valueOf(fontUnderline);
			getElement().setAttribute("fontUnderline",valueStr);
		}
	}
	
	public int getHeight()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}

	public void setHeight(int height)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(height);
			getElement().setAttribute("height",valueStr);
		}
	}
	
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
			String valueStr=String.valueOf(id);
			getElement().setAttribute("id",valueStr);
		}
	}
	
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
			String valueStr=String.valueOf(imgBackground);
			getElement().setAttribute("imgBackground",valueStr);
		}
	}
	
	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}

	public void addCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener,EventType.ONCREATE);
		}
	}
	
	public void removeCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener,EventType.ONCREATE);
		}
	}
	
	public Component getPopup()
	{
		Component component=null;
		synchronized (getDomLockObject())
		{
			// Expects the form written by setPopup: one leading character, normally #, then the
			// id. With "#menu" the lookup is for "menu"; a missing attribute, an empty value or
			// just "#" is too short, and the method returns null.
			String valueRef=getElement().getAttribute("popup");
			if (valueRef!=null && valueRef.length()>1) {
				component=findComponent(valueRef.substring(1));
			}
		}
		return component;
	}

	public void setPopup(Component popup)
	{
		synchronized (getDomLockObject())
		{
			// Dereferences popup, so a null argument throws NullPointerException. An id of menu is
			// stored as "#menu". The popup component is not added as a child here.
			String valueRef=new StringBuffer().append("#").append(popup.getId()).toString();
			getElement().setAttribute("popup",valueRef);
		}
	}
	
	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	public void setPopupVisible(boolean popupVisible)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible",valueStr);
		}
	}
	
	public String getTooltip()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}

	public void setTooltip(String tooltip)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(tooltip);
			getElement().setAttribute("tooltip",valueStr);
		}
	}
	
	public Component[] getChildren()
	{
		synchronized (getDomLockObject())
		{
			// Only adds the DOM lock around the base class's child list.
			return super.getChildren();
		}
	}
	public Component getChild(int index)
	{
		synchronized (getDomLockObject())
		{
			// Indexes the array directly, so an index outside 0..length-1 throws
			// ArrayIndexOutOfBoundsException, and a null array from the base class throws
			// NullPointerException.
			Component[] children=super.getChildren();
			return children[index];
		}
	}
	
	public void removeAllChildren()
	{
		synchronized (getDomLockObject())
		{
			// Removes each entry of the array from getChildren one at a time, and a null array
			// means there is nothing to remove. If getDomLockObject hands back the same monitor,
			// the nested lock inside getChildren simply re-enters it, since Java monitors are
			// reentrant for the thread holding them.
			Component[] children=getChildren();
			if (children!=null)
				for (int i=0; i<children.length; i++) {
					super.remove(children[i]);
				}
		}
	}

	public void removeChild(int index)
	{
		synchronized (getDomLockObject())
		{
			// The index counts every child, Cells included, in getChildren order; an out-of-range
			// index throws before anything is removed.
			super.remove(getChildren()[index]);
		}
	}

	public void addChild(Component component)
	{
		synchronized (getDomLockObject())
		{
			super.add(component);
		}
	}
	
	public void removeChild(Component component)
	{
		synchronized (getDomLockObject())
		{
			super.remove(component);
		}
	}
	
	/**
	 * Returns null, not an empty array, when there are no children or none of them is a Cell.
	 * Order follows getChildren: children [x, Cell a, y, Cell b] give [a, b].
	 */
	public Cell[] getCells()
	{
		synchronized (getDomLockObject())
		{
			Cell[] cells=null;
			Component[] children=getChildren();
			if (children!=null)
			{
				Vector filteredList=new Vector();
				for (int i=0; i<children.length; i++) {
					if (children[i] instanceof Cell) {
						filteredList.addElement(children[i]);
					}
				}
				if (filteredList.size()>0)
				{
					cells=new Cell[filteredList.size()];
					for (int i=0; i<cells.length; i++)
						cells[i]=(Cell)filteredList.elementAt(i);
				}
			}
			return cells;
		}
	}
	public Cell getCell(int index)
	{
		synchronized (getDomLockObject())
		{
			// The index counts only Cells, so with children [x, Cell a, Cell b] getCell(0) is a
			// while getChild(0) is x. With no Cells, getCells is null and this throws
			// NullPointerException.
			return getCells()[index];
		}
	}
	
	public void removeAllCells()
	{
		synchronized (getDomLockObject())
		{
			// Only Cell children are removed; any other children stay.
			Cell[] children=getCells();
			if (children!=null)
				for (int i=0; i<children.length; i++) {
					super.remove(children[i]);
				}
		}
	}

	public void removeCell(int index)
	{
		synchronized (getDomLockObject())
		{
			super.remove(getCells()[index]);
		}
	}

	public void addCell(Cell cell)
	{
		synchronized (getDomLockObject())
		{
			// Goes through the same base add as addChild, so the cell also shows up in
			// getChildren.
			super.add(cell);
		}
	}
	
	public void removeCell(Cell cell)
	{
		synchronized (getDomLockObject())
		{
			super.remove(cell);
		}
	}
	
	/**
	 * For ONCREATE, builds one CreateEvent and passes it to each registered create listener in
	 * list order; a null listener list means nothing is called. Any other event type goes to
	 * Component's handleEvent.
	 */
	public void handleEvent(Application app, IEventParameters parameters) {
		Vector listeners=null;
		int i, size;
		EventType evType=EventType.findType(parameters.getParameter("event"));

		if( evType==EventType.ONCREATE)
		{
			listeners=getCreateListeners();
			if( listeners!=null) {
				CreateEvent event=new CreateEvent(parameters, app);
				for(i=0, size=listeners.size(); i<size; i++) {
					ICreateListener listener=(ICreateListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		}
		else
			super.handleEvent(app, parameters);
	}
}
