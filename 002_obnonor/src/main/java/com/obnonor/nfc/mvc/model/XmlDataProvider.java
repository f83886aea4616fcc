/*
 * Presents an XML Document to nested data listeners as a tree with a single root. Once a document
 * is set, one inner listener subscribes to the document's structure and attribute changes and
 * turns each into an added, removed or changed notification carrying the parent element, the
 * affected item and the item after it among the parent's children. Children are read only from
 * Element nodes; any other node reports none.
 */
package com.obnonor.nfc.mvc.model;

import com.obnonor.session.NxSession;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.events.AttributeChangeEvent;
import com.obnonor.xml.events.AttributeChangeListener;
import com.obnonor.xml.events.ChangeRejectedException;
import com.obnonor.xml.events.DomChangeEvent;
import com.obnonor.xml.events.StructureChangeEvent;
import com.obnonor.xml.events.StructureChangeListener;

/**
 * data provider based on an xml document.
 */
public class XmlDataProvider extends AbstractNestedDataProvider
{
	/**
	 * Null until a document is set; getRoot dereferences it, so after the no-argument constructor
	 * setDataSet must run first.
	 */
	private Document _document = null;

	/**
	 * Static nested class, so it reaches the provider only through the reference passed to its
	 * constructor.
	 */
	private static class XmlProviderChangeListener 
	implements StructureChangeListener, AttributeChangeListener
	{
		XmlDataProvider _provider = null;
		
		/**
		 * Valid only between a beforeChildRemoved call and the matching onChildRemoved call; the
		 * next removal overwrites it.
		 */
		Object _removedNextSibling = null;
		
		/**
		 * Returns the child after the item, or null when the item is the last child or there is no
		 * parent. Non-Element items are looked up as Strings. Example: for children [a, b, c],
		 * item b is at 1, 1 < 2, so c is returned; c is at 2, so null is returned.
		 */
		private static Object getNextSibling(Element parent, Object item) {
			if (parent == null) {
				return null;
			}
			int i;
			if (item instanceof Element) {
				i = parent.indexOfChild((Element)item);
			}
			else {
				i = parent.indexOfChild((String)item);
			}
			if (i < parent.getChildCount() - 1) {
				return parent.getChildAt(i + 1);
			}
			else {
				return null;
			}
		}
		
		XmlProviderChangeListener(XmlDataProvider provider)
		{
			_provider = provider;
		}
		
		// structure change listener
		public void beforeChildAdded(StructureChangeEvent event)
		throws ChangeRejectedException
		{
			// nothing to add
		}
		
		public void beforeChildRemoved(StructureChangeEvent event)
		throws ChangeRejectedException
		{
			// Runs while the child is still attached, because after removal its index among the
			// parent's children is no longer available.
			_removedNextSibling = getNextSibling(((DomChangeEvent)event).getSourceElement(), event.getChange());
		}
		
		public void onChildAdded(StructureChangeEvent event)
		{
			// After an add the new child is already in place, so its following sibling can be
			// computed directly.
			_provider.fireDataAddedEvent(((DomChangeEvent)event).getSourceElement(), event.getChange(), getNextSibling(((DomChangeEvent)event).getSourceElement(), event.getChange())); // add nextSibling
		}
		
		public void onChildRemoved(StructureChangeEvent event)
		{
			// Uses the sibling captured before removal, since the child can no longer be found in
			// the parent.
			_provider.fireDataRemovedEvent(((DomChangeEvent)event).getSourceElement(), event.getChange(), _removedNextSibling); // add nextSibling
		}
		
		// attribute change listener
		public void beforeAttributeRemoved(AttributeChangeEvent event)
		throws ChangeRejectedException
		{
			// nothing to add
		}
		
		public void beforeAttributeSet(AttributeChangeEvent event)
		throws ChangeRejectedException
		{
			// nothing to add
		}
		
		public void onAttributeRemoved(AttributeChangeEvent event)
		{
			// An attribute change is reported as a change to the element itself, located by its
			// own parent and following sibling; if getParent gives null, the sibling is null too.
			_provider.fireDataChangedEvent(((DomChangeEvent)event).getSourceElement().getParent(), ((DomChangeEvent)event).getSourceElement(), getNextSibling(((DomChangeEvent)event).getSourceElement().getParent(), ((DomChangeEvent)event).getSourceElement())); // add nextSibling
		}
		
		public void onAttributeSet(AttributeChangeEvent event)
		{
			// Same mapping as for a removed attribute.
			_provider.fireDataChangedEvent(((DomChangeEvent)event).getSourceElement().getParent(), ((DomChangeEvent)event).getSourceElement(), getNextSibling(((DomChangeEvent)event).getSourceElement().getParent(), ((DomChangeEvent)event).getSourceElement())); // add nextSibling
		}
	}
	
	/**
	 * The document must be non-null because its methods are called directly. Each call subscribes
	 * a new listener, and no earlier subscription is removed here.
	 */
	private void setDocument(Document document)
	{
		_document = document;
		XmlProviderChangeListener listener = new XmlProviderChangeListener(this);
		document.addAttributeChangeListener(listener);
		document.addStructureChangeListener(listener);
	}
	
	/**
	 * return the xml document
	 * @return
	 */
	public Document getDocument()
	{
		return _document;
	}
	
	public XmlDataProvider()
	{
		super();
	}
	
	public XmlDataProvider(Document document)
	{
		super();
		// Null is rejected here with a clear message before setDocument would dereference it.
		if (document != null) {
			setDocument(document);
		}
		else {
			throw new RuntimeException("Document must be provided.");
		}
	}
	
	public XmlDataProvider(String dataSetName, NxSession session)
	{
		super();
		// Looks the document up by name in the session's registry; see setDataSet.
		setDataSet(dataSetName, session);
	}
	
	/**
	 * find the document contained in this section/session and set 
	 * it as the data provider for this component.
	 * 
	 * @param dataSetName
	 * @param session
	 */
	public void setDataSet(String dataSetName, NxSession session)
	{
		// A null session fails here with NullPointerException.
		Document document = session.getDocumentRegistry().findDocument(dataSetName);
		if (document != null) {
			setDocument(document);
		}
		else {
			// A null result from the registry becomes this RuntimeException, and the provider
			// keeps any document it already had.
			throw new RuntimeException("Data set not available.");
		}
	}
	
	/**
	 * Implementation of getRootCount()
	 * @see com.obnonor.nfc.mvc.model.INestedDataProvider#getRootCount()
	 */
	public int getRootCount() {
		// Always exactly one root, the document's root element; getRoot ignores its index.
		return 1;
	}
	
	/**
	 * Implementation of getRoot()
	 * @see com.obnonor.nfc.mvc.model.INestedDataProvider#getRoot(int)
	 */
	public Object getRoot(int i) {
		return _document.getRootElement();
	}
	
	/**
	 * Implementation of getChildCount()
	 * @see com.obnonor.nfc.mvc.model.INestedDataProvider#getChildCount(java.lang.Object)
	 */
	public int getChildCount(Object parent) {
		if (parent instanceof Element) {
			// Only Element nodes have children here; text and other nodes are leaves, so a tree
			// walk stops at them.
			return ((Element)parent).getChildCount();
		}
		else {
			return 0;
		}
	}
	
	/**
	 * Implementation of getChild()
	 * @see com.obnonor.nfc.mvc.model.INestedDataProvider#getChild(java.lang.Object, int)
	 */
	public Object getChild(Object parent, int i) {
		if(parent instanceof Element) {
			return ((Element)parent).getChildAt(i);
		}
		else {
			// Non-Element parents give null, consistent with getChildCount returning zero for
			// them.
			return null;
		}
	}
}
