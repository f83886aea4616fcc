package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.LabelAxisType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 *
 * The LabelAxis component is a chart axis that displays labels.
 *
 *  Sample:
 *  <pre>
 *      <font color="purple">public</font> Component getRuntimeComponent() {
 *          Document doc = <font color="purple">new</font> Document();
 *          doc.setTitlebarText(<font color="red">"My new document"</font>);
 * 
 *          Panel panel = <font color="purple">new</font> Panel();
 *          panel.setWidth(new Length(<font color="red">"100"</font>));
 *          panel.setHeight(new Length(<font color="red">"200"</font>));
 * 
 *          LabelAxis labelAxis = <font color="purple">new</font> LabelAxis();
 *          labelAxis.setWidth(new Length(<font color="red">"80"</font>));
 * 
 *          panel.add(labelAxis);
 * 
 *          doc.add(panel);
 * 
 *          <font color="purple">return</font> doc;
 *      }
 *  </pre>
 */
public class LabelAxis extends Component {
	
	/**
	 * This wraps the given element and stores it through setElement. The public constructor
	 * supplies a newly created labelAxis element.
	 */
	LabelAxis(Element elem) {
		super.setElement(elem);
	}
	
	/**
	 *  Construct a LabelAxis Component object.
	 */
	public LabelAxis() {
		this(Component.createElement("labelAxis"));
	}
	
	/**
	 *  Get the bgColor attribute.
	 */
	public String getBgColor() {
		
		// Every accessor holds the DOM lock for its whole read or write. A read therefore never
		// interleaves with another accessor's update on the same lock.
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("bgColor");
		}		
	}
	
	/**
	 *  Set the bgColor attribute.
	 */
	public void setBgColor(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				// String.valueOf on a non-null String gives the same text, so the null check is
				// what matters. A null value removes the attribute instead of storing anything.
				// Every String setter below follows this pattern.
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("bgColor", valStr);
			}
			else {
				getElement().removeAttribute("bgColor");
			}
		}
	}
	
	/**
	 *  Get the class attribute.
	 */
	public String getStyleClass() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("class");
		}		
	}
	
	/**
	 *  Set the class attribute.
	 */
	public void setStyleClass(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("class", valStr);
			}
			else {
				getElement().removeAttribute("class");
			}
		}
	}
	
	/**
	 *  Get the fontAntiAlias attribute.
	 */
	public boolean getFontAntiAlias() {
		
		synchronized(getDomLockObject()) {
			// A missing attribute reads as false. So does any text other than true in any letter
			// case. A cleared value and an explicit false cannot be told apart here.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}		
	}
	
	/**
	 *  Set the fontAntiAlias attribute.
	 */
	public void setFontAntiAlias(final boolean value) {
		
		synchronized(getDomLockObject()) {
			// This always writes true or false and has no null path. clearFontAntiAlias is the
			// only way to drop the attribute, and the other boolean setters work the same way.
			String valStr = String.valueOf(value);
			getElement().setAttribute("fontAntiAlias", valStr);
		}
	}
	
	/**
	 *  Clears the fontAntiAlias attribute.
	 */
	public void clearFontAntiAlias() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontAntiAlias");
		}		
	}
	
	/**
	 *  Get the fontBold attribute.
	 */
	public boolean getFontBold() {
		
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
		}		
	}
	
	/**
	 *  Set the fontBold attribute.
	 */
	public void setFontBold(final boolean value) {
		
		synchronized(getDomLockObject()) {
			String valStr = String.valueOf(value);
			getElement().setAttribute("fontBold", valStr);
		}
	}
	
	/**
	 *  Clears the fontBold attribute.
	 */
	public void clearFontBold() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontBold");
		}		
	}
	
	/**
	 *  Get the fontColor attribute.
	 */
	public String getFontColor() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fontColor");
		}		
	}
	
	/**
	 *  Set the fontColor attribute.
	 */
	public void setFontColor(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("fontColor", valStr);
			}
			else {
				getElement().removeAttribute("fontColor");
			}
		}
	}
	
	/**
	 *  Get the fontItalic attribute.
	 */
	public boolean getFontItalic() {
		
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
		}		
	}
	
	/**
	 *  Set the fontItalic attribute.
	 */
	public void setFontItalic(final boolean value) {
		
		synchronized(getDomLockObject()) {
			String valStr = String.valueOf(value);
			getElement().setAttribute("fontItalic", valStr);
		}
	}
	
	/**
	 *  Clears the fontItalic attribute.
	 */
	public void clearFontItalic() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontItalic");
		}		
	}
	
	/**
	 *  Get the fontName attribute.
	 */
	public String getFontName() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fontName");
		}		
	}
	
	/**
	 *  Set the fontName attribute.
	 */
	public void setFontName(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("fontName", valStr);
			}
			else {
				getElement().removeAttribute("fontName");
			}
		}
	}
	
	/**
	 *  Get the fontSize attribute.
	 */
	public int getFontSize() {
		
		synchronized(getDomLockObject()) {
			// A missing, empty or non-numeric attribute makes parseInt throw
			// NumberFormatException. After clearFontSize, this getter fails until a size is set
			// again. The same holds for labelUnit, stroke-width and tickUnit below.
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}		
	}
	
	/**
	 *  Set the fontSize attribute.
	 */
	public void setFontSize(final int value) {
		
		synchronized(getDomLockObject()) {
			String valStr = String.valueOf(value);
			getElement().setAttribute("fontSize", valStr);
		}
	}
	
	/**
	 *  Clears the fontSize attribute.
	 */
	public void clearFontSize() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontSize");
		}		
	}
	
	/**
	 *  Get the fontUnderline attribute.
	 */
	public boolean getFontUnderline() {
		
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
		}		
	}
	
	/**
	 *  Set the fontUnderline attribute.
	 */
	public void setFontUnderline(final boolean value) {
		
		synchronized(getDomLockObject()) {
			String valStr = String.valueOf(value);
			getElement().setAttribute("fontUnderline", valStr);
		}
	}
	
	/**
	 *  Clears the fontUnderline attribute.
	 */
	public void clearFontUnderline() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontUnderline");
		}		
	}
	
	/**
	 *  Get the format attribute.
	 */
	public String getFormat() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("format");
		}		
	}
	
	/**
	 *  Set the format attribute.
	 */
	public void setFormat(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("format", valStr);
			}
			else {
				getElement().removeAttribute("format");
			}
		}
	}
	
	/**
	 *  Get the id attribute.
	 */
	public String getId() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}		
	}
	
	/**
	 *  Set the id attribute.
	 */
	public void setId(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("id", valStr);
			}
			else {
				getElement().removeAttribute("id");
			}
		}
	}
	
	/**
	 *  Get the imgBackground attribute.
	 */
	public String getImgBackground() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("imgBackground");
		}		
	}
	
	/**
	 *  Set the imgBackground attribute.
	 */
	public void setImgBackground(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("imgBackground", valStr);
			}
			else {
				getElement().removeAttribute("imgBackground");
			}
		}
	}
	
	/**
	 *  Get the interval attribute.
	 */
	public String getInterval() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("interval");
		}		
	}
	
	/**
	 *  Set the interval attribute.
	 */
	public void setInterval(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("interval", valStr);
			}
			else {
				getElement().removeAttribute("interval");
			}
		}
	}
	
	/**
	 *  Get the labels attribute.
	 */
	public String getLabels() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("labels");
		}		
	}
	
	/**
	 *  Set the labels attribute.
	 */
	public void setLabels(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("labels", valStr);
			}
			else {
				getElement().removeAttribute("labels");
			}
		}
	}
	
	/**
	 *  Get the labelUnit attribute.
	 */
	public int getLabelUnit() {
		
		synchronized(getDomLockObject()) {
			// This throws NumberFormatException when labelUnit is absent or not a decimal integer,
			// for example after clearLabelUnit.
			return Integer.parseInt(getElement().getAttribute("labelUnit"));
		}		
	}
	
	/**
	 *  Set the labelUnit attribute.
	 */
	public void setLabelUnit(final int value) {
		
		synchronized(getDomLockObject()) {
			String valStr = String.valueOf(value);
			getElement().setAttribute("labelUnit", valStr);
		}
	}
	
	/**
	 *  Clears the labelUnit attribute.
	 */
	public void clearLabelUnit() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("labelUnit");
		}		
	}
	
	/**
	 *  Get the max attribute.
	 */
	public String getMax() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("max");
		}		
	}
	
	/**
	 *  Set the max attribute.
	 */
	public void setMax(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("max", valStr);
			}
			else {
				getElement().removeAttribute("max");
			}
		}
	}
	
	/**
	 *  Get the min attribute.
	 */
	public String getMin() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("min");
		}		
	}
	
	/**
	 *  Set the min attribute.
	 */
	public void setMin(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("min", valStr);
			}
			else {
				getElement().removeAttribute("min");
			}
		}
	}
	
    /**
     *  Get all ICreateListeners of this LabelAxis Component.  Returns
     * null if there are none.
     */
	public Vector getCreateListeners() {
		
    	synchronized(getDomLockObject()) {
    	   // Null, not an empty Vector, means no listeners are registered. handleEvent and any
    	   // other caller must check for it before iterating.
    	   return getEventListeners(EventType.ONCREATE);
    	}
	}
	
    /**
     *  Add a new ICreateListener to this LabelAxis.
     */
	public void addCreateListener(final ICreateListener listener) {
		
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONCREATE);
		}
	}

    /**
     *  Remove a ICreateListener from this LabelAxis.
     */
	public void removeCreateListener(final ICreateListener listener) {
		
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONCREATE);
		}
	}
	
	/**
	 * Get the popup attribute
	 */
	public Component getPopup() {
		
		synchronized(getDomLockObject()) {
			String res = getElement().getAttribute("popup");
			// The attribute holds # followed by a component id. The length test turns null, empty
			// and a bare # into null. substring(1) drops the first character without checking it,
			// so #menu1 looks up menu1.
			if(res != null && res.length() > 1) {	/* Skip # */
				return findComponent(res.substring(1));
			}
			else {
				return null;
			}
		}		
	}

	/**
	 * Set the popup attribute
	 */
	public void setPopup(final Component comp) {
		
		synchronized(getDomLockObject()) {
			// comp must be non-null. Its id is copied into the attribute at call time, so renaming
			// comp later leaves this reference pointing at the old id.
			String res = "#" + comp.getId();
			getElement().setAttribute("popup", res);
		}		
	}

	/**
	 * Clears the popup attribute
	 */
	public void clearPopup() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popup");
		}		
	}
	
	/**
	 * Get the popupVisible attribute
	 */
	public boolean getPopupVisible() {
		
		synchronized(getDomLockObject()) {
			String res = getElement().getAttribute("popupVisible");
			return Boolean.valueOf(res).booleanValue();
		}		
	}

	/**
	 * Set the popupVisible attribute
	 */
	public void setPopupVisible(final boolean value) {
		
		synchronized(getDomLockObject()) {
			String res = String.valueOf(value);
			getElement().setAttribute("popupVisible", res);
		}		
	}

	/**
	 * Clears the popupVisible attribute
	 */
	public void clearPopupVisible() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popupVisible");
		}		
	}
	
	/**
	 *  Get the stroke attribute.
	 */
	public String getStroke() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("stroke");
		}		
	}
	
	/**
	 *  Set the stroke attribute.
	 */
	public void setStroke(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("stroke", valStr);
			}
			else {
				getElement().removeAttribute("stroke");
			}
		}
	}
	
	/**
	 *  Get the stroke-width attribute.
	 */
	public int getStrokeWidth() {
		
		synchronized(getDomLockObject()) {
			// The attribute name is hyphenated, unlike the camel-case names used elsewhere in this
			// class, and must be spelled exactly this way in both getter and setter.
			return Integer.parseInt(getElement().getAttribute("stroke-width"));
		}		
	}
	
	/**
	 *  Set the stroke-width attribute.
	 */
	public void setStrokeWidth(final int value) {
		
		synchronized(getDomLockObject()) {
			String valStr = String.valueOf(value);
			getElement().setAttribute("stroke-width", valStr);
		}
	}
	
	/**
	 *  Clears the stroke-width attribute.
	 */
	public void clearStrokeWidth() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("stroke-width");
		}		
	}
	
	/**
	 *  Get the tickUnit attribute.
	 */
	public int getTickUnit() {
		
		synchronized(getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("tickUnit"));
		}		
	}
	
	/**
	 *  Set the tickUnit attribute.
	 */
	public void setTickUnit(final int value) {
		
		synchronized(getDomLockObject()) {
			String valStr = String.valueOf(value);
			getElement().setAttribute("tickUnit", valStr);
		}
	}
	
	/**
	 *  Clears the tickUnit attribute.
	 */
	public void clearTickUnit() {
		
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("tickUnit");
		}		
	}
	
	/**
	 *  Get the tooltip attribute.
	 */
	public String getTooltip() {
		
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}		
	}
	
	/**
	 *  Set the tooltip attribute.
	 */
	public void setTooltip(final String value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("tooltip", valStr);
			}
			else {
				getElement().removeAttribute("tooltip");
			}
		}
	}
	
	/**
	 *  Get the tooltipFormat attribute.
	 */
	public TooltipFormatType getTooltipFormat() {
		
		synchronized(getDomLockObject()) {
			// setTooltipFormat stores String.valueOf(value), so that text must be something
			// findType maps back to the same type, or the round trip breaks.
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}		
	}
	
	/**
	 *  Set the tooltipFormat attribute.
	 */
	public void setTooltipFormat(final TooltipFormatType value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("tooltipFormat", valStr);
			}
			else {
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}
	
	/**
	 *  Get the type attribute.
	 */
	public LabelAxisType getType() {
		
		synchronized(getDomLockObject()) {
			return LabelAxisType.findType(getElement().getAttribute("type"));
		}		
	}
	
	/**
	 *  Set the type attribute.
	 */
	public void setType(final LabelAxisType value) {
		
		synchronized(getDomLockObject()) {
			String valStr = null;
			
			if(value != null) {
				// This has the same round trip as tooltipFormat: the text written here is what
				// getType later passes to findType.
				valStr = String.valueOf(value);
			}
			
			if(valStr != null) {
				getElement().setAttribute("type", valStr);
			}
			else {
				getElement().removeAttribute("type");
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.obnonor.nfc.components.Component#handleEvent(com.obnonor.nfc.components.Application, com.obnonor.nfc.events.IEventParameters)
	 */
	public void handleEvent(final Application app, final IEventParameters params) {
		
		// This method takes no DOM lock itself. The listener Vector is fetched under the lock, but
		// the notify loop runs without this method holding it.
		EventType type = null;
		
		/* Get the event type */
		type = EventType.findType(params.getParameter("event"));
		
		// Only ONCREATE is handled here, and every other event type goes to Component.handleEvent.
		// One CreateEvent is built and passed to every listener in Vector order. With no
		// listeners, no event is created.
		if(type == EventType.ONCREATE) {
			
			/* Get all listeners */
			Vector list = getCreateListeners();
			
			/* If at least one listener registered */
			if(list != null) {
				
				/* Dispatch the CreateEvent */
				CreateEvent event = new CreateEvent(params, app);
				
				/* Notify all the listeners */
				for(int i = 0; i < list.size(); i++) {
					((ICreateListener)list.elementAt(i)).processEvent(event);
				}
			}
		}
		else {
			super.handleEvent(app, params);
		}
	}
}
