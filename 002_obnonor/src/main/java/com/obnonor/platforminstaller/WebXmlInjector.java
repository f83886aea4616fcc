/*
 * Merges a web.xml packaged in a zip-based manifest entry into a web application's existing
 * deployment descriptor, or copies the packaged file in when the target does not exist. process
 * resolves the target under the web application directory, parses both documents with a resolver
 * that reads the servlet 2.3 DTD from the classpath, merges the packaged root's element children
 * into the existing root, and writes the existing document back through an XmlWriter only if
 * something changed. Each packaged element is matched to an existing one by a per-tag key.
 * Unmatched elements are inserted at the position given by the servlet 2.3 element order. Matched
 * filter, filter-mapping, listener, servlet and servlet-mapping elements are replaced when a deep
 * comparison finds any difference, and other matched elements are left alone. The setters must be
 * called before process, because no field is set by the constructor.
 */
package com.obnonor.platforminstaller;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.manifest.Manifest;
import com.obnonor.manifest.ManifestEntry;
import com.obnonor.manifest.ZipBasedManifest;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class WebXmlInjector implements EntryProcessor
{
	/**
	 * Both messages are looked up once, when the class is initialised, from the resource
	 * dictionary for this class.
	 */
	private static final String MSG_MERGING = ResourceDictionary.getMessage( "merging", WebXmlInjector.class );
	private static final MessageFormat MSG_OBNONOR_ELEMENT = new MessageFormat( ResourceDictionary.getMessage( "obnonorElement", WebXmlInjector.class ) );
	/**
	 * Holds a message key rather than text; mergeElement resolves it on each use, passing the tag
	 * name as the argument.
	 */
	private static final String MSG_LEAVING_EXISTING_DEF = "leavingDef";
	
	/**
	 * Order of the top-level web-app children in servlet 2.3; indices into this array decide where
	 * a new element is inserted, and getIndex throws for any tag not listed here.
	 */
	private static final String [] ELEMENTS = new String [] { "icon",  
		"display-name", "description",
		"distributable", "context-param",
		"filter", "filter-mapping",
		"listener", "servlet",
		"servlet-mapping",
		"session-config", "mime-mapping",
		"welcome-file-list", "error-page",
		"taglib", "resource-ref",
		"resource-env-ref", "security-constraint",
		"login-config", "security-role",
		"env-entry", "ejb-ref",
		"ejb-local-ref" };
	

	/**
	 * Collaborators injected through the setters; process needs the log, web application
	 * directory, zip manifest and entry, and the copy path also passes the final manifest on.
	 */
	private Log _log = null;
	private File _webappdir = null;
	private ZipBasedManifest _zipManifest = null;
	private ManifestEntry _entry = null;
	private Manifest _finalManifest = null;
	private XmlWriter _xmlWriter = null;

	public WebXmlInjector() {}

	public void setLog( Log log ) { _log = log; }
	public void setWebApplicationDir( File webappdir ) { _webappdir = webappdir; }
	public void setZipBasedManifest( ZipBasedManifest zipManifest ) { _zipManifest = zipManifest; }
	public void setManifestEntry( ManifestEntry entry ) { _entry = entry; }
	public void setFinalManifest( Manifest finalManifest ) { _finalManifest = finalManifest; }
	public void setXmlWriter( XmlWriter writer ) { _xmlWriter = writer; }
	
	/**
	 * Returns the injected writer, or on first call picks XercesXmlWriter15 when its isSupported
	 * check passes and XercesXmlWriter otherwise, instantiates it by name and caches it in
	 * _xmlWriter, so later calls reuse the same instance.
	 */
	public XmlWriter getXmlWriter()
	{
		if (_xmlWriter == null) {
			try {
				Class writerClass;
				if ( XercesXmlWriter15.isSupported() ) {
					writerClass = Class.forName( "com.obnonor.platforminstaller.XercesXmlWriter15" );
				} else {
					writerClass = Class.forName( "com.obnonor.platforminstaller.XercesXmlWriter" );
				}
				_xmlWriter = (XmlWriter) writerClass.newInstance();
			} catch (Exception e) {
				// Any loading or instantiation failure is logged and turned into an unchecked
				// IllegalStateException, so the log must already be set here.
				_log.exception( "Could not load default XmlWriter class: com.obnonor.platforminstaller.XercesXmlWriter", e );
				throw new IllegalStateException( "No XmlWriter was available." );
			}
		}
		return _xmlWriter;
	}

	public void process() throws ObnonorException, IOException, NoSuchAlgorithmException
	{
		// The entry path is resolved relative to the web application directory, so the same entry
		// can target different deployments.
		File target = new File( _webappdir, _entry.getPath() );
		if (target.exists()) 
		{
			Document obnonorWebXml = getObnonorWebXml();
			Document existingWebXml = getExistingWebXml( target );
			// merge mutates existingWebXml in place; the packaged document is only read, because
			// elements are imported as copies before insertion.
			boolean changed = merge( existingWebXml, obnonorWebXml );
			if (changed)
			{
				// Writing only on change leaves an already up-to-date descriptor untouched on
				// disk.
				getXmlWriter().writeToTarget( target, existingWebXml ); 
			}
		} 
		else 
		{
			// With no existing descriptor there is nothing to merge, so the packaged file is
			// copied out of the zip using the same manifest objects.
			copyObnonorWebXmlToTarget( target );
		}
	}
	
	/**
	 * Visits only the element children of the packaged root, skipping whitespace text and
	 * comments, and returns true if any single mergeElement call inserted or replaced something;
	 * every element is processed even after the first change.
	 */
	private boolean merge( Document existing, Document obnonor )
	{
		_log.info( MSG_MERGING );

		Element existingRoot = existing.getDocumentElement();
		NodeList children = obnonor.getDocumentElement().getChildNodes();
		boolean result = false;
		
		for (int i=0; i<children.getLength(); i++)
		{
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				Element e = (Element) child;
				// The NodeList belongs to the packaged document while only imported copies are
				// added to the existing root, so the list's indices stay stable during the loop.
				boolean changed = mergeElement( e, existingRoot );
				if (changed) result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * Returns true only when the element was inserted because no counterpart exists, or when it
	 * replaced a differing counterpart; every other branch just logs and falls through to false.
	 */
	private boolean mergeElement( Element e, Element existingRoot )
	{
		if (_log.isDebug()) {
			_log.debug( MSG_OBNONOR_ELEMENT.format( new String[] { e.getTagName() } ) );
		}
		
		// Obtain the corresponding element from the existing
		Element existing = getCorrespondingElementInExisting( e, existingRoot );
		
		// The lookup above uses the original element; the deep import is needed because a DOM node
		// cannot be inserted into a document other than its owner.
		e = (Element) existingRoot.getOwnerDocument().importNode( e, true );
		
		if (existing == null)
		{
			// No counterpart exists, so the copy is placed in schema order rather than simply
			// appended.
			insertNodeFirst( e, existingRoot );
			return true;
		}
		else if ("icon".equals(e.getTagName()) ||
			"display-name".equals(e.getTagName()) ||
			"description".equals(e.getTagName()) ||
			"distributable".equals(e.getTagName()) ||
			"login-config".equals(e.getTagName()))
		{
			// Leave the existing definition alone
			_log.info( ResourceDictionary.getMessage( MSG_LEAVING_EXISTING_DEF, WebXmlInjector.class, e.getTagName() ) );
		}
		else if ("context-param".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("filter".equals(e.getTagName()) ||
			"filter-mapping".equals(e.getTagName()) ||
			"listener".equals(e.getTagName()) ||
			"servlet".equals(e.getTagName()) ||
			"servlet-mapping".equals(e.getTagName()))
		{
			// Do the check for compatibility
			ComparisonResult result = compare( e, existing );
			// The packaged element wins only when it differs. Example: an existing servlet named A
			// with servlet-class text X, and a packaged one with text Y, give a text mismatch, so
			// the packaged copy takes the existing element's place. Identical elements leave the
			// result false.
			if (result.failed())
			{
				// existing is always a direct child of existingRoot, since
				// getCorrespondingElementInExisting searches only that level, so replaceChild has
				// the parent it requires.
				existingRoot.replaceChild( e, existing );
				return true;
			}
		}
		else if ("session-config".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("mime-mapping".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("welcome-file-list".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("error-page".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("taglib".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("resource-ref".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("resource-env-ref".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("security-constraint".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("security-role".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("env-entry".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("ejb-ref".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		else if ("ejb-local-ref".equals(e.getTagName()))
		{
			_log.info( "MERGE NOT IMPLEMENTED FOR "+e.getTagName() );
		}
		
		// Reached by every path that neither inserted nor replaced, including tags that no branch
		// names.
		return false;
	}
	
	/**
	 * Keeps elements of one tag grouped by placing the new one before the first existing element
	 * with the same tag. For example, with two existing servlet elements, a new servlet goes
	 * before the first of them; when none exists, insertNode decides.
	 */
	private void insertNodeFirst( Element e, Element existingRoot )
	{
		int indexOfTag = getIndex( e );
		Element firstInstance = getFirstTagInstance( ELEMENTS[indexOfTag], existingRoot );
		if (firstInstance != null) {
			existingRoot.insertBefore( e, firstInstance );
		} else {
			insertNode( e, existingRoot, indexOfTag );
		}
	}
	
	/**
	 * Finds the earliest tag after indexOfTag in ELEMENTS that is present and inserts before its
	 * first instance. Example: inserting a listener (index 7) into a root that has no servlet (8)
	 * but has a servlet-mapping (9) checks k=8, finds nothing, then inserts before the first
	 * servlet-mapping at k=9.
	 */
	private void insertNode( Element e, Element existingRoot, int indexOfTag )
	{
		boolean done = false;
		for (int k=indexOfTag+1; (!done) && (k<ELEMENTS.length); k++) {
			Element firstInstance = getFirstTagInstance( ELEMENTS[k], existingRoot );
			if (firstInstance != null) {
				existingRoot.insertBefore( e, firstInstance );
				done = true;
			}
		} // Insert at the end of the document
		// No later tag is present, so the element goes last, which still follows any
		// earlier-ordered tags already in the root.
		if (!done) {
			existingRoot.appendChild( e );
		}
	}
	
	/**
	 * Searches direct children only, in document order, returning null when the tag is absent.
	 */
	private Element getFirstTagInstance( String tag, Element existingRoot )
	{
		NodeList children = existingRoot.getChildNodes();
		for (int i=0; i<children.getLength(); i++)
		{
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				Element e = (Element) child;
				if (tag.equals( e.getTagName() )) {
					return e;
				}
			}
		}
		return null;
	}
	
	private int getIndex( Element tag ) {
		return getIndex( tag.getTagName() );
	}
	
	/**
	 * Linear search giving the position in ELEMENTS; an unknown tag raises an unchecked exception
	 * that propagates out of process.
	 */
	private int getIndex( String tag )
	{
		for (int i=0; i<ELEMENTS.length; i++) {
			if (ELEMENTS[i].equals( tag )) return i;
		}
		throw new IllegalStateException( "The tag <"+ tag +"> is not a " +
			"valid servlet 2.3 web.xml element." );
	}
	
	/**
	 * Returns the first direct child of the root that isCorresponding accepts, stopping the scan
	 * as soon as one is found, or null if none matches.
	 */
	private Element getCorrespondingElementInExisting( Element tag, Element existingRoot )
	{
		Element found = null;
		NodeList children = existingRoot.getChildNodes();
		for (int i=0; (i<children.getLength()) && (found == null); i++)
		{
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				if (isCorresponding( tag, (Element) child )) {
					found = (Element) child;
				}
			}
		}
		return found;
	}
	
	/**
	 * Tags must match first. Single-instance tags always correspond, and the others compare key
	 * child values. Tags whose equivalence method always returns false, and unknown tags, never
	 * correspond, so each packaged element of those tags is inserted as new.
	 */
	private boolean isCorresponding( Element one, Element two )
	{
		if (!one.getTagName().equals( two.getTagName() )) return false;
		if ("icon".equals(one.getTagName()) ||
			"login-config".equals(one.getTagName()) ||
			"display-name".equals(one.getTagName()) ||
			"description".equals(one.getTagName()) ||
			"distributable".equals(one.getTagName()) ||
			"session-config".equals(one.getTagName()) ||
			"welcome-file-list".equals(one.getTagName()) )
		{
			// True because there can only be one of each of
			// these elements. There is no key to compare.
			return true;
		}
		else if ("context-param".equals(one.getTagName()))
		{
			return isEquivalentContextParam( one, two );
		}
		else if ("filter".equals(one.getTagName()))
		{
			return isEquivalentFilter( one, two );
		}
		else if ("filter-mapping".equals(one.getTagName()))
		{
			return isEquivalentFilterMapping( one, two );
		}
		else if ("listener".equals(one.getTagName()))
		{
			return isEquivalentListener( one, two );
		}
		else if ("servlet".equals(one.getTagName()))
		{
			return isEquivalentServlet( one, two );
		}
		else if ("servlet-mapping".equals(one.getTagName()))
		{
			return isEquivalentServletMapping( one, two );
		}
		else if ("mime-mapping".equals(one.getTagName()))
		{
			return isEquivalentMimeMapping( one, two );
		}
		else if ("error-page".equals(one.getTagName()))
		{
			return isEquivalentErrorPage( one, two );
		}
		else if ("taglib".equals(one.getTagName()))
		{
			return isEquivalentTaglib( one, two );
		}
		else if ("resource-ref".equals(one.getTagName()))
		{
			return isEquivalentResourceRef( one, two );
		}
		else if ("resource-env-ref".equals(one.getTagName()))
		{
			return isEquivalentResourceEnvRef( one, two );
		}
		else if ("security-constraint".equals(one.getTagName()))
		{
			return isEquivalentSecurityConstraint( one, two );
		}
		else if ("security-role".equals(one.getTagName()))
		{
			return isEquivalentSecurityRole( one, two );
		}
		else if ("env-entry".equals(one.getTagName()))
		{
			return isEquivalentEnvEntry( one, two );
		}
		else if ("ejb-ref".equals(one.getTagName()))
		{
			return isEquivalentEjbRef( one, two );
		}
		else if ("ejb-local-ref".equals(one.getTagName()))
		{
			return isEquivalentEjbLocalRef( one, two );
		}
		return false;
	}
	
	private void copyObnonorWebXmlToTarget( File target ) throws ObnonorException, IOException, NoSuchAlgorithmException {
		CopyFromZipAction p = new CopyFromZipAction( target, _webappdir, _zipManifest, _entry, _finalManifest, _log );
		p.execute();
	}
	
	/**
	 * Parses the packaged web.xml from the zip entry stream, which the inner finally closes even
	 * if parsing throws. Parser configuration and SAX errors are logged and produce null, while
	 * IOException propagates.
	 */
	private Document getObnonorWebXml() throws ObnonorException, IOException
	{
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder parser = factory.newDocumentBuilder();
			parser.setEntityResolver( new WebXmlEntityResolver( _log ) );
			InputStream webXmlStream = _zipManifest.getInputStream( _entry );
			try {
				return parser.parse( webXmlStream );
			} finally {
				webXmlStream.close();
			}
		} catch (ParserConfigurationException e) {
			_log.exception( e );
		} catch (SAXException e) {
			_log.exception( e );
		}
		return null;
	}
	
	/**
	 * Uses the same parser setup as the packaged document, but wraps parse and configuration
	 * errors in an IOException that keeps the cause, so a malformed existing file stops process
	 * before anything is written.
	 */
	private Document getExistingWebXml( File f ) throws ObnonorException, IOException
	{
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder parser = factory.newDocumentBuilder();
			parser.setEntityResolver( new WebXmlEntityResolver( _log ) );
			return parser.parse( f );
		} catch (ParserConfigurationException e) {
			_log.exception( e );
			IOException ioe = new IOException( e.getMessage() );
			ioe.initCause( e );
			throw ioe;
		} catch (SAXException e) {
			_log.exception( e );
			IOException ioe = new IOException( e.getMessage() );
			ioe.initCause( e );
			throw ioe;
		}
	}
	
	/**
	 * Returns the first direct child element with the given tag, or null for a null parent or when
	 * none exists.
	 */
	private Element getChild( Element e, String tagName )
	{
		if (e == null) return null;
		NodeList children = e.getChildNodes();
		for (int i=0; i<children.getLength(); i++)
		{
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				if (tagName.equals( ((Element) child).getTagName() )) {
					return (Element) child;
				} 
			}
		}
		return null;
	}
	
	/**
	 * A missing child yields "" rather than null, so two elements that both lack a key child
	 * compare as equal; for example, two context-params with no param-name match each other.
	 */
	private String getChildValue( Element e, String tagName )
	{
		Element child = getChild( e, tagName );
		return (child == null ? "" : getChildText( child ));
	}
	
	/**
	 * Returns only the first text node's data, untrimmed, so surrounding whitespace matters in key
	 * comparisons. Text held in a CDATA section has a different node type and is not read.
	 */
	private String getChildText( Element e )
	{
		if (e == null) return "";
		NodeList children = e.getChildNodes();
		for (int i=0; i<children.getLength(); i++)
		{
			Node child = children.item(i);
			if (child.getNodeType() == Node.TEXT_NODE)
			{
				Text t = (Text) child;
				return t.getData();
			}
		}
		return "";
	}
	
	private boolean isEquivalentContextParam( Element one, Element two ) {
		String oneParamName = getChildValue( one, "param-name" );
		String twoParamName = getChildValue( two, "param-name" );
		return oneParamName.equals( twoParamName );
	}
	
	private boolean isEquivalentFilter( Element one, Element two ) {
		String oneFilterName = getChildValue( one, "filter-name" );
		String twoFilterName = getChildValue( two, "filter-name" );
		return oneFilterName.equals( twoFilterName );
	}
	
	private boolean isEquivalentFilterMapping( Element one, Element two ) {
		Element urlPatternOne = getChild( one, "url-pattern" );
		Element urlPatternTwo = getChild( two, "url-pattern" );
		Element servletNameOne = getChild( one, "servlet-name" );
		Element servletNameTwo = getChild( two, "servlet-name" );
		String oneFilterName = getChildValue( one, "filter-name" );
		String twoFilterName = getChildValue( two, "filter-name" );
		
		boolean hasFirstBeenMatched = (
			(
				(urlPatternOne == null) && 
				(getChildText(servletNameOne).equals( getChildText(servletNameTwo) ))
			) || ( 
				(servletNameOne == null) && 
				(getChildText(urlPatternOne).equals( getChildText(urlPatternTwo) ))
			));
		
		return oneFilterName.equals( twoFilterName ) && hasFirstBeenMatched;
	}
	
	private boolean isEquivalentListener( Element one, Element two ) {
		String o1lc = getChildValue( one, "listener-class" );
		String o2lc = getChildValue( two, "listener-class" );
		return o1lc.equals( o2lc );
	}
	
	private boolean isEquivalentServlet( Element one, Element two ) {
		String o1sn = getChildValue( one, "servlet-name" );
		String o2sn = getChildValue( two, "servlet-name" );
		return o1sn.equals( o2sn );
	}
	
	private boolean isEquivalentServletMapping( Element one, Element two ) {
		String o1sn = getChildValue( one, "servlet-name" );
		String o2sn = getChildValue( two, "servlet-name" );
		String o1pt = getChildValue( one, "url-pattern" );
		String o2pt = getChildValue( two, "url-pattern" );
		// Both the servlet name and the pattern must agree, so the same servlet mapped to a new
		// pattern is inserted as an additional mapping.
		return o1sn.equals( o2sn ) && o1pt.equals( o2pt );
	}
	
	private boolean isEquivalentMimeMapping( Element one, Element two ) {
		String mime1 = getChildValue( one, "extension" );
		String mime2 = getChildValue( two, "extension" );
		String type1 = getChildValue( one, "mime-type" );
		String type2 = getChildValue( two, "mime-type" );
		// Extension and type must both agree, so a packaged mapping that changes the type of an
		// existing extension does not correspond and is inserted alongside it.
		return mime1.equals( mime2 ) && type1.equals( type2 );
	}
	
	private boolean isEquivalentErrorPage( Element one, Element two ) {
		Element errorCodeOne = getChild( one, "error-code" );
		Element errorCodeTwo = getChild( two, "error-code" );
		
		Element exceptionTypeOne = getChild( one, "exception-type" );
		Element exceptionTypeTwo = getChild( two, "exception-type" );
		
		String filterNameOne = getChildValue( one, "filter-name" );
		String filterNameTwo = getChildValue( two, "filter-name" );
		
		// Selects the error-code or exception-type comparison by which of the two is absent in the
		// first element.
		boolean hasFirstBeenMatched = (
			(
				(errorCodeOne == null) && 
				(getChildText(exceptionTypeOne).equals( getChildText(exceptionTypeTwo) ))
			) || ( 
				(exceptionTypeOne == null) && 
				(getChildText(errorCodeOne).equals( getChildText(errorCodeTwo) ))
			));
		
		// filter-name values are also compared; they are "" on both sides when neither element has
		// that child.
		boolean areFilterNamesEquivalent = filterNameOne.equals( filterNameTwo );
		return hasFirstBeenMatched && areFilterNamesEquivalent;
	}
	
	private boolean isEquivalentTaglib( Element one, Element two ) {
		String uri1 = getChildValue( one, "taglib-uri" );
		String uri2 = getChildValue( two, "taglib-uri" );
		return uri1.equals( uri2 );
	}
	
	private boolean isEquivalentResourceRef( Element one, Element two ) {
		String name1 = getChildValue( one, "res-ref-name" );
		String name2 = getChildValue( two, "res-ref-name" );
		return name1.equals( name2 );
	}
	
	/**
	 * Always false, so a packaged resource-env-ref never matches an existing one and is always
	 * inserted; the methods below behave the same for their tags.
	 */
	private boolean isEquivalentResourceEnvRef( Element one, Element two ) {
		return false;
	}
	
	private boolean isEquivalentSecurityConstraint( Element one, Element two ) {
		return false;
	}
	
	private boolean isEquivalentLoginConfig( Element one, Element two ) {
		return false;
	}
	
	private boolean isEquivalentSecurityRole( Element one, Element two ) {
		return false;
	}
	
	private boolean isEquivalentEnvEntry( Element one, Element two ) {
		return false;
	}
	
	private boolean isEquivalentEjbRef( Element one, Element two ) {
		return false;
	}
	
	private boolean isEquivalentEjbLocalRef( Element one, Element two ) {
		return false;
	}
	
	/**
	 * Starts out passed; each failure method sets the failed flag and message, and the two
	 * three-argument forms also record both elements. Only failed() is read by mergeElement.
	 */
	private class ComparisonResult
	{
		private boolean _failed = false;
		private boolean _needsDeepPrint = false;
		private String _msg = null;
		private Element _element1 = null;
		private Element _element2 = null;
		
		ComparisonResult() {}
		
		public boolean failed() { return _failed; }
		public boolean passed() { return !_failed; }
		public String getMessage() { return _msg; }
		public Element getFirstElement() { return _element1; }
		public Element getSecondElement() { return _element2; }
		
		void failure( String msg )
		{
			_failed = true;
			_msg = msg;
		}
		
		void failure( String msg, Element e1, Element e2 )
		{
			_failed = true;
			_msg = msg;
			_element1 = e1;
			_element2 = e2;
		}
		
		void childrenFailure( String msg, Element e1, Element e2 )
		{
			_failed = true;
			_msg = msg;
			_element1 = e1;
			_element2 = e2;
			// Marks failures found among the children rather than on the element itself.
			_needsDeepPrint = true;
		}
	}
	
	/**
	 * The same element instance is trivially equal; otherwise the recursive comparison records a
	 * failure into one shared result.
	 */
	public ComparisonResult compare( Element e1, Element e2 ) 
    {
		if (e1 == e2) return new ComparisonResult();
		
		ComparisonResult result = new ComparisonResult();
		compareFragment( result, e1, e2 );
		
		return result;
    }
	
	/**
	 * Compares the element itself, then the child counts, then the children pairwise by index, and
	 * returns at the first failure at this level. Whitespace text nodes count as children.
	 * Example: a servlet holding only servlet-name written on one line has 1 child, while the same
	 * written with indentation has 3, so the two fail on count.
	 */
	private static void compareFragment( ComparisonResult result, Element e1, Element e2 )
	{
		compareElements( result, e1, e2 );
		if (result.failed()) return;
		
		NodeList children1 = e1.getChildNodes();
		NodeList children2 = e2.getChildNodes();
		
		if (children1.getLength() != children2.getLength())
		{
			result.childrenFailure( "The number of children on Element 1 is "+ 
				children1.getLength() +" while the number of children on Element 2 is " +
				children2.getLength(), e1, e2 );
			return;
		}
		else
		{
			for (int i=0; i<children1.getLength(); i++)
			{
				Object obj1 = children1.item(i);
				Object obj2 = children2.item(i);
	
				if ( 
					(!(obj1 instanceof Node)) || 
					(!(obj2 instanceof Node)) ||
					(((Node)obj1).getNodeType() != 
					((Node)obj2).getNodeType()) )
				{
					result.childrenFailure( "The children at index "+ i +
						" are different types.", e1, e2 );
					return;
				}
				else
				{
					if ( (obj1 instanceof Element) && (obj2 instanceof Element) ) 
					{
						Element eobj1 = (Element) obj1;
						Element eobj2 = (Element) obj2;
						// The recursion writes into the shared result, and the failed flag is
						// never cleared, so a difference deep inside makes the whole comparison
						// fail.
						compareFragment( result, eobj1, eobj2 );
					} 
					else if ( 
						(((Node)obj1).getNodeType() == Node.TEXT_NODE) && 
						(((Node)obj2).getNodeType() == Node.TEXT_NODE) ) 
					{
						// Equal-type text nodes are compared after trimming; other node types such
						// as comments pass if their types match.
						String text1 = ((Node)obj1).getNodeValue().trim();
						String text2 = ((Node)obj2).getNodeValue().trim();
						if (!text1.equals( text2 )) {
							result.childrenFailure( "The text children at index "+ i +
								" are not equal.", e1, e2 );
							return;
						}
					}
				}
			}
		}
	}
	
	private static void compareElements( ComparisonResult result, Element e1, Element e2 )
	{
		// Exactly one null element is reported as one document having more elements; both null is
		// also a failure.
		if ( ((e1 == null) && (e2 != null)) || 
			 ((e2 == null) && (e1 != null)) ) 
		{
			result.failure( ((e1 == null) ? "Document 2" : "Document 1") 
				+" has more Elements" );
			return;
		}
		else if (e1 == null)
		{
			result.failure( "Both Elements were null, can't compare null elements." );
			return;
		}
		
		// Each name check treats null on one side only as a difference and otherwise compares by
		// equals, so two nulls pass.
		if ( ((e1.getTagName() != null) && (e2.getTagName() == null)) ||
			 ((e2.getTagName() != null) && (e1.getTagName() == null)) ||
			 ((e1.getTagName() != null) && !(e1.getTagName().equals(e2.getTagName()))) ) 
		{
			result.failure( "Tag names differ.", e1, e2 );
			return;
		}
		
		if ( ((e1.getPrefix() != null) && (e2.getPrefix() == null)) ||
			 ((e2.getPrefix() != null) && (e1.getPrefix() == null)) ||
			 ((e1.getPrefix() != null) && !(e1.getPrefix().equals(e2.getPrefix()))) ) 
		{
			result.failure( "Element prefix differs.", e1, e2 );
			return;
		}
		
		
		if ( ((e1.getNamespaceURI() != null) && (e2.getNamespaceURI() == null)) ||
			 ((e2.getNamespaceURI() != null) && (e1.getNamespaceURI() == null)) ||
			 ((e1.getNamespaceURI() != null) && !(e1.getNamespaceURI().equals(e2.getNamespaceURI()))) ) 
		{
			result.failure( "Element namespace URIs differ.", e1, e2 );
			return;
		}
		
		if ( ((e1.getLocalName() != null) && (e2.getLocalName() == null)) ||
			 ((e2.getLocalName() != null) && (e1.getLocalName() == null)) ||
			 ((e1.getLocalName() != null) && !(e1.getLocalName().equals(e2.getLocalName()))) ) 
		{
			result.failure( "Element local names differ.", e1, e2 );
			return;
		}
		
		// Counts are checked first so that the index loop below can read item(i) on both maps.
		if (e1.getAttributes().getLength() != e2.getAttributes().getLength())
		{
			result.failure( "Different numbers of attributes.", e1, e2 );
			return;
		}
		
		// Attributes are paired by their index in each NamedNodeMap, and the DOM does not specify
		// an order for those maps.
		for (int i=0; i<e1.getAttributes().getLength(); i++)
		{
			String name1 = e1.getAttributes().item(i).getNodeName();
			String name2 = e2.getAttributes().item(i).getNodeName();
			if (!name1.equals( name2 ) ) {
				result.failure( "The attribute at index "+ i +
					" has a different name on Element 1 than on Element 2.", e1, e2 );
				return;
			}
			
			// Values are read by name, and the name check above has already required name1 to
			// equal name2.
			String value1 = e1.getAttribute( name1 );
			String value2 = e2.getAttribute( name2 );
			if (!value1.equals( value2 )) {
				result.failure( "The attribute '"+ name1 +"' has different values on Element 1 (\"" +
					value1 +"\") than on Element 2 (\""+ value2 +"\")", e1, e2 );
				return;
			}
		}
	}
	
	/**
	 * Supplies DTDs during parsing: the servlet 2.3 web-app public identifier is served from a
	 * classpath resource instead of its system identifier.
	 */
	private static final class WebXmlEntityResolver implements EntityResolver
	{
		public static final String WEB_XML_23 = "-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN";
		
		private Log _log = null;
		
		public WebXmlEntityResolver( Log log ) {
			_log = log;
		}
		
		public InputSource resolveEntity( String publicId, String systemId )
		{
			InputSource inputSource = null;
			String resourceName = null;

			if (WEB_XML_23.equals( publicId )) {
				inputSource = null;
				resourceName = "com/obnonor/platforminstaller/dtd/web-app_2_3.dtd";
			}
			
			if (resourceName != null) 
			{
				try 
				{
					// Uses the class loader of this resolver class to locate the bundled DTD
					// resource; an exception thrown while building the source is logged and leaves
					// the source null.
					ClassLoader loader = getClass().getClassLoader();
					inputSource = new InputSource( 
						loader.getResourceAsStream( resourceName ));
				}
				catch (Exception e) {
					_log.exception( "Could not retrieve the DTD for the web.xml", e );
				}
			}
			else
			{
				// Unknown external entities resolve to nothing instead of being fetched
				inputSource = new InputSource( new StringReader( "" ) );
			}
			
			return inputSource;
		}
	}
}
