package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * <br>

 * <P><B>Attributes</B>
 * 
 * <br>
 * <table width="500" cellspacing="0" cellpadding="2" border="0">
 * 	<tr><td><div class="bold">bgColor</div></td>
 * 		<td>String  (HTML colors)</td>
 * 		<td>Cs</td>
 * 		<td>Filled Container, Leaf.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">borderColor</div></td>
 * 		<td>String  (HTML colors)</td>
 * 		<td>Cs</td>
 * 		<td>Containing the attributes borderWidthor borderStyle</td>
 * 	</tr>
 * 	<tr><td><div class="bold">borderCorner</div></td>
 * 		<td>String</td>
 * 		<td>Cs</td>
* 		<td>Table, Popup, ToolBar, Filled Container.</td>
* 	</tr>
 * 	<tr><td><div class="bold">borderStyle</div></td>
 * 		<td>{@link BorderStyleType BorderStyleType}</td>
 * 		<td>Cs</td>
* 		<td>Containing the attributes borderWidthor borderColor</td>
 * 	</tr>
 * 	<tr><td><div class="bold">borderWidth</div></td>
 * 		<td>String</td>
 * 		<td>Cs</td>
 * 		<td>Containing the attributes borderStyle or borderColor</td>
 * 	</tr>
 * 	<tr><td><div class="bold">class</div></td>
 * 		<td>String</td>
 * 		<td>C</td>
 * 		<td>[CSS Class for theme based styles]</td>
 * 	</tr>
 * 	<tr><td><div class="bold">fontAntiAlias</div></td>
 * 		<td>boolean</td>
 * 		<td>Cs</td>
 *         <td>Any Component that can hold a text or which its parent can store this property.  Rotating components: Text,   Label,  ListItem.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">fontBold</div></td>
 * 		<td>boolean  (True/False)</td>
 * 		<td>Cs</td>
 *         <td>Any Component that can hold a text or which its parent can store this property.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">fontColor</div></td>
 * 		<td>String  (HTML colors)</td>
 * 		<td>Cs</td>
 *         <td>Any Component that can hold a text or which its parent can store this property.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">fontItalic</div></td>
 * 		<td>boolean  (True/False)</td>
 * 		<td>Cs</td>
 *         <td>Any Component that can hold a text or which its parent can store this property.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">fontName</div></td>
 * 		<td>String</td>
 * 		<td>Cs</td>
 *         <td>Any Component that can hold a text or which its parent can store this property.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">fontSize</div></td>
 * 		<td>int</td>
 * 		<td>Cs</td>
 *         <td>Any Component that can hold a text or which its parent can store this property.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">fontUnderline</div></td>
 * 		<td>boolean  (True/False)</td>
 * 		<td>Cs</td>
 *         <td>Any Component that can hold a text or which its parent can store this property.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">horizontalLines</div></td>
 * 		<td>String</td>
 * 		<td>Cs</td>
 * 		<td>Table</td>
 * 	</tr>
 * 	<tr><td><div class="bold">id</div></td>
 * 		<td>String</td>
 * 		<td>Cs</td>
 * 		<td>[Identifier Reference]</td>
 * 	</tr>
 * 	<tr><td><div class="bold">imgBackground</div></td>
 * 		<td>String</td>
 * 		<td>Cs</td>
 * 		<td>Filled Container.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">margin</div></td>
 * 		<td>String</td>
 * 		<td>Cs</td>
 * 		<td>Layout container (Popup is the only container that is not a layout).</td>
 * 	</tr>
 * 	<tr><td><div class="bold">popup</div></td>
 * 		<td>String</td>
 * 		<td>C</td>
 * 		<td>[If the property can be defined at design time set as value the id of popup otherwise set to null] [Optionally for TabPane containing the id of the popup menu that will be displayed before the first tab. Only works for tab panes that are of type TABBED.]</td>
 * 	</tr>
 * 	<tr><td><div class="bold">popupVisible</div></td>
 * 		<td>boolean  (True/False)</td>
 * 		<td>C</td>
 * 		<td>If the popup is visible (if the [[popup property not null (and the button can have a popup)!]] or has a ToolTip.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">tooltip</div></td>
 * 		<td>String</td>
 * 		<td>Cs</td>
 * 		<td>Optionally rollover.</td>
 * 	</tr>
 * 	<tr><td><div class="bold">verticalLines</div></td>
 * 		<td>String</td>
 * 		<td>Cs</td>
 * 		<td>Table</td>
 * 	</tr>
 * </table>
 * <br>

 * <P><B>Events</B>
 * 
 * <br>
 * <table width="500" cellspacing="0" cellpadding="2" border="0">
 * 	<tr><td><div class="bold">onCreate</div></td>
 * 		<td>onCreate</td>
 * 		<td>[On first time access at a component (for instance when a panel with components is shown for the first time)] available for all containers. </td>
 * 	</tr>
 * </table>
 * <br>

 * <P><B>TwigNodes</B>
 * 
 * <br>
 * <table width="500" cellspacing="0" cellpadding="2" border="0">
 * 	<tr><td><div class="bold">Series</div></td>
 * 	</tr>
 * </table>
 *
 */
public class Content extends Component
{
	/**
	 * Wraps an existing element without copying it, so changes made through this object land in
	 * that element's attributes.
	 */
	Content(Element element)
	{
		super.setElement(element);
	}

	/**
	 * Builds a fresh "content" element, then delegates to the wrapping constructor.
	 */
	public Content()
	{
		this(createElement("content"));
	}

	
	/**
	 * Background Color (AWT Colors)
	 *
	 * @return      Background Color <code>String</code>
	 *
   */
	public String getBgColor()
	{
		// Every accessor in this class holds the DOM lock object while it touches the element, so
		// attribute reads and writes are serialised with other code that uses the same lock.
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("bgColor");
		}
	}
	/**
	 * Background Color (AWT Colors)
	 *
	 * @param      bgColor <code>String</code> Background Color
	 *
   */
	public void setBgColor(String bgColor)
	{
		synchronized(getDomLockObject())
		{
			// String.valueOf on a null String yields the text "null". Passing null therefore
			// stores "null" as the attribute value instead of clearing it, and the same holds for
			// every String setter here.
			bgColor = String.valueOf(bgColor);
			getElement().setAttribute("bgColor",bgColor);
		}
	}

	/**
	 * border Color (AWT Colors)
	 *
	 * @return      border Color <code>String</code>
	 *
   */
	public String getBorderColor()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("borderColor");
		}
	}
	/**
	 * border Color (AWT Colors)
	 *
	 * @param      borderColor <code>String</code> border Color
	 *
   */
	public void setBorderColor(String borderColor)
	{
		synchronized(getDomLockObject())
		{
			borderColor = String.valueOf(borderColor);
			getElement().setAttribute("borderColor",borderColor);
		}
	}

	/**
	 * border Corner Style
	 *
	 * @return      border Corner Style <code>String</code>
	 *
   */
	public String getBorderCorner()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("borderCorner");
		}
	}
	/**
	 * border Corner Style
	 *
	 * @param      borderCorner <code>String</code> border Corner Style
	 *
   */
	public void setBorderCorner(String borderCorner)
	{
		synchronized(getDomLockObject())
		{
			borderCorner = String.valueOf(borderCorner);
			getElement().setAttribute("borderCorner",borderCorner);
		}
	}

	/**
	 * Style of the border
	 *
	 * @return      Style of the border <code>BorderStyleType</code>
	 *
   */
	public BorderStyleType getBorderStyle()
	{
		synchronized(getDomLockObject())
		{
			// The stored text is turned back into a BorderStyleType through findType, so only
			// values that findType recognises round-trip.
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}
	/**
	 * Style of the border
	 *
	 * @param      borderStyle <code>BorderStyleType</code> Style of the border
	 *
   */
	public void setBorderStyle(BorderStyleType borderStyle)
	{
		synchronized(getDomLockObject())
		{
			// The attribute holds the type's toString text. A null style is stored as "null".
			String strValue = String.valueOf(borderStyle);
			getElement().setAttribute("borderStyle",strValue);
		}
	}

	/**
	 * width of the border
	 *
	 * @return      width of the border <code>String</code>
	 *
   */
	public String getBorderWidth()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("borderWidth");
		}
	}
	/**
	 * width of the border
	 *
	 * @param      borderWidth <code>String</code> width of the border
	 *
   */
	public void setBorderWidth(String borderWidth)
	{
		synchronized(getDomLockObject())
		{
			borderWidth = String.valueOf(borderWidth);
			getElement().setAttribute("borderWidth",borderWidth);
		}
	}

	/**
	 * CSS Class for theme based styles
	 *
	 * @return      CSS Class for theme based styles <code>String</code>
	 *
   */
	public String getStyleClass()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("class");
		}
	}
	/**
	 * CSS Class for theme based styles
	 *
	 * @param      styleClass <code>String</code> CSS Class for theme based styles
	 *
   */
	public void setStyleClass(String styleClass)
	{
		synchronized(getDomLockObject())
		{
			styleClass = String.valueOf(styleClass);
			getElement().setAttribute("class",styleClass);
		}
	}

	/**
	 * font Anti-alias
	 *
	 * @return      font Anti-alias <code>boolean</code>
	 *
   */
	public boolean getFontAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			// Boolean.valueOf is true only for "true" in any letter case. An absent or malformed
			// attribute reads as false, and all boolean getters here follow this rule.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}
	/**
	 * font Anti-alias
	 *
	 * @param      fontAntiAlias <code>boolean</code> font Anti-alias
	 *
   */
	public void setFontAntiAlias(boolean fontAntiAlias)
	{
		synchronized(getDomLockObject())
		{
			String strValue = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias",strValue);
		}
	}

	/**
	 * font Bold (True/False)
	 *
	 * @return      font Bold <code>boolean</code>
	 *
   */
	public boolean getFontBold()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
		}
	}
	/**
	 * font Bold (True/False)
	 *
	 * @param      fontBold <code>boolean</code> font Bold
	 *
   */
	public void setFontBold(boolean fontBold)
	{
		synchronized(getDomLockObject())
		{
			String strValue = String.valueOf(fontBold);
			getElement().setAttribute("fontBold",strValue);
		}
	}

	/**
	 * font Color (AWT Colors)
	 *
	 * @return      font Color <code>String</code>
	 *
   */
	public String getFontColor()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("fontColor");
		}
	}
	/**
	 * font Color (AWT Colors)
	 *
	 * @param      fontColor <code>String</code> font Color
	 *
   */
	public void setFontColor(String fontColor)
	{
		synchronized(getDomLockObject())
		{
			fontColor = String.valueOf(fontColor);
			getElement().setAttribute("fontColor",fontColor);
		}
	}

	/**
	 * font Italic (True/False)
	 *
	 * @return      font Italic <code>boolean</code>
	 *
   */
	public boolean getFontItalic()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
		}
	}
	/**
	 * font Italic (True/False)
	 *
	 * @param      fontItalic <code>boolean</code> font Italic
	 *
   */
	public void setFontItalic(boolean fontItalic)
	{
		synchronized(getDomLockObject())
		{
			String strValue = String.valueOf(fontItalic);
			getElement().setAttribute("fontItalic",strValue);
		}
	}

	/**
	 * font Name
	 *
	 * @return      font Name <code>String</code>
	 *
   */
	public String getFontName()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("fontName");
		}
	}
	/**
	 * font Name
	 *
	 * @param      fontName <code>String</code> font Name
	 *
   */
	public void setFontName(String fontName)
	{
		synchronized(getDomLockObject())
		{
			fontName = String.valueOf(fontName);
			getElement().setAttribute("fontName",fontName);
		}
	}

	/**
	 * font Size
	 *
	 * @return      font Size <code>int</code>
	 *
   */
	public int getFontSize()
	{
		synchronized(getDomLockObject())
		{
			// Integer.parseInt throws NumberFormatException when the attribute is absent (null) or
			// not a decimal integer. Unlike the boolean getters, there is no default value.
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}
	/**
	 * font Size
	 *
	 * @param      fontSize <code>int</code> font Size
	 *
   */
	public void setFontSize(int fontSize)
	{
		synchronized(getDomLockObject())
		{
			String strValue = String.valueOf(fontSize);
			getElement().setAttribute("fontSize",strValue);
		}
	}

	/**
	 * font Underline (True/False)
	 *
	 * @return      font Underline <code>boolean</code>
	 *
   */
	public boolean getFontUnderline()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
		}
	}
	/**
	 * font Underline (True/False)
	 *
	 * @param      fontUnderline <code>boolean</code> font Underline
	 *
   */
	public void setFontUnderline(boolean fontUnderline)
	{
		synchronized(getDomLockObject())
		{
			String strValue = String.valueOf(fontUnderline);
			getElement().setAttribute("fontUnderline",strValue);
		}
	}

	/**
	 * Horizontal Lines
	 *
	 * @return      Horizontal Lines <code>String</code>
	 *
   */
	public String getHorizontalLines()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("horizontalLines");
		}
	}
	/**
	 * Horizontal Lines
	 *
	 * @param      horizontalLines <code>String</code> Horizontal Lines
	 *
   */
	public void setHorizontalLines(String horizontalLines)
	{
		synchronized(getDomLockObject())
		{
			horizontalLines = String.valueOf(horizontalLines);
			getElement().setAttribute("horizontalLines",horizontalLines);
		}
	}

	/**
	 * Identifier Reference
	 *
	 * @return      Identifier Reference <code>String</code>
	 *
   */
	public String getId()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("id");
		}
	}
	/**
	 * Identifier Reference
	 *
	 * @param      id <code>String</code> Identifier Reference
	 *
   */
	public void setId(String id)
	{
		synchronized(getDomLockObject())
		{
			id = String.valueOf(id);
			getElement().setAttribute("id",id);
		}
	}

	/**
	 * Background Image
	 *
	 * @return      Background Image <code>String</code>
	 *
   */
	public String getImgBackground()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("imgBackground");
		}
	}
	/**
	 * Background Image
	 *
	 * @param      imgBackground <code>String</code> Background Image
	 *
   */
	public void setImgBackground(String imgBackground)
	{
		synchronized(getDomLockObject())
		{
			imgBackground = String.valueOf(imgBackground);
			getElement().setAttribute("imgBackground",imgBackground);
		}
	}

	/**
	 * Layout container (Popup is the only container that is not a layout)
	 *
	 * @return      Layout container (Popup is the only container that is not a layout) <code>String</code>
	 *
   */
	public String getMargin()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("margin");
		}
	}
	/**
	 * Layout container (Popup is the only container that is not a layout)
	 *
	 * @param      margin <code>String</code> Layout container (Popup is the only container that is not a layout)
	 *
   */
	public void setMargin(String margin)
	{
		synchronized(getDomLockObject())
		{
			margin = String.valueOf(margin);
			getElement().setAttribute("margin",margin);
		}
	}

	/**
	Returns the CreateListeners bound to this object.
	CreateListener on first time access at a component (for instance when a panel with components is shown for the first time)
	@return  A vector with the CreateListeners bound to this object.
	*/
	public Vector getCreateListeners()
	{
		synchronized(getDomLockObject())
		{
			// Only listeners registered under ONCREATE are returned. The add and remove methods
			// below use the same key.
			return super.getEventListeners(EventType.ONCREATE);
		}
	}
	/**
	Adds createListeners to this object.
	A createListener will be triggered when the initial processing to display the component(s) has ended. Called only once.
	@param  createListener The createListener to add
	*/
	public void addCreateListener(ICreateListener createListener)
	{
		synchronized(getDomLockObject())
		{
			super.addEventListener(createListener,EventType.ONCREATE);
		}
	}
	/**
	Removes a createListener from this object
	A createListener will be triggered when the initial processing to display the component(s) has ended. Called only once.
	@param createListener The createListener to remove
	*/
	public void removeCreateListener(ICreateListener createListener)
	{
		synchronized(getDomLockObject())
		{
			super.removeEventListener(createListener,EventType.ONCREATE);
		}
	}

	/**
	 * [If the property can be defined at design time set as value the id of popup otherwise set to null] [Optionally for TabPane 
	               containing the id of the popup menu that will be displayed before the first tab. Only works for tab panes that are of type TABBED.]
	 *
	 * @return      [If the property can be defined at design time set as value the id of popup otherwise set to null] [Optionally for TabPane 
	               containing the id of the popup menu that will be displayed before the first tab. Only works for tab panes that are of type TABBED.] <code>Component</code>
	 *
   */
	public Component getPopup()
	{
		synchronized(getDomLockObject())
		{
			String strValue = getElement().getAttribute("popup");
			// The attribute is stored as "#" followed by an id. Length greater than 1 requires at
			// least one character after the first. For example, "#menu1" looks up "menu1". The
			// first character is dropped without checking that it is '#'.
			if ((strValue != null) && (strValue.length() > 1))
			{
				Component foundComponent = super.findComponent(strValue.substring(1));
				return foundComponent;
			}
			else
				return null;
		}
	}
	/**
	 * [If the property can be defined at design time set as value the id of popup otherwise set to null] [Optionally for TabPane 
	               containing the id of the popup menu that will be displayed before the first tab. Only works for tab panes that are of type TABBED.]
	 *
	 * @param      popup <code>Component</code> [If the property can be defined at design time set as value the id of popup otherwise set to null] [Optionally for TabPane 
	               containing the id of the popup menu that will be displayed before the first tab. Only works for tab panes that are of type TABBED.]
	 *
   */
	public void setPopup(Component popup)
	{
		synchronized(getDomLockObject())
		{
			// The popup must be non-null, or popup.getId() throws NullPointerException. The "#"
			// prefix written here is what getPopup strips off.
			String strValue = "#" + popup.getId();
			getElement().setAttribute("popup",strValue);
		}
	}

	/**
	 * If the popup is visible (if the [[popup property not null (and the button can have a popup)!]] or has a ToolTip)
	 *
	 * @return      If the popup is visible (if the [[popup property not null (and the button can have a popup)!]] or has a ToolTip) <code>boolean</code>
	 *
   */
	public boolean getPopupVisible()
	{
		synchronized(getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}
	/**
	 * If the popup is visible (if the [[popup property not null (and the button can have a popup)!]] or has a ToolTip)
	 *
	 * @param      popupVisible <code>boolean</code> If the popup is visible (if the [[popup property not null (and the button can have a popup)!]] or has a ToolTip)
	 *
   */
	public void setPopupVisible(boolean popupVisible)
	{
		synchronized(getDomLockObject())
		{
			String strValue = String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible",strValue);
		}
	}

	/**
	 * Optionally rollover
	 *
	 * @return      Optionally rollover <code>String</code>
	 *
   */
	public String getTooltip()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}
	/**
	 * Optionally rollover
	 *
	 * @param      tooltip <code>String</code> Optionally rollover
	 *
   */
	public void setTooltip(String tooltip)
	{
		synchronized(getDomLockObject())
		{
			tooltip = String.valueOf(tooltip);
			getElement().setAttribute("tooltip",tooltip);
		}
	}

	/**
	 * Vertical Lines
	 *
	 * @return      Vertical Lines <code>String</code>
	 *
   */
	public String getVerticalLines()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("verticalLines");
		}
	}
	/**
	 * Vertical Lines
	 *
	 * @param      verticalLines <code>String</code> Vertical Lines
	 *
   */
	public void setVerticalLines(String verticalLines)
	{
		synchronized(getDomLockObject())
		{
			verticalLines = String.valueOf(verticalLines);
			getElement().setAttribute("verticalLines",verticalLines);
		}
	}

	/**
	 * Returns an array of Series in the Content.
	 *
	 * @return      an array of Series in the Content.
	 *
   */
	public Series[] getSeries()
	{
		synchronized(getDomLockObject())
		{
			// Children are filtered by type and keep their order. The result is null when there
			// are no children or no Series, and never an empty array.
			Component[] members = super.getChildren();
			
			if(members != null)
			{
				Vector nodes = new Vector();
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					if(members[nodesCount] instanceof Series )
						nodes.addElement(members[nodesCount]);
				
				Series[] nodesArray = null;
				if(nodes.size() > 0)
				{
					nodesArray = new Series[nodes.size()];
					for (int nodesCount = 0; nodesCount < nodesArray.length; nodesCount++)
						nodesArray[nodesCount] = (Series)nodes.elementAt(nodesCount);
				}
				
				return nodesArray;
			}
			else
				return null;
		}
	}

	/**
	 * Returns the Series with a given position.
	 *
	 * @return      the Series with a given position.
	 *
	 *
   */
	public Series getSeries(int position)
	{
		synchronized(getDomLockObject())
		{
			// A position counts Series children only. This throws NullPointerException when there
			// are no Series, and ArrayIndexOutOfBoundsException when the position is out of range.
			return getSeries()[position];
		}
	}

	/**
	 * Removes all the Series.
	 *
   */
	public void removeAllSeries()
	{
		synchronized(getDomLockObject())
		{
			// The Series array is a snapshot taken before any removal, so removing children inside
			// the loop cannot shift the indices being walked.
			Series[] members = getSeries();
			if(members != null)
				for (int nodesCount = 0; nodesCount < members.length; nodesCount++)
					super.remove(members[nodesCount]);
		}
	}

	/**
	 * Allows to remove the Series with a given position.
	 *
	 * @param      position <code>int</code> with the given position
   */
	public void removeSeries(int position)
	{
		synchronized(getDomLockObject())
		{
			// This has the same index rule as getSeries(int). With children [Legend, Series,
			// Series], position 1 removes the third child.
			super.remove(getSeries()[position]);
		}
	}

	/**
	 * Allows to add a Series.
	 *
	 * @param      node <code>Series</code> to add
   *
   */
	public void addSeries(Series node)
	{
		synchronized(getDomLockObject())
		{
			super.add(node);
		}
	}

	/**
	 * Allows to remove a Series.
	 *
	 * @param      node <code>Series</code> to remove
   */
	public void removeSeries(Series node)
	{
		synchronized(getDomLockObject())
		{
			super.remove(node);
		}
	}

	/**
	 * Handles only ONCREATE here. Every other event type goes to the superclass. With no listener
	 * vector, no CreateEvent is built. With an empty vector, the event is built but no listener
	 * runs.
	 */
	public void handleEvent(Application application, IEventParameters parameters)
	{
		// This placeholder is needed only so the compiler sees the variable assigned on every path
		// before the loop.
		CreateEvent createEvent = (CreateEvent)null;
		Vector listeners;
		EventType eventType = EventType.findType((parameters.getParameter("event")));
		if(eventType == EventType.ONCREATE)
		{
			listeners = getCreateListeners();
			if(listeners != null)
				createEvent = new CreateEvent(parameters,application);
			else
				return;
		}
		else
		{
			// Returns right after delegating, so the create-listener loop below runs only for
			// ONCREATE.
			super.handleEvent(application, parameters);
			return;
		}

		// Listeners are called one by one in the order the vector holds them. An exception from
		// one listener stops the rest.
		for (int listenerCount = 0; listenerCount < listeners.size(); listenerCount++)
			((ICreateListener)listeners.elementAt(listenerCount)).processEvent(createEvent);
	}
}
