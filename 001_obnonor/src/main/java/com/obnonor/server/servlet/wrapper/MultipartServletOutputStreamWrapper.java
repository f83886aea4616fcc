package com.obnonor.server.servlet.wrapper;

import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.DocumentRegistry;

import jakarta.servlet.ServletOutputStream;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class allows a servlet's output stream to be wrapped and for whatever is
 * written to the servlet output stream to be wrapped by a MIME boundary and header.
 * <p>
 * Each part is started by a boundary followed by the headers set with
 * setHeaderForPart/addHeaderForPart; writeBoundary() ends the current part, and
 * writeEndingBoundary() terminates the whole multipart stream.  The content of a
 * part may optionally be passed through an XmlAbsorptionOutputStreamSplitter.
 * <p>
 * This multipart stream wrapper does not write out the multipart boundary
 * attributes of the Content-Type header.  Some operation must be performed before
 * that data stream is retrieved which sets the Content-Type to multipart/related.
 */
public abstract class MultipartServletOutputStreamWrapper 
	extends ServletOutputStream
{

	
	
	/**
	 * The CRLF before "--" belongs to the delimiter, so a part's body needs no trailing line
	 * break. Every boundary, the first included, is written with it.
	 */
	private static final String BOUNDARY_PREFIX = "\r\n--";
	private static final String ENDING_BOUNDARY_SUFFIX = "--";
	private static final byte[] CRLF = "\r\n".getBytes();
	private static final Log s_log = LogFactory.getLog("ObnonorServlet");
	private static Method s_isUiOrDatasetPresentMethod = null;
	/**
	 * Synchronized so only one thread does the lookup and caches the result. If a checked
	 * exception is logged, the field stays null and the lookup is tried again on the next call.
	 * Runtime exceptions propagate.
	 */
	private static synchronized Method getIsUiOrDatasetPresentMethod() {
		if (s_isUiOrDatasetPresentMethod == null) {
			try
			{
				ObnonorClassLoader loader = ObnonorClassLoader.getInstance();
				Class bdpClass = Class.forName("com.obnonor.server.xml.BasicDocumentRegistry", true, loader);
				// Null parameter types mean the no-argument method.
				s_isUiOrDatasetPresentMethod =
					bdpClass.getDeclaredMethod("areServerDocumentsPresent", null);
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				s_log.exception(ResourceDictionary.getMessage("couldNotObtainRegistry",
					MultipartServletOutputStreamWrapper.class), e);
			}
		}
		return s_isUiOrDatasetPresentMethod;
	}
	
	private String _boundary = null;
	private HashMap _headers = new HashMap();
	private boolean _headersWritten = false;
	private boolean _leadingBoundaryWritten = false;
	private XmlAbsorptionOutputStreamSplitter _xmlAbsorptionStream = null;
	
	
	/**
	 * The constructor does not write any data; writes to the output stream
	 * are performed lazily.
	 * 
	 * @param boundary the value of the <i>boundary</i> string which
	 *        is sent in the servlet's Content-Type header.
	 */
	public MultipartServletOutputStreamWrapper(String boundary)
	{
		_boundary = boundary;
	}
	
	
	/**
	 * @param name the name of the HTTP header which should be set
	 *        and associated with this part of the MIME document.
	 * @param value the value of the HTTP header which should be set
	 *        and associated with this part of the MIME document.
	 * @throws WrapperException if this MIME part's headers have already
	 *         been written.
	 */
	public void setHeaderForPart(String name, String value)
		throws WrapperException
	{
		if (_headersWritten) {
			throw new WrapperException("partHeadersAlreadyCommitted");
		}
		// A null value removes the header, as HttpServletResponse.setHeader does.
		if (value == null) {
			_headers.remove(name);
			return;
		}
		// Replaces all earlier values of this header with the single new one.
		Vector v = new Vector(1);
		v.add(value);
		_headers.put(name, v);
	}
	
	
	/**
	 * @param name the name of the HTTP header which should be created with
	 *        this part of the MIME document.
	 * @param value the value of the HTTP header which should be set with
	 *        this part of the MIME document.
	 * @throws WrapperException if this MIME part's headers have already been
	 *         written.
	 */
	public void addHeaderForPart(String name, String value)
		throws WrapperException
	{
		if (_headersWritten) {
			throw new WrapperException("partHeadersAlreadyCommitted");
		}
		Vector v = (Vector)_headers.get(name);
		if (v == null) {
			setHeaderForPart(name, value);
		} else {
			// Values of one name keep the order in which they were added.
			v.add(value);
		}
	}
	
	
	/**
	 * This API provides the functionality to close a given part.
	 * 
	 * @throws IOException
	 * @throws WrapperException if it determines that there is outstanding
	 *         data in the part's buffer
	 * @throws WrapperException if the part's headers have not yet been
	 *         written.
	 */
	public void writeBoundary() throws IOException, WrapperException {
		//TODO: fix this so that it pushes the \r\n onto the stream, and have 
		//the boundary after that.
		byte[] boundaryBytes = (BOUNDARY_PREFIX + _boundary).getBytes();
		//the code in write(byte[] bytes, int offset, int length) should
		//look at the boundary and write the \r\n when it can do a check.
		if (getLengthOfDataInBuffer() > 0) {
			throw new WrapperException("cannotWriteBoundaryBeforePreviousBody");
		}
		if (!_headersWritten) {
			throw new WrapperException("cannotWriteBoundaryBeforePreviousHeaders");
		}
		// The boundary goes straight to the actual stream, not through the absorber. The absorber
		// is closed only after it is written.
		getActualStream().write(boundaryBytes);
		getActualStream().flush();
		if (_xmlAbsorptionStream != null) {
			_xmlAbsorptionStream.close();
			// When configured, this thread blocks until the absorbed content is processed. An
			// interruption is only logged and the part still ends.
			if (XmlAbsorptionOutputStreamSplitter.WAIT_FOR_SERVER_TO_COMPLETE_PROCESSING) {
				//make this thread wait for the server to complete processing
				//of the absorbed content
				try {_xmlAbsorptionStream.waitForAbsorbingInputStreamCompletion();}
				catch (InterruptedException intE) {s_log.exception(intE);}
			}
			_xmlAbsorptionStream = null;
		}
		// The next flush writes the next part's headers. No leading boundary is added, because
		// this call already wrote it.
		_headersWritten = false; //let go again for the next part
		_headers.clear(); //wipe the headers for the next part.
	}
	
	
	/**
	 * Sets up absorption of the current part's content, if the document
	 * registry indicates that it is necessary.
	 * 
	 * @param dp the document registry to use to determine if content
	 * absorption is necessary
	 * @param docPrefix the prefix of the document to use when identifying
	 * incoming documents.
	 * @param timeout
	 * @throws IOException 
	 */
	void setUpDomAbsorptionForCurrentPart(
	                                      DocumentRegistry dp,
	                                      String docPrefix,
	                                      long timeout
	    ) throws IOException
	{
		// Takes effect from the next flush. Bytes already flushed went straight to the actual
		// stream. An existing absorber for the part is replaced.
		if (shouldAbsorbContent(dp)) {
			if (s_log.isDebug()) {
				s_log.debug(ResourceDictionary.getMessage("absorbingContent",
					MultipartServletOutputStreamWrapper.class));
			}
			_xmlAbsorptionStream = new XmlAbsorptionOutputStreamSplitter(dp,
			    getActualStream(), docPrefix, timeout);
		} else if (s_log.isDebug()) {
			s_log.debug(ResourceDictionary.getMessage("notAbsorbingContent",
				MultipartServletOutputStreamWrapper.class));
		}
	}
	
	
	/**
	 * This method is intended to be used where we are absorbing an xl:xincludes
	 * element's content.  When invoked, you tell this object the prefix of the
	 * document which contains the incoming content and, as well, give it the
	 * id of the xincludes being processed.
	 * 
	 * @param timeout
	 * @throws IOException 
	 */
	void setUpXincludeDomAbsorptionForCurrentPart(
	                                              DocumentRegistry dp,
	                                              String docPrefix,
	                                              String xincludeId,
	                                              long timeout
	    ) throws IOException
	{
		if (shouldAbsorbContent(dp)) {
			_xmlAbsorptionStream = new XmlAbsorptionOutputStreamSplitter(dp,
			    getActualStream(), docPrefix, xincludeId, timeout);
		} 
	}
	
	
	/**
	 * Passes an exception which occurred while writing a part on to the
	 * absorption stream, if one is set up.
	 * @param e
	 */
	void propogateExceptionToDomAbsorber(IOException e) {
		// Does nothing when no absorber is set up.
		if (_xmlAbsorptionStream != null) {
			
			_xmlAbsorptionStream.propagateException(e);
		}
	}
	
	
	/*
	 * Functions which are for utilization by classes derived from this class
	 */
	
	/**
	 * @return the absorption stream for the current part, or null if none is set up.
	 */
	protected XmlAbsorptionOutputStreamSplitter getAbsorptionOutputStream() {
		return _xmlAbsorptionStream;
	}
	
	/**
	 * Simply writes the boundary out whenever it hasn't been written out before.
	 * Prepare for the headers to follow.
	 * 
	 * @throws IOException
	 */
	private void writeLeadingBoundaryIfNeeded() throws IOException {
		if (_leadingBoundaryWritten) return;
		_leadingBoundaryWritten = true;
		byte[] boundaryBytes = (BOUNDARY_PREFIX + _boundary).getBytes();
		getActualStream().write(boundaryBytes);
	}
	
	
	/**
	 * Writes the boundary prefix followed by the ending boundary suffix.
	 * 
	 * @throws IOException
	 */
	protected void writeEndingBoundary() throws IOException {
		// For boundary B this writes "\r\n--B--". It flushes but does not close the stream.
		byte[] endingBoundaryBytes = (BOUNDARY_PREFIX + _boundary + ENDING_BOUNDARY_SUFFIX).getBytes();
		getActualStream().write(endingBoundaryBytes);
		getActualStream().flush();
	}
	
	
	/**
	 * Checks to see if the headers have been written out to the stream.  If not,
	 * they are written out.  If they have been written out already, it's a no-op
	 */
	protected void writeHeadersIfNeeded() throws IOException {
		// Example: with header Content-Type: text/xml and body <a/>, the first flush writes
		// "\r\n--B\r\nContent-Type: text/xml\r\n\r\n<a/>". With no headers, "\r\n--B\r\n\r\n"
		// comes before the body.
		writeLeadingBoundaryIfNeeded();
		// The leading boundary is checked before the headers flag, because only the first part
		// gets its opening boundary here.
		if (_headersWritten) return;
		
		getActualStream().write(CRLF);
		if (_headers.size() > 0) {
			// HashMap order, so the order of header names within a part is unspecified.
			Iterator keys = _headers.keySet().iterator();
			while (keys.hasNext()) {
				String name = (String)keys.next();
				Vector values = (Vector)_headers.get(name);
				for (int i=0; i<values.size(); i++) {
					String value = (String)values.get(i);
					StringBuffer buff = new StringBuffer(name);
					buff.append(": ").append(value).append("\r\n");
					getActualStream().write(buff.toString().getBytes());
				}
			}
		}
		
		// This blank line ends the header block. The CRLF above ends the boundary line.
		getActualStream().write(CRLF);
		getActualStream().flush();
		_headersWritten = true;
	}
	
	
	protected void clearHeaders() {
		_headers.clear();
	}
	
	
	/************************************************************************
	 * methods which must be implemented by concrete subclasses
	 * 
	 */
	public abstract void reallyClose() throws IOException;
	
	/**
	 * Returns the actual stream being wrapped by this instance.  This API
	 * is only intended to be used along with the writeHeadersIfNeeded method.
	 * 
	 * @return the ServletOutputStream wrapped by this instance.
	 */
	protected abstract ServletOutputStream getActualStream();
	
	
	/**
	 * @return the number of bytes sitting in the buffer since the last flush
	 * on that buffer.  If the buffer has been recently flushed, and nothing
	 * has been written since, this API will return a 0
	 */
	protected abstract int getLengthOfDataInBuffer();
	
	
	/**
	 * These are package-private, so concrete subclasses must live in this package.
	 */
	abstract void reset();
	abstract void resetBuffer();
	abstract int getBufferSize();
	/************************************************************************/

	//return a boolean value as to whether or not content should be absorbed
	private boolean shouldAbsorbContent(DocumentRegistry dp)
	{
		Method isUiOrDatasetPresentMethod = getIsUiOrDatasetPresentMethod();
		boolean absorb = false;
		// If the registry method could not be found, or the call below fails with a checked
		// exception, content is absorbed.
		if (isUiOrDatasetPresentMethod == null) {
			absorb = true;
		}
		try {
			if (!absorb && (Boolean)isUiOrDatasetPresentMethod.invoke(dp, null)) {
				absorb = true;
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			s_log.exception(ResourceDictionary.getMessage("notDeterminedAbsorbing",
				MultipartServletOutputStreamWrapper.class), e);
			absorb = true;
		}
		return absorb;
	}
	
	
}
