package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Container for chart Series
 *
 */
public class Content extends Component {
	/**
	 * Create a content component wrapper around the XML element.
	 * 
	 * @param element		The XML element representing the content component.
	 */
	Content(Element element) {
		// If this was constructed from an XML element, then use the element instead
		// of creating a new one
		super.setElement(element);
	}
	
	/**
	 * Create a Content for a chart.
	 */
	public Content() {
		// Builds a fresh "content" element. The package-private constructor instead wraps an
		// element that already exists.
		this(Component.createElement("content"));
	}
	
	/**
	 * Whether or not to apply antiAlias. _Only_ applicable to background images
	 */
	public boolean getAntiAlias() {
		// Every accessor takes the shared DOM lock, so reads and writes on the element do not
		// interleave with other threads that use the same lock.
		synchronized(getDomLockObject()) {
			// Boolean.valueOf yields true only for "true" in any letter case. An absent or other
			// value reads as false, so a cleared attribute and one set to false look the same
			// here.
			return Boolean.valueOf(getElement().getAttribute("antiAlias")).booleanValue();
		}
	}
	
	/**
	 * Whether or not to apply antiAlias. _Only_ applicable to background images
	 */
	public void setAntiAlias(boolean antiAlias) {
		synchronized(getDomLockObject()) {
			String valueStr = String.valueOf(antiAlias);
			getElement().setAttribute("antiAlias", valueStr);
		}
	}


	/**
	 * Whether or not to apply antiAlias. _Only_ applicable to background images
	 */
	public void clearAntiAlias() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("antiAlias");
		}
	}
			
	/**
	 * Color of the background (i.e. front) of the content
	 */
	public String getBgColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("bgColor");
		}
	}
	
	/**
	 * Color of the background (i.e. front) of the content
	 */
	public void setBgColor(String bgColor) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (bgColor != null) {
				// A null argument removes the attribute instead of storing it, so the getter then
				// reports it as absent. The String and type setters below follow the same rule.
				valueStr = String.valueOf(bgColor);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("bgColor", valueStr);
			} else {
				getElement().removeAttribute("bgColor");
			}
		}
	}


	/**
	 * Color of the border of the content
	 */
	public String getBorderColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("borderColor");
		}
	}
	
	/**
	 * Color of the border of the content
	 */
	public void setBorderColor(String borderColor) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (borderColor != null) {
				valueStr = String.valueOf(borderColor);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("borderColor", valueStr);
			} else {
				getElement().removeAttribute("borderColor");
			}
		}
	}


	/**
	 * If using a variable border then define the image associated with the corner
	 */
	public String getBorderCorner() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("borderCorner");
		}
	}
	
	/**
	 * If using a variable border then define the image associated with the corner
	 */
	public void setBorderCorner(String borderCorner) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (borderCorner != null) {
				valueStr = String.valueOf(borderCorner);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("borderCorner", valueStr);
			} else {
				getElement().removeAttribute("borderCorner");
			}
		}
	}


	/**
	 * The style of the border
	 */
	public BorderStyleType getBorderStyle() {
		synchronized(getDomLockObject()) {
			// setBorderStyle writes the type's string form and findType maps that string back.
			// Both must use the same spelling for a value to survive a set and get.
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}
	
	/**
	 * The style of the border
	 */
	public void setBorderStyle(BorderStyleType borderStyle) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (borderStyle != null) {
				valueStr = String.valueOf(borderStyle);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("borderStyle", valueStr);
			} else {
				getElement().removeAttribute("borderStyle");
			}
		}
	}


	/**
	 * The number of pixels allocated for the border. If this attribute is _not_ specified, no border is
	 * drawn.
	 */
	public String getBorderWidth() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("borderWidth");
		}
	}
	
	/**
	 * The number of pixels allocated for the border. If this attribute is _not_ specified, no border is
	 * drawn.
	 */
	public void setBorderWidth(String borderWidth) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (borderWidth != null) {
				valueStr = String.valueOf(borderWidth);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("borderWidth", valueStr);
			} else {
				getElement().removeAttribute("borderWidth");
			}
		}
	}


	/**
	 * An arbitrary string which can be used as the value to an XSL style class 
	 * for styling the size of the component
	 */
	public String getStyleClass() {
		synchronized(getDomLockObject()) {
			// Stored under the XML attribute name "class", not "styleClass".
			return getElement().getAttribute("class");
		}
	}
	
	/**
	 * An arbitrary string which can be used as the value to an XSL style class 
	 * for styling the size of the component
	 */
	public void setStyleClass(String styleClass) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (styleClass != null) {
				valueStr = String.valueOf(styleClass);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("class", valueStr);
			} else {
				getElement().removeAttribute("class");
			}
		}
	}


	/**
	 * The color of drop shadows
	 */
	public String getDropShadowColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("dropShadowColor");
		}
	}
	
	/**
	 * The color of drop shadows
	 */
	public void setDropShadowColor(String dropShadowColor) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (dropShadowColor != null) {
				valueStr = String.valueOf(dropShadowColor);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("dropShadowColor", valueStr);
			} else {
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}


	/**
	 * The offset of shadows. Enables shadows on text. The number of pixels allocated for the 
	 * drop shadow. If this attribute is _not_ specified, no shadow is drawn.
	 */
	public int getDropShadowOffset() {
		synchronized(getDomLockObject()) {
			// Integer.parseInt throws NumberFormatException when the attribute is absent or not a
			// decimal integer. Reading before any set, or after clearDropShadowOffset, therefore
			// fails rather than returning a default.
			return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
		}
	}
	
	/**
	 * The offset of shadows. Enables shadows on text. The number of pixels allocated for the 
	 * drop shadow. If this attribute is _not_ specified, no shadow is drawn.
	 */
	public void setDropShadowOffset(int dropShadowOffset) {
		synchronized(getDomLockObject()) {
			String valueStr = String.valueOf(dropShadowOffset);
			getElement().setAttribute("dropShadowOffset", valueStr);
		}
	}


	/**
	 * The offset of shadows. Enables shadows on text. The number of pixels allocated for the 
	 * drop shadow. If this attribute is _not_ specified, no shadow is drawn.
	 */
	public void clearDropShadowOffset() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("dropShadowOffset");
		}
	}
			
	/**
	 * Whether or not to use antialiasing when drawing text
	 */
	public boolean getFontAntiAlias() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}
	
	/**
	 * Whether or not to use antialiasing when drawing text
	 */
	public void setFontAntiAlias(boolean fontAntiAlias) {
		synchronized(getDomLockObject()) {
			String valueStr = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias", valueStr);
		}
	}


	/**
	 * Whether or not to use antialiasing when drawing text
	 */
	public void clearFontAntiAlias() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontAntiAlias");
		}
	}
			
	/**
	 * Tells the chart to use bold text through out the chart
	 */
	public boolean getFontBold() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
		}
	}
	
	/**
	 * Tells the chart to use bold text through out the chart
	 */
	public void setFontBold(boolean fontBold) {
		synchronized(getDomLockObject()) {
			String valueStr = String.valueOf(fontBold);
			getElement().setAttribute("fontBold", valueStr);
		}
	}


	/**
	 * Tells the chart to use bold text through out the chart
	 */
	public void clearFontBold() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontBold");
		}
	}
			
	/**
	 * Color of the text
	 */
	public String getFontColor() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}
	}
	
	/**
	 * Color of the text
	 */
	public void setFontColor(String fontColor) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (fontColor != null) {
				valueStr = String.valueOf(fontColor);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("fontColor", valueStr);
			} else {
				getElement().removeAttribute("fontColor");
			}
		}
	}


	/**
	 * Tells the chart to use italic text throughout
	 */
	public boolean getFontItalic() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
		}
	}
	
	/**
	 * Tells the chart to use italic text throughout
	 */
	public void setFontItalic(boolean fontItalic) {
		synchronized(getDomLockObject()) {
			String valueStr = String.valueOf(fontItalic);
			getElement().setAttribute("fontItalic", valueStr);
		}
	}


	/**
	 * Tells the chart to use italic text throughout
	 */
	public void clearFontItalic() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontItalic");
		}
	}
			
	/**
	 * Font face description
	 */
	public String getFontName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fontName");
		}
	}
	
	/**
	 * Font face description
	 */
	public void setFontName(String fontName) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (fontName != null) {
				valueStr = String.valueOf(fontName);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("fontName", valueStr);
			} else {
				getElement().removeAttribute("fontName");
			}
		}
	}


	/**
	 * Font point size for text
	 */
	public int getFontSize() {
		synchronized(getDomLockObject()) {
			// Throws NumberFormatException when fontSize is absent or not a decimal integer,
			// including after clearFontSize.
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}
	
	/**
	 * Font point size for text
	 */
	public void setFontSize(int fontSize) {
		synchronized(getDomLockObject()) {
			String valueStr = String.valueOf(fontSize);
			getElement().setAttribute("fontSize", valueStr);
		}
	}


	/**
	 * Font point size for text
	 */
	public void clearFontSize() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontSize");
		}
	}
			
	/**
	 * Tells the chart to use underline text throughout
	 */
	public boolean getFontUnderline() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
		}
	}
	
	/**
	 * Tells the chart to use underline text throughout
	 */
	public void setFontUnderline(boolean fontUnderline) {
		synchronized(getDomLockObject()) {
			String valueStr = String.valueOf(fontUnderline);
			getElement().setAttribute("fontUnderline", valueStr);
		}
	}


	/**
	 * Tells the chart to use underline text throughout
	 */
	public void clearFontUnderline() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontUnderline");
		}
	}
			
	/**
	 * Comma-separated list of y-axis values for which to draw lines
	 */
	public String getHorizontalLines() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("horizontalLines");
		}
	}
	
	/**
	 * Comma-separated list of y-axis values for which to draw lines
	 */
	public void setHorizontalLines(String horizontalLines) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (horizontalLines != null) {
				valueStr = String.valueOf(horizontalLines);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("horizontalLines", valueStr);
			} else {
				getElement().removeAttribute("horizontalLines");
			}
		}
	}


	/**
	 * The Id of the content
	 */
	public String getId() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}
	
	/**
	 * The Id of the content
	 */
	public void setId(String id) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (id != null) {
				valueStr = String.valueOf(id);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("id", valueStr);
			} else {
				getElement().removeAttribute("id");
			}
		}
	}


	/**
	 * The URL for a background image for the content. Can be left blank
	 */
	public String getImgBackground() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}
	}
	
	/**
	 * The URL for a background image for the content. Can be left blank
	 */
	public void setImgBackground(String imgBackground) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (imgBackground != null) {
				valueStr = String.valueOf(imgBackground);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("imgBackground", valueStr);
			} else {
				getElement().removeAttribute("imgBackground");
			}
		}
	}


	/**
	 * Margin for the content. For examples see Chart
	 */
	public String getMargin() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("margin");
		}
	}
	
	/**
	 * Margin for the content. For examples see Chart
	 */
	public void setMargin(String margin) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (margin != null) {
				valueStr = String.valueOf(margin);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("margin", valueStr);
			} else {
				getElement().removeAttribute("margin");
			}
		}
	}


	/**
	 * The onCreate event listeners
	 */
	public Vector getCreateListeners() {
		synchronized(getDomLockObject()) {
			// handleEvent treats a null result as having no listeners.
			return getEventListeners(EventType.ONCREATE);
		}
	}

	/**
	 * Adds a onCreate event listener.
	 * @param listener The new listener.
	 */
	public void addCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			this.addEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Removes a onCreate event listener.
	 * @param listener The listener to remove.
	 */
	public void removeCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			this.removeEventListener(listener, EventType.ONCREATE);
		}
	}
			
	/**
	 * Returns the popup component.
	 * @return The popup component, or null if none is set.
	 */
	public Component getPopup() {
		synchronized (getDomLockObject()) {
			String popupId = getElement().getAttribute("popup");
			// The attribute holds "#" followed by an id, as written by setPopup. A length above 1
			// ensures at least one character follows the prefix, so "#" alone yields null.
			// Example: "#legendPopup" looks up "legendPopup".
			if (popupId != null && popupId.length() > 1) {
				return this.findComponent(popupId.substring(1)); // strip off leading #
			} else {
				return null;
			}
		}
	}
	
	/**
	 * Sets the popup component.
	 * @param popup The popup component.
	 */
	public void setPopup(Component popup) {
		synchronized (getDomLockObject()) {
			// The id is stored with a "#" prefix that getPopup strips off. A null popup throws
			// NullPointerException here.
			String valueStr = "#" + popup.getId();
			getElement().setAttribute("popup", valueStr);
		}
	}

	/**
	 * Clears popup component attribute.
	 */
	public void clearPopup() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("popup");
		}
	}

	/**
	 * Returns whether or not the popup component is visible.
	 */
	public boolean getPopupVisible() {
		synchronized (getDomLockObject()) {
			// An absent popupVisible reads as false, the same as an explicit false.
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	/**
	 * Sets whether or not the popup component is visible.
	 * @param visible			True if the component is visible, false if not.
	 */
	public void setPopupVisible(boolean visible) {
		synchronized (getDomLockObject()) {
			String valueStr = String.valueOf(visible);
			getElement().setAttribute("popupVisible", valueStr);
		}
	}

	/**
	 * Clear the visible attribute for the popup component.
	 */
	public void clearPopupVisible() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("popupVisible");
		}
	}
		
	/**
	 * Tool tip text to be displayed
	 */
	public String getTooltip() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}
	
	/**
	 * Tool tip text to be displayed
	 */
	public void setTooltip(String tooltip) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (tooltip != null) {
				valueStr = String.valueOf(tooltip);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("tooltip", valueStr);
			} else {
				getElement().removeAttribute("tooltip");
			}
		}
	}


	/**
	 * Format for your Tooltip.
	 */
	public TooltipFormatType getTooltipFormat() {
		synchronized(getDomLockObject()) {
			// Round-trips through the string form written by setTooltipFormat, so findType must
			// accept what that string form produces.
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}
	
	/**
	 * Format for your Tooltip.
	 */
	public void setTooltipFormat(TooltipFormatType tooltipFormat) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (tooltipFormat != null) {
				valueStr = String.valueOf(tooltipFormat);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("tooltipFormat", valueStr);
			} else {
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}


	/**
	 * Comma-separated list of x-axis values for which to draw lines (only for line charts)
	 */
	public String getVerticalLines() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("verticalLines");
		}
	}
	
	/**
	 * Comma-separated list of x-axis values for which to draw lines (only for line charts)
	 */
	public void setVerticalLines(String verticalLines) {
		synchronized(getDomLockObject()) {
			String valueStr = null;
			if (verticalLines != null) {
				valueStr = String.valueOf(verticalLines);
			}
			
			if (valueStr != null) {
				getElement().setAttribute("verticalLines", valueStr);
			} else {
				getElement().removeAttribute("verticalLines");
			}
		}
	}


	/**
	 * Keeps only the children that are Series, in child order, so a series index skips any other
	 * kind of child. It returns null, never an empty array, both when there are no children and
	 * when none of them is a Series. Callers must check for null before reading length.
	 */
	public Series[] getSeries() {
		synchronized(getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				Vector seriesList = new Vector();
				for (int i = 0; i < children.length; i++) {
					if (children[i] instanceof Series) {
						seriesList.addElement(children[i]);
					}
				}

				Series[] array = null;
				if (seriesList.size() > 0) {
					array = new Series[seriesList.size()];
					for (int index = 0; index < array.length; index++) {
						array[index] = (Series)seriesList.elementAt(index);
					}
				}
				
				return array;
			} else {
				return null;
			}
		}
	}
	
	public Series getSeries(int index) {
		synchronized(getDomLockObject()) {
			Series[] series = getSeries();
			// The index counts Series children only. With no series the array is null and this
			// throws NullPointerException; an index outside 0 to length-1 throws
			// ArrayIndexOutOfBoundsException. The lock is held so the snapshot and the lookup see
			// the same children.
			return series[index];
		}
	}
	
	/**
	 * Removes all child series.
	 */
	public void removeAllSeries() {
		synchronized(getDomLockObject()) {
			// Removal walks a snapshot array taken first, so removing one child does not shift the
			// positions still to be visited.
			Series[] series = getSeries();
			if (series != null) {
				for (int i = 0; i < series.length; i++) {
					super.remove(series[i]);
				}
			}
		}
	}

	/**
	 * Remove the indexed series.
	 * @param index The index of the series to remove.
	 */
	public void removeSeries(int index) {
		synchronized(getDomLockObject()) {
			Series[] series = getSeries();
			// Same indexing rules as getSeries(int): with no series the null array gives
			// NullPointerException, and an out-of-range index gives
			// ArrayIndexOutOfBoundsException.
			super.remove(series[index]);
		}
	}
	
	/**
	 * Adds a new series to the content.
	 * @param series The new series. 
	 */
	public void addSeries(Series series) {
		synchronized(getDomLockObject()) {
			super.add(series);
		}
	}

	/**
	 * Removes a series from the content.
	 * @param series The series to remove.
	 */
	public void removeSeries(Series series) {
		synchronized(getDomLockObject()) {
			super.remove(series);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.obnonor.nfc.components.Component#handleEvent(com.obnonor.nfc.components.Application, com.obnonor.nfc.events.IEventParameters)
	 */
	public void handleEvent(Application application, IEventParameters params) {
		// This method does not take the DOM lock itself. Only the listener lookup does, so
		// listeners run without the lock held.
		CreateEvent event = null;
		
		EventType type = EventType.findType(params.getParameter("event"));
		if (type == EventType.ONCREATE) {
			Vector listeners = this.getCreateListeners();
			if (listeners != null) {
				// One event object is built and passed to every listener in vector order. It is
				// not built when the listener vector is null.
				event = new CreateEvent(params, application);
				for (int i = 0; i < listeners.size(); i++) {
					ICreateListener listener = (ICreateListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else {
			// Any event other than onCreate is passed to the superclass unchanged.
			super.handleEvent(application, params);
		}
	}
	
}
