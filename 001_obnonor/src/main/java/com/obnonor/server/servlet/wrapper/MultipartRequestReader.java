package com.obnonor.server.servlet.wrapper;

import com.obnonor.server.resourcepool.bytebuffers.ByteBufferPool;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import jakarta.servlet.ServletInputStream;
import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads a multipart request one part at a time. Each part needs a Content-Length header, and its
 * stream stops after that many bytes.
 */
public class MultipartRequestReader {
	private static Log s_log = LogFactory.getLog("MultipartRequestReader");
	
	private ServletInputStream _sourceInputStream = null;
	private HashMap _headers = new HashMap();
	private String _boundary = null;
	private String _endingBoundary = null;
	private String _lastPartFailureMessage = "";
	

	public MultipartRequestReader(HttpServletRequest request)
			throws IOException, MalformedRequestException
	{
		_sourceInputStream = request.getInputStream();
		if (request.getContentType() == null) {
			throw new MalformedRequestException("badRequestNoContentTypeHeader");
		}
		String boundary = getBoundaryFromContentType(request.getContentType());
		if (boundary == null) {
			throw new MalformedRequestException("badRequestNoBoundaryDefined");
		}
		// Delimiter lines are the boundary with "--" in front, and the last one also ends with
		// "--". For boundary=abc these are "--abc" and "--abc--".
		_boundary = "--" + boundary;
		_endingBoundary = "--" + boundary + "--";
	}
	
	public String getLastFailureMessage() {
		return _lastPartFailureMessage;
	}
	
	
	
	/**
	 * Returns null at the final boundary, when Content-Length is missing or not a number, or on an
	 * I/O error. Only the first two cases set the failure message.
	 */
	public BoundedServletInputStream getStreamForNextPart() {
		try {
			//keep reading until we either get a boundary or something else,
			//which we treat as header lines or, the end of the input stream.
			if (!readNextBoundaryAndHeaders()) {
				_lastPartFailureMessage = 
					"Multi-part request header, next part can't be retrieved, the next boundary could not be read.\n\t Expected boundary: " +
					_boundary;
				return null;
			}
			
			Vector v = getHeaderValues("Content-Length");
			if (v == null) {
				_lastPartFailureMessage = 
					"Multi-part request header, next part can't be retrieved, the part's Content-Length header was unavailable.";
				return null;
			}
			// If Content-Length is repeated, only its first value is used.
			String contentLength = (String)v.firstElement();
			//may throw a NumberFormatException, which is caught below
			int cl = Integer.parseInt(contentLength);
			return new BoundedServletInputStream(_sourceInputStream, cl);
		} catch (NumberFormatException e) {
			s_log.exception(e);
		} catch (IOException e) {
			s_log.exception(e);
		}
		return null;
	}
	
	
	/**
	 * @return an java.util.Iterator of the stored header names
	 * which are java.lang.String objects.
	 */
	public Iterator headerNameIterator() {
		return _headers.keySet().iterator();
	}
	
	
	/**
	 * @param name the name of the header you want the values for
	 * @return an ordered java.util.Vector of java.lang.String values
	 * for the specified name if that header exists else, return null.
	 */
	public Vector getHeaderValues(String name) {
		return (Vector)_headers.get(name);
	}
	
	
	private boolean readNextBoundaryAndHeaders()
		throws IOException
	{
		// Headers are cleared first, so getHeaderValues reflects only the current part.
		_headers.clear();
		// readLine stops at 16384 bytes, so a longer line comes back as pieces that are each
		// compared on their own.
		byte[] buf = ByteBufferPool.checkout(16384);
		try {
			int read = 0;
			while ((read = _sourceInputStream.readLine(buf, 0, buf.length)) != -1) {
				// trim removes the CRLF so the line can equal the boundary.
				String temp = new String(buf, 0, read).trim();
				if (temp.equals(_boundary)) {
					//this is the boundary we are looking for
					break;
				} else if (temp.equals(_endingBoundary)) {
					return false; //we hit the end
				}
				//otherwise, we hit something weird, but we should keep reading,
				//hopefully we'll hit the next boundary soon.
			}
			
			//we are sitting in just after the boundary line, in the headers
			//until we hit the first blank line.
			while ((read = _sourceInputStream.readLine(buf, 0, buf.length)) > 0) {
				String line = new String(buf, 0, read).trim();
				if (line.length() == 0) break;
				parseHeader(line);
			}
			
			// Also reached when no boundary was found at all, because the exhausted stream returns
			// -1 again. Either way there is no part.
			if (read == -1) { //we hit the end of the stream, escape nicely
				return false;
			}
			
			return true;
		} finally {
			ByteBufferPool.checkin(buf);
		}
	}
	
	private void parseHeader(String line) {
		// Keys are stored exactly as written, so header lookups are case-sensitive.
		int colon = line.indexOf(':');
		if (colon == -1) return;
		
		String name = line.substring(0, colon);
		String value = line.substring(colon + 1).trim();
		Vector v = (Vector)_headers.get(name);
		if (v == null) {
			v = new Vector();
		}
		v.add(value);
		_headers.put(name, v);
	}
	
	
	private String getBoundaryFromContentType(String contentType) {
		final String BOUNDARY_EQUALS = "boundary=";
		// The value runs to the next ';' or the end of the string, and surrounding quotes are
		// removed. For example, multipart/related; boundary="xyz"; type=text/xml gives xyz.
		int boundaryEqualsIndex = contentType.indexOf(BOUNDARY_EQUALS);
		if (boundaryEqualsIndex == -1) return null;  //help out the caller
		
		int beginIndex = boundaryEqualsIndex + BOUNDARY_EQUALS.length();
		int endingIndex = contentType.indexOf(";", beginIndex);
		if (endingIndex == -1)
			endingIndex = contentType.length();
		
		String boundary = contentType.substring(beginIndex, endingIndex);
		boundary = boundary.trim();
		if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
			boundary = boundary.substring(1, boundary.length() - 1);
		}
		return boundary;
	}
	
}
