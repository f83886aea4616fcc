/*
 * Represents a flowLayout XML element, used as a LayoutManager, whose alignment, orientation,
 * horizontal and vertical gaps and id live as attribute text on the element. Getters and setters
 * convert between that text and typed values while holding the monitor from getDomLockObject.
 * handleEvent delivers create events to the listeners added through addCreateListener and leaves
 * every other event to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.AlignType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class FlowLayout extends Component
	implements LayoutManager
{
	FlowLayout(Element flowLayoutElement) {
		super.setElement(flowLayoutElement);
	}
	
	public FlowLayout() {
		this(Component.createElement("flowLayout"));
	}
	
	public AlignType getAlign()
	{
		synchronized (getDomLockObject())
		{
			// findType converts the text stored by setAlign, which is the enum's String.valueOf
			// form or the text null.
			return AlignType.findType(getElement().getAttribute("align"));
		}
	}

	public void setAlign(AlignType align)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(align);
			getElement().setAttribute("align",valueStr);
		}
	}
	
	/**
	 * An unset gap reads as the default of 0. Throws NumberFormatException if the attribute is
	 * empty or non-numeric. getGapVertical behaves the same.
	 */
	public int getGapHorizontal()
	{
		synchronized (getDomLockObject())
		{
			String valueStr=getElement().getAttribute("gapHorizontal");
			return valueStr == null ? 0 : Integer.parseInt(valueStr);
		}
	}

	public void setGapHorizontal(int gapHorizontal)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(gapHorizontal);
			// Stores decimal text such as "8", which getGapHorizontal parses back; negative values
			// are written and read without any check.
			getElement().setAttribute("gapHorizontal",valueStr);
		}
	}
	
	public int getGapVertical()
	{
		synchronized (getDomLockObject())
		{
			String valueStr=getElement().getAttribute("gapVertical");
			return valueStr == null ? 0 : Integer.parseInt(valueStr);
		}
	}

	public void setGapVertical(int gapVertical)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(gapVertical);
			getElement().setAttribute("gapVertical",valueStr);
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
			// A null id is written as the text null, which getId then returns as an ordinary
			// string.
			String valueStr=String.valueOf(id);
			getElement().setAttribute("id",valueStr);
		}
	}
	
	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			// May return null, which handleEvent checks before it builds a CreateEvent.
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
	
	public OrientationType getOrientation()
	{
		synchronized (getDomLockObject())
		{
			// Like getAlign, this depends on findType recognising the text written by
			// setOrientation.
			return OrientationType.findType(getElement().getAttribute("orientation"));
		}
	}

	public void setOrientation(OrientationType orientation)
	{
		synchronized (getDomLockObject())
		{
			String valueStr=String.valueOf(orientation);
			getElement().setAttribute("orientation",valueStr);
		}
	}

	/**
	 * For ONCREATE, builds a single CreateEvent and passes it to each create listener in list
	 * order; with a null list nothing is built or called. Every other event type is passed
	 * unchanged to Component's handleEvent.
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
