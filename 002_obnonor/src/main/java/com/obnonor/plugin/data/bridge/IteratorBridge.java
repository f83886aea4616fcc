/*
 * Reads an iteration element's attributes, builds an Iterator from them, and relays the Iterator's
 * run and step callbacks as client events to the handler attributes declared on the element. The
 * tag registers itself as run or step listener only when the matching handler attributes exist. If
 * the named data source is found, the Iterator runs over it at once. If an id was given but
 * nothing was found, the Iterator is only created with that id. With no id, the Iterator runs
 * without a data source. Each callback builds a ClientEvent carrying name, size, target id and
 * data set, and step callbacks add the index and UI content.
 */
package com.obnonor.plugin.data.bridge;

import com.obnonor.client.ClientEvent;
import com.obnonor.client.tags.AttributeConversionException;
import com.obnonor.client.tags.xal.StylesheetAwareTagImpl;
import com.obnonor.plugin.data.controller.BindingType;
import com.obnonor.plugin.data.controller.IterationRunListener;
import com.obnonor.plugin.data.controller.IterationStepListener;
import com.obnonor.plugin.data.controller.Iterator;
import com.obnonor.plugin.data.datasource.DataSet;
import com.obnonor.plugin.data.datasource.DataSource;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The <code>IteratorBridge</code> is used to register a <code>DataSource</code> iteration.
 * It creates an <code>Iterator</code> from the attributes of the element and fires the
 * iteration events to the handlers declared on the element.
 */
public class IteratorBridge extends StylesheetAwareTagImpl implements IterationStepListener, IterationRunListener
{
	public void init()
	{
		super.init();
		
		parseInitialAttributes(getElement());
		
		// read the iteration attributes
		Element element        = getElement();
		String dataSourceId    = element.getAttribute("dataSource");
		String select          = element.getAttribute("select");
		String bindingTypeString    = element.getAttribute("type");
		// Only the exact lowercase string "true" enables the wait cursor, so "TRUE" or a missing
		// attribute leaves it off.
		boolean showWaitCursor = "true".equals(element.getAttribute("showWaitCursor"));

		IterationRunListener iterationRunListener = null;
		IterationStepListener iterationListener = null;
		
		// now set the listeners if event handlers
		// have been declared
		
		if (null != element.getAttribute("onIterationEnd") || 
			null != element.getAttribute("onIterationStart"))
		{
			// Each listener stays null unless one of its handler attributes is declared, so the
			// Iterator gets no run callbacks when neither run handler exists.
			iterationRunListener = this;
		}
		
		if (null != element.getAttribute("onAfterIterationStep") ||
			null != element.getAttribute("onBeforeIterationStep"))
		{
			iterationListener = this;
		}

		// default binding type is one time
		BindingType bindingType = BindingType.ONE_TIME;
		
		if (bindingTypeString != null)
		{
		    try
		    {
		    	bindingType = DataAttributeConverter.toBindingType(bindingTypeString);
		    }
		    catch (AttributeConversionException e)
		    {
		        // A failed conversion is reported through reportInvalidXmlException, and nothing
		        // here replaces the ONE_TIME default.
		        reportInvalidXmlException("type", 
		                                  bindingTypeString, 
		                                  element, 
		                                  e);
		    }
		}
		
		DataSource dataSource  = null;
		
		String name = element.getAttribute("name");
		
		// A missing name falls back to the id attribute, which may itself be null.
		if (name == null)
		{
			// default name equal to id			
			name = element.getAttribute("id");
		}
		
		if (dataSourceId != null)
		{
			String dsFindId = dataSourceId;
			// ids without a container prefix are looked up in the data source container
			int containerIndex = dsFindId.indexOf(":");
			// An id without a colon is looked up in the data source container, e.g. "orders"
			// becomes "dataSource:orders", while "app:orders" is looked up unchanged.
			if (containerIndex == -1)
			{
				dsFindId = "dataSource:" + dsFindId;
			}
		    Object objLookup = getSession().findObject(dsFindId);
		    // A found object that is not a DataSource is ignored, which leaves dataSource null.
		    if (objLookup instanceof DataSource)
			{
			    dataSource = (DataSource)objLookup;
			}
		}
		
		if (dataSource != null)
		{
		    Iterator i = new Iterator(select, bindingType, element, name, getSession());
		    i.setIterationStepListener(iterationListener);
		    i.setIterationRunListener(iterationRunListener);
			if (showWaitCursor) i.enableWaitCursor();
	        i.iterate(dataSource);
		}
		else if (dataSourceId != null && dataSourceId.length() != 0)
		{		    
		    // An id was given but no DataSource was found, so the Iterator is built with that id
		    // and iterate is not called here.
		    Iterator i = new Iterator(select, bindingType, element, name, getSession(), dataSourceId);
		    i.setIterationStepListener(iterationListener);
		    i.setIterationRunListener(iterationRunListener);
			if (showWaitCursor) i.enableWaitCursor();
		}
		else
		{
		    // Reached when the id is null, or when it is empty and "dataSource:" did not resolve
		    // to a DataSource; iterate then runs with no data source argument.
		    Iterator i = new Iterator(select, bindingType, element, name, getSession());
		    i.setIterationStepListener(iterationListener);
		    i.setIterationRunListener(iterationRunListener);
			if (showWaitCursor) i.enableWaitCursor();
        	i.iterate();
		}
	}

	//
	// iterator listener implementation: the tag handles through onXXX handlers
	//

	public static String EVENT_PARAMETER_SIZE = "size";
	public static String EVENT_PARAMETER_NAME = "name";
	public static String EVENT_PARAMETER_TARGETID = "targetId";
	public static String EVENT_ATTRIBUTE_DATASET = "dataSet";
	public static String EVENT_PARAMETER_INDEX = "index";
	public static String EVENT_ATTRIBUTE_UICONTENT = "uiContent";

	private static ClientEvent createIterationEvent(DataSet ds, String iteratorName, Element iteratorElement, Element targetElement)
	{
		ClientEvent e = new ClientEvent(iteratorElement);
		// The name and size parameters are set only when available. The data set attribute is set
		// even when ds is null, and targetElement must be non-null.
		if (iteratorName != null)
			e.setParameter(EVENT_PARAMETER_NAME, iteratorName);
		
		if (ds != null)
		    e.setParameter(EVENT_PARAMETER_SIZE, String.valueOf(ds.size()));
		e.setParameter(EVENT_PARAMETER_TARGETID, targetElement.getAttribute("id"));
		e.setAttribute(EVENT_ATTRIBUTE_DATASET,ds);
		return e;
	}
	
	public void iterationRunStarted(DataSet ds, String iteratorName, Element iteratorElement, Element targetElement) 
	{
		fireEvent("onIterationStart", createIterationEvent(ds, iteratorName, iteratorElement, targetElement));
	}
	
	public void iterationRunCompleted(DataSet ds, String iteratorName, Element iteratorElement, Element targetElement) 
	{
		fireEvent("onIterationEnd", createIterationEvent(ds, iteratorName, iteratorElement, targetElement));
	}

	public void beforeIterationStep(DataSet ds, String iteratorName, Element iteratorElement, Element targetElement, int iterationIndex) 
	{
		ClientEvent e = createIterationEvent(ds, iteratorName, iteratorElement, targetElement);
		// Step events add the iteration index as a string, e.g. index 3 becomes "3".
		e.setParameter(EVENT_PARAMETER_INDEX, String.valueOf(iterationIndex));
		fireEvent("onBeforeIterationStep", e);
	}
	
	public void afterIterationStep(DataSet ds, String iteratorName, Element iteratorElement, Element targetElement, int iterationIndex, Vector content) 
	{
		ClientEvent e = createIterationEvent(ds, iteratorName, iteratorElement, targetElement);
		e.setParameter(EVENT_PARAMETER_INDEX, String.valueOf(iterationIndex));
		// Only the after-step event carries the content vector produced by the step.
		e.setAttribute(EVENT_ATTRIBUTE_UICONTENT, content);
		fireEvent("onAfterIterationStep", e);		
	}  	
}
