/*
 * Copies servlet response bytes to two places: each write goes to the client stream and, while a
 * background parse is alive, into a pipe whose reading end is parsed as UTF-8 XML by a pooled
 * task. The constructor builds the pipe and submits a ServerAbsorber through a static submit
 * method found by reflection. The writing thread then pushes bytes while the absorber reads,
 * parses and can splice the result into an element of a shared document found by id. When the
 * absorber ends it marks the parse thread dead, after which writes only reach the client, and
 * waitForAbsorbingInputStreamCompletion lets callers block until then.
 */
package com.obnonor.server.servlet.wrapper;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.protocol.util.ThreadRegistry;
import com.obnonor.server.util.EncodingConstants;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xinclude.XIncludeReader;
import com.obnonor.xml.ApplicationNamespaceHelper;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.EmptyDocumentException;
import com.obnonor.xml.ExtendedParser;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.WriteListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/**
 *  A subclass of OutputStream that splits itself so that
 *  the contents are written to two streams.  One is the
 *  ServletOutputStream that is normally used by the
 *  ServletResponse.  The other is to a PipedOutputStream.
 *  A task is submitted to the thread pool that absorbs the
 *  XML data from the matching PipedInputStream.
 */
public class XmlAbsorptionOutputStreamSplitter
    extends ServletOutputStream
    implements EncodingConstants
{
    /**
     * Receives every byte; close() never closes it, so closing it is left to the caller.
     */
    private ServletOutputStream _clientStream = null;
    /**
     * Writing end of the pipe; the absorber's finally block closes it, and close() closes it only
     * while the parse thread is alive.
     */
    private PipedOutputStream _serverStream = null;
	
    private AbsorbingInputStream _parserInputStream = null;
    /**
     * Set by the absorber's pool thread and read by the writing thread, hence volatile; nothing
     * here resets it to false, and once true it turns server-side writes and propagated exceptions
     * into no-ops.
     */
    private volatile boolean _isServerParseThreadDead = false;
	
    /**
     * Kept so that callers can wait for the parse to finish.
     */
    private ServerAbsorber _serverAbsorber = null;
	
	
    //resource.getMessage constants
    private static final String MSG_CLASS_INIT_FAILURE =
	ResourceDictionary.getMessage("classInit", 
				      XmlAbsorptionOutputStreamSplitter.class);


	/**
	 * A message key, resolved against this class only when the xinclude target is not found.
	 */
	private static final String MSG_XINCLUDE_ELEMENT_NOT_FOUND =
		"xincludeElementNotFound";

    /**
     *  Class objects and methods that are needed to invoke thread pool dynamically (not at build time).
     */
    private static final String THREAD_POOL_CLASS = "com.obnonor.server.resourcepool.threads.ThreadPool";
    private static final String SYNTAX_SHORTCUT_PARSER_LISTENER_CLASS = "com.obnonor.xml.SyntaxShortcutParserListener";
    private static final String SUBMIT_METHOD = "submit";
    /**
     * Stays null when the static block fails; the constructor checks it and refuses to build.
     */
    private static Method s_threadPoolSubmit = null;
    private static Log s_log = LogFactory.getLog("ServerXmlAbsorber");
    private static PerformanceMeter s_perfMeter = PerformanceMeterFactory.getPerformanceMeter(
		"ServerXmlAbsorber");
    /**
     * Loaded reflectively like the pool, so a listener instance can be created without a
     * build-time dependency.
     */
    private static Class s_syntaxShortcutListenerClass = null;
    public static final boolean WAIT_FOR_SERVER_TO_COMPLETE_PROCESSING;
    static {
		// Any failure is only logged and leaves the reflective fields null; MSG_CLASS_INIT_FAILURE
		// and s_log are usable here because static initializers run in text order.
		try
		{
			// Get the thread pool class from the proper class loader.
			Class threadPoolClass = Class.forName(THREAD_POOL_CLASS, true, ObnonorClassLoader.getInstance());
			s_threadPoolSubmit = threadPoolClass.getDeclaredMethod(SUBMIT_METHOD, new Class[] {Runnable.class});
			s_syntaxShortcutListenerClass = Class.forName(SYNTAX_SHORTCUT_PARSER_LISTENER_CLASS, true, ObnonorClassLoader.getInstance());
		}
		catch (Throwable t)
		{
			// If we can't get the thread pool we haven't got much to work with.
			s_log.exception(MSG_CLASS_INIT_FAILURE, t);
		}
		// Read once at class load from the obnonor.xml configuration, defaulting to false.
		boolean waitForServerToCompleteProcessing = Configuration.getBoolean("/server/output-stream-wrapper/@waitForServerToCompleteProcessing",
				"obnonor.xml", 
				false);
		WAIT_FOR_SERVER_TO_COMPLETE_PROCESSING = waitForServerToCompleteProcessing;
    }

	/**
	 * Blocks until the absorber has finished, whether the parse succeeded or failed; returns at
	 * once if no absorber was created.
	 */
	public void waitForAbsorbingInputStreamCompletion()
		throws InterruptedException
	{
		if(_serverAbsorber != null)
			_serverAbsorber.waitForCompletion();
	}

	/**
	 * Form with no xinclude id, so the parsed document is not spliced anywhere and gets the syntax
	 * shortcut listener.
	 */
	public XmlAbsorptionOutputStreamSplitter(DocumentRegistry registry,
						 ServletOutputStream stream,
						 String docNamePrefix,
						 long timeout)
	throws IOException
	{		
		this(registry, stream, docNamePrefix, null, timeout);
	}
	
    public XmlAbsorptionOutputStreamSplitter(DocumentRegistry registry,
											 ServletOutputStream stream,
											 String docNamePrefix,
											 String xincludeId,
											 long timeout)
    	throws IOException
    {		
		// Fails fast when the thread pool method could not be resolved at class load.
		if (s_threadPoolSubmit == null)
		{
			throw new IOException(MSG_CLASS_INIT_FAILURE);
		}
		_clientStream = stream;
		_serverStream = new PipedOutputStream();
		// The timeout is handed to the reading end of the pipe.
		_parserInputStream = new AbsorbingInputStream(_serverStream, timeout);		
		
		Vector parserListeners = new Vector(1);
		
		try {
			
			// The syntax shortcut listener is only added for plain documents; xinclude fragments
			// are parsed with an empty listener list.
			if (xincludeId == null)
			{
				Object syntaxShortcutListener = s_syntaxShortcutListenerClass.newInstance();
				// add syntaxShortcut listener to vector of listeners
				parserListeners.addElement(syntaxShortcutListener);
			}
		
			_serverAbsorber = new ServerAbsorber(this, registry, _parserInputStream, 
				docNamePrefix, parserListeners, xincludeId);
			// The submit method is static, hence the null receiver; from here on the absorber may
			// be reading concurrently.
			s_threadPoolSubmit.invoke(null, new Object[] {_serverAbsorber});
	
		} catch (InstantiationException e) {
			// Reflection failures are wrapped with a message key and whether an xinclude id was
			// given, e.g. "true" for a fragment.
			throw new ServerAbsorptionException(
				"syntaxShortcutListenerInstantiationFailed", 
				String.valueOf(xincludeId != null), e);
		} catch (InvocationTargetException e) {
			throw new ServerAbsorptionException("threadPoolSubmitFail", 
				String.valueOf(xincludeId != null), e);
	   	} catch (IllegalAccessException e) {
			throw new ServerAbsorptionException("threadPoolSubmitFail", 
				String.valueOf(xincludeId != null), e);
	   	}
    }
	
	
    /**
     * The client always gets the byte first; the copy to the server is best effort.
     */
    public void write(int b)
	throws IOException
    {
		_clientStream.write(b);
		if (!_isServerParseThreadDead) 
		{
			try {
	    		_serverStream.write(b);
			} catch (IOException e) {
				// The parse thread may die between the check and the write and close the pipe;
				// that IOException is swallowed, and only one raised while the parser is still
				// alive reaches the caller.
				if (!_isServerParseThreadDead)
					throw e;
			}
		}
    }
	
	
    public void write(byte[] b, int off, int len)
	throws IOException
    {
		_clientStream.write(b, off, len);
		if (!_isServerParseThreadDead)
		{
			try {
	    		_serverStream.write(b, off, len);
			} catch (IOException e) {
				if (!_isServerParseThreadDead)
					throw e;
			}
		}
    }
	
    /**
     * Closing the pipe gives the parser its end of input; the client stream is left open.
     */
    public void close()
	throws IOException
    {
		if (!_isServerParseThreadDead) 
	    	_serverStream.close();
    }

    public void flush()
	throws IOException
    {
		_clientStream.flush();
		if (!_isServerParseThreadDead) 
		{
			try {
	    		_serverStream.flush();
			} catch (IOException e) {
				if (!_isServerParseThreadDead)
					throw e;
			}
		}
    }
	
    /**
     * Hands a writer-side failure to the parser, whose next read throws it; ignored once the parse
     * thread has ended.
     */
    public void propagateException(IOException t)
    {
		if (_isServerParseThreadDead)
	    	return;
		_parserInputStream.propagateException(t);
    }
	
	
    /**
     * Pool task that reads the pipe and parses it; it holds the parent so it can flag the parse
     * thread dead and close the pipe when done.
     */
    private static final class ServerAbsorber
    implements Runnable
    {
		private DocumentRegistry _registry = null;
		private InputStream _stream = null;
		private String _prefix = null;
		private String _xincludeId = null;
		private Vector _parserListeners = null;
		private ThreadRegistry _threadRegistry = ThreadRegistry.getInstance();

		private XmlAbsorptionOutputStreamSplitter _parent = null;
		private boolean _completed = false;

		public ServerAbsorber(XmlAbsorptionOutputStreamSplitter parent, 
				      DocumentRegistry registry,
				      InputStream is,
				      String prefix,
				      Vector parserListeners,
				      String xincludeId)
		{
			_parent = parent;
			_registry = registry;
			_stream = is;
			_prefix = prefix;
			_xincludeId = xincludeId;
			_parserListeners = parserListeners;
		}

		/**
		 * Loops to guard against spurious wakeups; the monitor is this absorber, shared with
		 * completeProcessing.
		 */
		public synchronized void waitForCompletion()
			throws InterruptedException
		{
			while(!_completed)
				wait();
		}

		private synchronized void completeProcessing()
		{
			_completed = true;
			notifyAll();
		}

		/**
		 * Clears the flag at the start of run; it is already false before run starts, so an early
		 * waiter still blocks.
		 */
		private synchronized void startProcessing()
		{
			_completed = false;
		}

		public void run()
		{
			startProcessing();
			try 
			{
				_threadRegistry.registerThread(Thread.currentThread());
				ExtendedParser parser = (ExtendedParser)ParserFactory.getParser();
						
				Token token = s_perfMeter.start("parseXmlWithProcessing()");
				
				// The bytes are always decoded as UTF-8.
				Reader reader = new InputStreamReader(_stream, "UTF-8");

			    if (_xincludeId != null)
			    {
			     	// Fragments are read through an XIncludeReader before parsing.
			     	reader = new XIncludeReader(reader);
			    }
			    
			    Document doc = parser.parseXmlWithProcessing(reader,
							 _registry,
							 _prefix,
							 _parserListeners);
				s_perfMeter.stop(token);
			    
			    if (_xincludeId != null)
			    {
			    	applyXInclude(doc);
			    }
			}
			catch (EmptyDocumentException ede) {
			 	//an empty document is ignored
			}
			catch (ParserException pe)
		    {
			   	Throwable t = pe.getCausalThrowable();

		       	// A parse failure caused by an IOException means the pipe broke, e.g. through
		       	// propagateException, so it returns quietly; the finally block still runs.
		       	if (t != null && t instanceof IOException)
		       	{
		      	   	//the stream failed, fail gracefully.
		          	return;
		       	}
		       	else
		       	{
		          	//we want simplified exception traces by default
		          	pe.enableShortStackTrace();
		          	s_log.exception(pe);
		       	}
			}
		    catch (IOException e)
		    {
						// we'll not throw this exception back.
				if (s_log.isDebug())
				{
					s_log.exception(e);
				}
		    }
		    finally
		    {
		       	// Runs on every exit path, including the early return, so writers stop feeding the
		       	// pipe and waiters are released.
		       	_parent._isServerParseThreadDead = true;
		       	// close the stream that someone is reading from or can write to
		       	try
		       	{
		         	// The flag is set before this close, so a write that fails on the closed pipe
		         	// is swallowed by the write methods.
		         	_parent._serverStream.close();
		       	}
		       	catch (IOException ioe)
		       	{
				   	if (s_log.isDebug())
				   	{
			      	  	s_log.exception(ioe);
				   	}
		       	}
		       	_threadRegistry.unregisterThread(Thread.currentThread());
				// Once _isServerParseThreadDead is set, no more data
				// is passed to the server side, so we're done.
				completeProcessing();
		    }
		}
	
	
		private void applyXInclude(Document doc)
		{
			Token token = s_perfMeter.start("applyXInclude()");
			try 
			{			
				Element xinclude = null;
				Document document = null;
				// Look through the documents in the registry shared by client and server
				String[] names = _registry.getDocumentNames(
					 DocumentLocation.CLIENT_AND_SERVER_SHARED);
				// Stops at the first shared document holding an element with the xinclude id,
				// searching names in the order the registry returns them.
				for (int i = 0; i < names.length && xinclude == null; i++)
				{
						String name = names[i];
						document = _registry.findDocument(name);

						xinclude = document.getElementById(_xincludeId);
				}
				
				if (xinclude != null)
				{
					insertXInclude(xinclude, doc);
				}
				else
				{
					// A missing target is only logged at debug level and nothing is inserted.
					s_log.debug(ResourceDictionary.getMessage(MSG_XINCLUDE_ELEMENT_NOT_FOUND, XmlAbsorptionOutputStreamSplitter.class, new String[] {_xincludeId}));
				}
			}
			finally 
			{
					s_perfMeter.stop(token);
			}
		}
		
		private void insertXInclude(Element xinclude, Document doc)
		{
			Token token = s_perfMeter.start("insertXInclude()");
			try 
			{
				Vector toApply = null;
				Element root = doc.getRootElement();
		
				// A page root tag acts as a wrapper whose children are spliced instead of the
				// root; a clone is walked so that insertions cannot change the list being
				// iterated.
				if (ApplicationNamespaceHelper.isPageRootTag(root))
				{

					 toApply = (Vector) root.getChildren().clone();
				}
				else
				{
					toApply = new Vector(1);
					toApply.add(root);
				}
		
				Document targetDoc = xinclude.getOwnerDocument();
		
				Element parent = xinclude.getParent();
				// An empty page root just removes the xinclude element, without taking the DOM
				// lock.
				if (toApply.size() == 0)
				{
					// When there is no source, we remove the xinclude element
					parent.removeChild(xinclude);
				}
				else
				{
					// Locks the target document's sync object so the index lookup, removal and
					// insertions happen as one step.
					synchronized (targetDoc.getDomSynchronizationObject()) {
							
						// Example: xinclude at index 2 with children A and text t gives A at 2 and
						// t at 3, keeping source order.
						int index = parent.indexOfChild(xinclude);
						parent.removeChild(xinclude);
						for (Enumeration e = toApply.elements(); e.hasMoreElements();)
						{
							Object o1 = e.nextElement();

							// Children are taken to be Elements or Strings; anything else fails
							// the cast.
							if (o1 instanceof Element)
								parent.insertChildAt(index, (Element) o1);
							else
								parent.insertChildAt(index, (String) o1);
							
							index++;
						}
					}
				}
			}
			finally
			{
				s_perfMeter.stop(token);
			}
		}

		/**
		 * True only for an element with local name nxml and no namespace.
		 */
		private boolean isSpecialNxmlTag(Element e)
		{
			if ("nxml".equals(e.getLocalName()) && e.getNamespaceUri() == null)
			{
				return true;
			}
			return false;
		}
		
    }
	
	
	
    /**
     * Pipe reader that lets the writing side inject an IOException into the parser.
     */
    private static final class AbsorbingInputStream
		extends PipedInputStream
    {
		/**
		 * Written by propagateException on the writing thread and read by the parse thread.
		 */
		private IOException _exception;
		public AbsorbingInputStream(PipedOutputStream pos, long timeout)
	    	throws IOException
		{
	    	super(pos, timeout);
		}
		
		public int read(byte[] b, int off, int len)
	    	throws IOException
		{
	   	 	// Checked before and after the read so that an exception set while the read was
	   	 	// blocked is thrown instead of the returned count.
	   	 	if (_exception != null)
				throw _exception;
	    	int i = super.read(b, off, len);
	    	if (_exception != null)
				throw _exception;
	    	return i;
		}
			
		public void propagateException(IOException e)
		{
			_exception = e;
			// The stream is also closed; a failure to close is logged only in debug mode.
			try {close(); } catch (IOException ioe) {
					if (s_log.isDebug())
					{
						s_log.exception(ioe);
					}
			}
		}
		
    }

	/**
	 * Always reports ready, so writes never wait for a listener.
	 */
	public boolean isReady() {
		return true;
	}


	/**
	 * The listener is stored but never called in this class.
	 */
	public void setWriteListener(WriteListener listener) {
		this.listener = listener;
	}

	private WriteListener listener;
	
}
