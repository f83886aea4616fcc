package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.AlignType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 A panel that lays out objects
	 This basic type makes the placement of objects
	 order and position dependent. That is, the
	 sequence of children under the basket are
	 located in sequence in the panel.
	 The basket layout may be specified for the root
	 pane of a window, or a basket layout may be specified
	 at any point in the page structure.
	 <p>
	 Layout dimension  attributes of the parent
	 will be used if present. If a child basket has
	 layout of the horizontal or vertical type and has
	 some other dimension different from it's parent,
	 it will be sized and placed accordingly.
*/
public class FlowLayout extends Component  implements LayoutManager
	{
	/**
	Package only constructor for use by the framework itself. The general
	application should dynamically create components using the
	default constructor and then connecting them to the desired place
	within the overall document.
	@see #FlowLayout()
	*/
	FlowLayout(Element domElement)
		{
		// This wraps an existing element that all accessors read and write.
		super.setElement(domElement);
		}
	/**
	General use constructor that does not allow a basket to
	be specified for greater flexibility. An application should
	construct one of these objects and then use the setLayoutManager
	method in a basket to attach it.
	*/
	public FlowLayout()
		{
		// This creates a new "flowLayout" element and passes it to the element constructor.
		this(Component.createElement("flowLayout"));
		}
	/**
	Returns the alignment for
	the flow layout. If null then normal left to right
	vertical centering of components will be done.
	Valid values are the types from AlignType.

	@return AlignType The alignment.
	*/
	public AlignType getAlign()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String att = element.getAttribute("align");
			// Mapping the stored text to a type is left to AlignType.findType; no default is added
			// here.
			return AlignType.findType(att);
			}
		}
	/**
	Sets the alignment for
	the flow layout. If null then normal left to right
	vertical centering of components will be done.
	Valid values are the types from AlignType.

	@param halign The alignment. A null value will
	turn the property off and normal left to right
	vertical centering of components will be done.
	*/
	public void setAlign(AlignType halign)
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			// A null argument removes the attribute, which per the doc restores left-to-right
			// vertical centering.
			if (halign == null)
				sValue = null;
			else
				sValue = String.valueOf(halign);
			if (sValue != null)
				element.setAttribute("align", sValue);
			else
				element.removeAttribute("align");
			}
		}
	/**
	Returns the horizontal gap between components
	in the flow layout. Default is zero.

	@return int The amount of space to use between components. Default is zero.
	*/
	public int getGapHorizontal()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("gapHorizontal");
			// An absent attribute returns the documented default of zero. Integer.parseInt throws
			// NumberFormatException when the stored text is not a decimal integer.
			if (sValue == null)
				return 0;
			return Integer.parseInt(sValue);
			}
		}
	/**
	Sets the horizontal gap between components
	in the flow layout. Default is zero.

	@param horizontal The amount of space to use between components. Default is zero.
	*/
	public void setGapHorizontal(int horizontal)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			// Any int is written, including negatives. For example, -4 is stored as "-4".
			sValue = String.valueOf(horizontal);
			element.setAttribute("gapHorizontal",sValue);
			}
		}
	/**
	Clears the horizontal gap between components
	in the flow layout. Default is zero.

	@see #setGapHorizontal(int horizontal)
	*/
	public void clearGapHorizontal()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("gapHorizontal");
			}
		}
	/**
	Returns the vertical gap between components
	in the flow layout. Default is zero.

	@return int The amount of space to use between components. Default is zero.
	*/
	public int getGapVertical()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("gapVertical");
			// An absent gapVertical returns zero; a non-integer text throws NumberFormatException.
			if (sValue == null)
				return 0;
			return Integer.parseInt(sValue);
			}
		}
	/**
	Sets the vertical gap between components
	in the flow layout. Default is zero.

	@param vertical The amount of space to use between components. Default is zero.
	*/
	public void setGapVertical(int vertical)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			sValue = String.valueOf(vertical);
			element.setAttribute("gapVertical",sValue);
			}
		}
	/**
	Clears the vertical gap between components
	in the flow layout. Default is zero.

	@see #setGapVertical(int vertical)
	*/
	public void clearGapVertical()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("gapVertical");
			}
		}
	/**
	Returns the id as a string value.
	This is being selectively implemented.
	The purposes of this id is to
	distinguish between objects for situations
	when this must be done in code will
	only obfuscate the code. Example: in
	autoComplete mode within a dataPane
	within an accordionPane it helps
	distinguish between children of the
	accordion pane and among children of the
	dataPane.
	@return String. The id.
	*/
	public String getId()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String att = element.getAttribute("id");
			// Both branches return att, so the stored text or null is passed back unchanged.
			if ( att == null )
				return null;
			else
				return att;
			}
		}
	/**
	Sets the id as a string value.
	This is being selectively implemented.
	The purposes of this id is to
	distinguish between objects for situations
	when this must be done in code will
	only obfuscate the code. Example: in
	autoComplete mode within a dataPane
	within an accordionPane it helps
	distinguish between children of the
	accordion pane and among children of the
	dataPane. A null value removes the id.
	@param id. The id.
	*/
	public void setId(String id)
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			// A null argument removes the id. Any other string is stored unchanged, because
			// String.valueOf returns the same text.
			if (id == null)
				sValue = null;
			else
				sValue = String.valueOf(id);
			if (sValue != null)
				element.setAttribute("id", sValue);
			else
				element.removeAttribute("id");
			}
		}
	/**
	Returns a Vector of all current create listeners for this
	object. Will be null if no such
	listeners are currently set. See the form of the
	ICreateListener interface.

	@return Vector The ICreateListener Vector.  See
	the specific callback for an event that
	mentions the scenario that would cause
	the create event to be generated.
	@see com.obnonor.nfc.listeners.ICreateListener
	@see com.obnonor.nfc.components.Basket
	*/
	public Vector getCreateListeners()
		{
		synchronized (getDomLockObject())
			{
			// This may return null when nothing is registered; handleEvent checks for that.
			return getEventListeners(EventType.ONCREATE);
			}
		}

	/**
	Adds a create listener for this object.
	This helps manage multiple event listeners.

	This is the form of the callback:
	<pre>
	public interface ICreateListener extends ComponentListener
		{
		void processEvent(CreateEvent event);
		}
		</pre>
	Where the CreateEvent has the form:
	<pre>
	class CreateEvent extends ComponentEvent
		{
		Component getComponent();
		}
		</pre>
	@param cl The ICreateListener.
	@see com.obnonor.nfc.listeners.ICreateListener
	@see com.obnonor.nfc.events.CreateEvent
	@see com.obnonor.nfc.components.Basket
	*/
	public void addCreateListener(ICreateListener cl)
		{
		synchronized (getDomLockObject())
			{
			addEventListener(cl,EventType.ONCREATE);
			}
		}

	/**
	Removes a create listener for this object.
	This helps manage multiple event listeners.

	This is the form of the callback:
	<pre>
	public interface ICreateListener extends ComponentListener
		{
		void processEvent(CreateEvent event);
		}
		</pre>
	Where the CreateEvent has the form:
	<pre>
	class CreateEvent extends ComponentEvent
		{
		Component getComponent();
		}
		</pre>
	@param cl The ICreateListener.
	@see com.obnonor.nfc.listeners.ICreateListener
	@see com.obnonor.nfc.events.CreateEvent
	@see com.obnonor.nfc.components.Basket
	*/
	public void removeCreateListener(ICreateListener cl)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(cl,EventType.ONCREATE);
			}
		}
	/**
	Returns the orientation of the
	component.

	@return OrientationType  The orientation.
	*/
	public OrientationType getOrientation()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String att = element.getAttribute("orientation");
			// Mapping the stored text to a type is left to OrientationType.findType.
			return OrientationType.findType(att);
			}
		}
	/**
	Sets the orientation of the
	component. A null value removes the property.

	@param orientation  The orientation.
	*/
	public void setOrientation(OrientationType orientation)
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			if (orientation == null)
				sValue = null;
			else
				sValue = String.valueOf(orientation);
			if (sValue != null)
				element.setAttribute("orientation", sValue);
			else
				element.removeAttribute("orientation");
			}
		}

       	public void handleEvent(Application app, IEventParameters params) {
           	// Only ONCREATE is handled here; all other types go to Component's handling.
           	EventType eventType = EventType.findType(params.getParameter("event"));
           	Object key = null;

           	if (eventType == EventType.ONCREATE) {
               		Vector listeners = getCreateListeners();

               		// A null list means no listener is registered, and then no event object is
               		// built.
               		if (listeners != null) {
                  		// One CreateEvent is shared by every listener, which are called in Vector
                  		// order. A listener that throws stops the listeners after it from being
                  		// called.
                  		CreateEvent event = new CreateEvent(params,app);

                  		for (int i=0; i<listeners.size(); ++i) {
                     			((ICreateListener)(listeners.elementAt(i))).processEvent(event);
                  		}
               		}
           	}
          	else {
             		super.handleEvent(app, params);
          	}
       }
	}
